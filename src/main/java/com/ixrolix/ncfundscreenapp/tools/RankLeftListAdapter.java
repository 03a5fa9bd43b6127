/*
 * Binds fund rank entries to the left-hand rank list, where each row shows a rank marker, the
 * fund's name and its code. Implementing LoadMoreModule turns on the adapter library's load-more
 * support, so further pages can be appended to the same list.
 */
package com.ixrolix.ncfundscreenapp.tools;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;

import java.util.List;

public class RankLeftListAdapter extends BaseQuickAdapter<ResRankInfo, BaseViewHolder>
        implements LoadMoreModule {

    public RankLeftListAdapter(int layoutResId, @Nullable List<ResRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResRankInfo item) {
        //第一名，第二名，第三名样式不同
        if (holder.getLayoutPosition()==0){
            holder.setGone(R.id.leftRankNum,true);
            holder.setVisible(R.id.leftRankLogo,true);
            holder.setImageResource(R.id.leftRankLogo,R.drawable.no_1);
            holder.setText(R.id.leftRankName,item.getName());
            holder.setText(R.id.leftRankCode,item.getFCode());
        }else if (holder.getLayoutPosition()==1){
            holder.setGone(R.id.leftRankNum,true);
            holder.setVisible(R.id.leftRankLogo,true);
            holder.setImageResource(R.id.leftRankLogo,R.drawable.no_2);
            holder.setText(R.id.leftRankName,item.getName());
            holder.setText(R.id.leftRankCode,item.getFCode());
        }else if (holder.getLayoutPosition()==2){
            holder.setGone(R.id.leftRankNum,true);
            holder.setVisible(R.id.leftRankLogo,true);
            holder.setImageResource(R.id.leftRankLogo,R.drawable.no_3);
            holder.setText(R.id.leftRankName,item.getName());
            holder.setText(R.id.leftRankCode,item.getFCode());
        }else {
            // Rows are recycled, so a holder that last showed a medal must turn its number view
            // back on and hide its logo here. Otherwise a stale medal would appear on a lower row.
            holder.setVisible(R.id.leftRankNum,true);
            holder.setVisible(R.id.leftRankLogo,false);
            holder.setText(R.id.leftRankNum,item.getSortInfo());
            holder.setText(R.id.leftRankName,item.getName());
            holder.setText(R.id.leftRankCode,item.getFCode());
        }

    }
}
