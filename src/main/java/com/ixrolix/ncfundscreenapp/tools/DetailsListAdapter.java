/*
 * Binds ResDetailList items into rows, writing the stock name, stock code and holding rate as text
 * into three views.
 */
package com.ixrolix.ncfundscreenapp.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResDetailList;

import java.util.List;

public class DetailsListAdapter extends BaseQuickAdapter<ResDetailList, BaseViewHolder> {
    public DetailsListAdapter(int layoutResId, @Nullable List<ResDetailList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResDetailList item) {
        // All three fields are set on each bind, so a recycled row never shows another item's
        // text.
        helper.setText(R.id.sName,item.getStockname());
        helper.setText(R.id.sCode,item.getStockcode());
        helper.setText(R.id.nRate,item.getHoldRate());
    }

}
