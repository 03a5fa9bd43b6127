/*
 * Callback that receives the new and previous horizontal and vertical scroll offsets of a scroll
 * view.
 */
package com.ixrolix.ncfundscreenapp.tools;

public interface IHScrollViewListener {
    void OnScrollViewChange(int l,int t,int oldl,int oldt);
}
