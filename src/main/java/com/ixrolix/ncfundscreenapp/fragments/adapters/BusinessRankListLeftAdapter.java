/*
 * Binds each ResBusinessRankInfo to a left-column row that shows its name, its code and one rate.
 * It registers the name and code views as clickable children, so a child click listener set on the
 * adapter receives taps on them. Implementing LoadMoreModule lets the base adapter attach its
 * load-more module to this list.
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankInfo;

import java.util.List;

public class BusinessRankListLeftAdapter extends BaseQuickAdapter<ResBusinessRankInfo, BaseViewHolder> implements LoadMoreModule {
    public BusinessRankListLeftAdapter(int layoutRes, @Nullable List<ResBusinessRankInfo> data) {
        super(layoutRes, data);
        // Registered once here; BaseQuickAdapter then sends taps on these two views to its child
        // click listener instead of the item click listener.
        addChildClickViewIds(R.id.findRankLeftStock,R.id.findRankLeftCode);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResBusinessRankInfo item) {
        viewHolder.setText(R.id.findRankLeftStock,item.getName());
        viewHolder.setText(R.id.findRankLeftCode,item.getFCode());
        // The day rate wins when present, and the general rate is only a fallback. For example,
        // dayRate "" and rate "3.2%" shows "3.2%", while a null day rate takes the same path.
        if (TextUtils.isEmpty(item.getDayRate())){
            viewHolder.setText(R.id.findRankLeftRate,item.getRate());
        }else {
            viewHolder.setText(R.id.findRankLeftRate,item.getDayRate());
        }
    }
}
