/*
 * Binds the right-hand columns of a fund rank row: returns over a day, week, month, three months,
 * six months and a year, plus the net value with a unit suffix and the date. Each return is shown
 * as the server's string unchanged. Only its color is chosen, by whether the text starts with a
 * minus sign.
 */
package com.ixrolix.ncfundscreenapp.tools;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;

import java.util.List;

public class RankRightListAdapter extends BaseQuickAdapter<ResRankInfo, BaseViewHolder>
        implements LoadMoreModule {

    public RankRightListAdapter(int layoutResId, @Nullable List<ResRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResRankInfo item) {
        // Each rate string must be non-null and at least one character long, since substring(0,1)
        // throws on an empty string. For example, "-1.25" starts with "-" and gets GreenBg, while
        // "3.10" or "0.00" gets mainColor.
        if (item.getProfitRate().substring(0,1).equals("-")){
            holder.setTextColor(R.id.dayRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.dayRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.dayRankRote,item.getProfitRate());
        if (item.getWeekRate().substring(0,1).equals("-")){
            holder.setTextColor(R.id.weekRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.weekRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.weekRankRote,item.getWeekRate());
        if (item.getMonthRate().substring(0,1).equals("-")){
            holder.setTextColor(R.id.monthRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.monthRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.monthRankRote,item.getMonthRate());
        if (item.getMonthRate3().substring(0,1).equals("-")){
            holder.setTextColor(R.id.seasonRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.seasonRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.seasonRankRote,item.getMonthRate3());
        if (item.getMonthRate6().substring(0,1).equals("-")){
            holder.setTextColor(R.id.halfYearRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.halfYearRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.halfYearRankRote,item.getMonthRate6());
        if (item.getYearRate().substring(0,1).equals("-")){
            holder.setTextColor(R.id.yearRankRote, ContextCompat.getColor(getContext(),R.color.GreenBg));
        }else {
            holder.setTextColor(R.id.yearRankRote, ContextCompat.getColor(getContext(),R.color.mainColor));
        }
        holder.setText(R.id.yearRankRote,item.getYearRate());
        // getNetValue is concatenated with the unit text into the scale column, so a null value
        // would display as "null" followed by the unit.
        holder.setText(R.id.scaleRankRote,item.getNetValue()+"亿元");
        holder.setText(R.id.timeRankRote,item.getDate());

    }
}
