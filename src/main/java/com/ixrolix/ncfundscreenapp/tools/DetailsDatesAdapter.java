/*
 * Binds DetailsDate items into rows showing a label, a value and a rise or fall icon. The value is
 * coloured with findRankRedColor when the item is up and with GreenBg otherwise.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;

import java.util.List;

public class DetailsDatesAdapter extends BaseQuickAdapter<DetailsDate, BaseViewHolder> {
    public DetailsDatesAdapter(int layoutResId, @Nullable List<DetailsDate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DetailsDate item) {
         helper.setText(R.id.datesTag,item.getT());
         helper.setText(R.id.datesValue,item.getV());
         // Both branches set the icon and the colour, so a recycled row never keeps the previous
         // item's look. Any item whose isUp is false gets the fall icon and the green colour.
         if(item.isUp()){
             // Glide loads the local drawable into the row's ImageView with center cropping.
             Glide.with(getContext()).load(ContextCompat.getDrawable(getContext(),R.drawable.rise_img)).centerCrop().into((ImageView) helper.getView(R.id.datesImg));
             helper.setTextColor(R.id.datesValue, ContextCompat.getColor(getContext(),R.color.findRankRedColor));
         }else{
             Glide.with(getContext()).load(ContextCompat.getDrawable(getContext(),R.drawable.reduce_img)).centerCrop().into((ImageView) helper.getView(R.id.datesImg));
             helper.setTextColor(R.id.datesValue, ContextCompat.getColor(getContext(),R.color.GreenBg));
         }
    }

}
