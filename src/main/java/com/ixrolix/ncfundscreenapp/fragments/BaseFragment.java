/*
 * Gives fragments a shared base that refreshes login state when the screen started with request
 * code 1008 returns, and that opens or closes an overlay fund list. Subclasses supply
 * RefreshLoginStatus through BaseInterface.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.tools.BaseInterface;
import com.trello.rxlifecycle4.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements BaseInterface {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录页返回后刷新登录状态
        if (requestCode == 1008)
            RefreshLoginStatus();
    }

    /**
     * Opening makes the list visible, draws it above its siblings and resets it to the first row.
     * Closing clears the adapter's rows and redraws before hiding, so the next open starts with an
     * empty list.
     */
    public void setupCheckFundList(boolean isOpen, RecyclerView checkFundList, CheckFundListAdapter listAdapter) {
        if (isOpen) {
            checkFundList.setVisibility(View.VISIBLE);
            checkFundList.bringToFront();
            checkFundList.scrollToPosition(0);
        } else {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            checkFundList.setVisibility(View.GONE);
        }
    }
}
