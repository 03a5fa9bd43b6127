/*
 * Binds ResHomeRankInfo rows into a table of six period rates followed by a net value and a date.
 * Each rate gets the same treatment: its first character picks the text color, with '-' giving
 * GreenBg and anything else mainColor, and then the text is written. The net value and date are
 * plain text. All six rate getters must return non-null strings of at least one character, because
 * substring(0, 1) reads the first one. LoadMoreModule lets the base adapter append further pages.
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResHomeRankInfo;

import java.util.List;

public class HomeRankListAdapter extends BaseQuickAdapter<ResHomeRankInfo, BaseViewHolder> implements LoadMoreModule {
    public HomeRankListAdapter(int layoutRes, @Nullable List<ResHomeRankInfo> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResHomeRankInfo item) {
        // "-0.42%" gets GreenBg and "0.42%" gets mainColor. A color is set on both branches
        // because recycled holders would otherwise keep the last row's color.
        if (item.getProfitRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.dayRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.dayRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.dayRankRote, item.getProfitRate());

        // Same rule for the week rate.
        if (item.getWeekRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.weekRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.weekRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.weekRankRote, item.getWeekRate());

        // Same rule for the month rate.
        if (item.getMonthRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.monthRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.monthRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.monthRankRote, item.getMonthRate());

        // Same rule for the three-month rate in the season column.
        if (item.getMonthRate3().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.seasonRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.seasonRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.seasonRankRote, item.getMonthRate3());

        // Same rule for the six-month rate in the half-year column.
        if (item.getMonthRate6().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.halfYearRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.halfYearRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.halfYearRankRote, item.getMonthRate6());

        // Same rule for the year rate, the last colored column.
        if (item.getYearRate().substring(0, 1).equals("-")) {
            viewHolder.setTextColor(R.id.yearRankRote, ContextCompat.getColor(getContext(), R.color.GreenBg));
        } else {
            viewHolder.setTextColor(R.id.yearRankRote, ContextCompat.getColor(getContext(), R.color.mainColor));
        }
        viewHolder.setText(R.id.yearRankRote, item.getYearRate());

        // Net value and date skip the sign check, so their format or emptiness has no effect on
        // binding.
        viewHolder.setText(R.id.scaleRankRote, item.getNetValue());
        viewHolder.setText(R.id.timeRankRote, item.getDate());
    }
}
