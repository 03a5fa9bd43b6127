/*
 * GridView that measures its height to fit all its rows, so it displays completely when placed
 * inside a scrolling container.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class IGridView extends GridView {

    public IGridView(Context context) {
        super(context);
    }

    public IGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //按全部内容高度测量，使其可嵌套在滚动控件中完整显示
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec. With AT_MOST, the
        // grid reports its full content height instead of a scrollable window.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
