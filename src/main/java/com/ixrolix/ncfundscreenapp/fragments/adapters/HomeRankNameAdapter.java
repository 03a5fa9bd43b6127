/*
 * Draws the name column of the home ranking, where each row shows a name and a code. The first
 * three layout positions show the images no_1, no_2 and no_3 in place of a number. Later rows hide
 * the image and show the item's sortInfo text instead. Rank comes from the holder's layout
 * position rather than from the item, so the images follow list order whatever sortInfo says.
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResHomeRankInfo;

import java.util.List;

public class HomeRankNameAdapter extends BaseQuickAdapter<ResHomeRankInfo, BaseViewHolder> implements LoadMoreModule {
    public HomeRankNameAdapter(int layoutRes, @Nullable List<ResHomeRankInfo> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResHomeRankInfo item) {
        // Position 0 maps to no_1, 1 to no_2 and 2 to no_3. A row at position 5 falls to the last
        // branch and shows getSortInfo. Each branch sets the visibility of both the number and the
        // logo, because holders move between top and lower positions when recycled.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.setGone(R.id.leftRankNum, true);
            viewHolder.setVisible(R.id.leftRankLogo, true);
            viewHolder.setImageResource(R.id.leftRankLogo, R.drawable.no_1);
            viewHolder.setText(R.id.leftRankName, item.getName());
            viewHolder.setText(R.id.leftRankCode, item.getFCode());
        } else if (viewHolder.getLayoutPosition() == 1) {
            viewHolder.setGone(R.id.leftRankNum, true);
            viewHolder.setVisible(R.id.leftRankLogo, true);
            viewHolder.setImageResource(R.id.leftRankLogo, R.drawable.no_2);
            viewHolder.setText(R.id.leftRankName, item.getName());
            viewHolder.setText(R.id.leftRankCode, item.getFCode());
        } else if (viewHolder.getLayoutPosition() == 2) {
            viewHolder.setGone(R.id.leftRankNum, true);
            viewHolder.setVisible(R.id.leftRankLogo, true);
            viewHolder.setImageResource(R.id.leftRankLogo, R.drawable.no_3);
            viewHolder.setText(R.id.leftRankName, item.getName());
            viewHolder.setText(R.id.leftRankCode, item.getFCode());
        } else {
            // Here the logo is only made invisible, so it keeps its space. In the top-three
            // branches the number is removed from layout with setGone.
            viewHolder.setVisible(R.id.leftRankNum, true);
            viewHolder.setVisible(R.id.leftRankLogo, false);
            viewHolder.setText(R.id.leftRankNum, item.getSortInfo());
            viewHolder.setText(R.id.leftRankName, item.getName());
            viewHolder.setText(R.id.leftRankCode, item.getFCode());
        }
    }
}
