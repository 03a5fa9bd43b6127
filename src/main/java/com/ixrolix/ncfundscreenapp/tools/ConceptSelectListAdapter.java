/*
 * Binds a sectioned list of ConceptSelectListSection entries to rows. Header rows show their tag
 * as a heading. Normal rows show their tag on a background that reflects whether the entry is
 * selected.
 */
package com.ixrolix.ncfundscreenapp.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrolix.ncfundscreenapp.R;

import java.util.List;

public class ConceptSelectListAdapter extends BaseSectionQuickAdapter<ConceptSelectListSection, BaseViewHolder> {
    public ConceptSelectListAdapter(int layoutResId, @Nullable List<ConceptSelectListSection> data) {
        super(layoutResId, data);
        // The layout id passed to super is used for header rows, and this fixed layout is used for
        // normal rows.
        setNormalLayout(R.layout.concept_select_list_item);
        // Registering the tag text as a child click view routes taps on it to the adapter's child
        // click listener. The handler can then flip an entry with setSelected.
        addChildClickViewIds(R.id.concept_item_text);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, ConceptSelectListSection item) {
        helper.setText(R.id.concept_item_head, item.getTag());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConceptSelectListSection item) {
        // The background is chosen from isSelected on every bind. After toggling an entry, its row
        // has to be rebound before the new look appears.
        if (item.isSelected())
            helper.setBackgroundResource(R.id.concept_item_text,R.drawable.concept_item_checked_shape);
        else
            helper.setBackgroundResource(R.id.concept_item_text,R.drawable.concept_item_uncheck_shape);
        helper.setText(R.id.concept_item_text, item.getTag());
    }

}
