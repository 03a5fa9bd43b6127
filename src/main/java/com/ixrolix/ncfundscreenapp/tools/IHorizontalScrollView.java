/*
 * HorizontalScrollView that forwards every scroll offset change to one registered listener, so
 * other code can react to the scrolling.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class IHorizontalScrollView extends HorizontalScrollView{
    private IHScrollViewListener scrollViewListener;
    public IHorizontalScrollView(Context context) {
        super(context);
    }

    public IHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change first. Then the listener receives the new offsets (l,
        // t) and the previous ones (oldl, oldt). When no listener is set, nothing is forwarded.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollViewListener!=null){
            scrollViewListener.OnScrollViewChange(l,t,oldl,oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setScrollViewListener(IHScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
