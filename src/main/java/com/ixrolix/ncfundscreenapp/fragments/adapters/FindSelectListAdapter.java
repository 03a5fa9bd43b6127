/*
 * Lists ResBusinessLevelTypeObj options by name and marks the one whose code equals selectedCode.
 * The marked row gets fundTopBg text and a visible image; every other row gets selectTextColor and
 * a hidden image. setSelectedCode only stores the code, so a row changes only when it is next
 * bound. selectedLevel is stored and returned for callers but plays no part in binding.
 */
package com.ixrolix.ncfundscreenapp.fragments.adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResBusinessLevelTypeObj;

import java.util.List;

public class FindSelectListAdapter extends BaseQuickAdapter<ResBusinessLevelTypeObj, BaseViewHolder> {
    private String selectedCode;
    private int selectedLevel;


    public FindSelectListAdapter(int layoutRes, @Nullable List<ResBusinessLevelTypeObj> data) {
        super(layoutRes, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ResBusinessLevelTypeObj item) {
        viewHolder.setText(R.id.business_select_item_text, item.getName());
        // A null or empty selectedCode highlights no row, and TextUtils.isEmpty covers null before
        // equals is called. If several items share the selected code, each of them is highlighted.
        if (!TextUtils.isEmpty(selectedCode) && selectedCode.equals(item.getCode())) {
            viewHolder.setTextColor(R.id.business_select_item_text, ContextCompat.getColor(getContext(), R.color.fundTopBg));
            viewHolder.setVisible(R.id.business_select_item_img, true);
        } else {
            viewHolder.setTextColor(R.id.business_select_item_text, ContextCompat.getColor(getContext(), R.color.selectTextColor));
            // setGone takes the image out of the layout, so unselected rows leave no blank space
            // where it would be.
            viewHolder.setGone(R.id.business_select_item_img, true);
        }
    }

    /**
     * Stores the code without notifying the adapter. Rows already on screen show the new selection
     * only after they are rebound.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * The level starts at 0 until set and is only held for getSelectedLevel.
     */
    public void setSelectedLevel(int level) {
        this.selectedLevel = level;
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }
}
