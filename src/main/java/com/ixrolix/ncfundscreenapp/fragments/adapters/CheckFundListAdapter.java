/*
 * Shows each ResCheckFundInfo as a single text line taken from getFundInfo. The one-argument
 * constructor starts without a data list, which can then be supplied through the base adapter's
 * data methods.
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResCheckFundInfo;

import java.util.List;

public class CheckFundListAdapter extends BaseQuickAdapter<ResCheckFundInfo, BaseViewHolder> {
    public CheckFundListAdapter(int layoutRes) {
        super(layoutRes);
    }


    public CheckFundListAdapter(int layoutRes, @Nullable List<ResCheckFundInfo> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResCheckFundInfo item) {
        viewHolder.setText(R.id.check_fund_text,item.getFundInfo());
    }
}
