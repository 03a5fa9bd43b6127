/*
 * Holds one row of the concept picker: a header flag, a display tag, a code and a mutable selected
 * flag. The adapter reads these when binding the row.
 */
package com.ixrolix.ncfundscreenapp.tools;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ConceptSelectListSection extends JSectionEntity {
    private boolean isHead;
    private String tag;
    private String code;
    private boolean isSelected;
    public ConceptSelectListSection(boolean isHead,String tag,String code,boolean isSelected){
        this.isHead = isHead;
        this.tag = tag;
        this.code = code;
        this.isSelected = isSelected;
    }
    /**
     * The flag is fixed in the constructor, so an entry never switches between header and normal
     * layout.
     */
    @Override
    public boolean isHeader() {
        return isHead;
    }

    public String getTag() {
        return tag;
    }
    public String getCode() {
        return code;
    }
    /**
     * Changes only the stored flag; the row keeps its old look until it is rebound.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public boolean isSelected() {
        return isSelected;
    }
}
