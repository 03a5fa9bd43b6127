/*
 * Binds the right-hand columns of ResBusinessRankInfo rows: score, unit net value and four period
 * rates. Each rate passes the same test before its text is set: a leading '-' picks GreenBg, and
 * anything else picks mainColor. Each of the four rate strings must be non-null and at least one
 * character long, because the test reads substring(0, 1).
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankInfo;

import java.util.List;

public class BusinessRankListRightAdapter extends BaseQuickAdapter<ResBusinessRankInfo, BaseViewHolder> implements LoadMoreModule {
    public BusinessRankListRightAdapter(int layoutRes, @Nullable List<ResBusinessRankInfo> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResBusinessRankInfo item) {
        // Score and unit net are written as they come, with no sign check or coloring.
        viewHolder.setText(R.id.findScore,item.getFinalScore());
        viewHolder.setText(R.id.findValue,item.getUnitNet());
        // Only the first character is tested. "-1.5%" gets GreenBg, while "0.00" or "+2%" gets
        // mainColor. Both branches set a color so a recycled holder never keeps the previous row's
        // color.
        if (item.getMonthRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.findMonth, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.findMonth, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.findMonth,item.getMonthRate());
        // Same sign rule, applied to the three-month rate in the quarter column.
        if (item.getMonthRate3().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.findQuarter, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.findQuarter, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.findQuarter,item.getMonthRate3());
        // Same sign rule, applied to the six-month rate.
        if (item.getMonthRate6().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.findHalfYear, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.findHalfYear, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.findHalfYear,item.getMonthRate6());
        // Same sign rule, applied to the year rate, which is the last column bound.
        if (item.getYearRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.findYear, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.findYear, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.findYear,item.getYearRate());
    }
}
