/*
 * Binds R.layout.fragment_find, exposing a plain View, a QMUITabSegment and a QMUIViewPager
 * together with the ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * also accepts a view inflated elsewhere. bind only locates the three views and does not connect
 * the tab segment to the pager, so that wiring is left to the caller.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View findLine;

  @NonNull
  public final QMUITabSegment findTab;

  @NonNull
  public final QMUIViewPager findViewPager;

  private FragmentFindBinding(@NonNull ConstraintLayout rootView, @NonNull View findLine,
      @NonNull QMUITabSegment findTab, @NonNull QMUIViewPager findViewPager) {
    this.rootView = rootView;
    this.findLine = findLine;
    this.findTab = findTab;
    this.findViewPager = findViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent LayoutParams, so its XML width and height take
    // effect only when it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException. The root is
    // added only after inflation, so parent must already exist.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.findLine;
      View findLine = rootView.findViewById(id);
      if (findLine == null) {
        break missingId;
      }

      id = R.id.findTab;
      QMUITabSegment findTab = rootView.findViewById(id);
      if (findTab == null) {
        break missingId;
      }

      id = R.id.findViewPager;
      QMUIViewPager findViewPager = rootView.findViewById(id);
      if (findViewPager == null) {
        break missingId;
      }

      return new FragmentFindBinding((ConstraintLayout) rootView, findLine, findTab, findViewPager);
    }
    // For example, a layout lacking findTab stops at the second lookup, and the message ends in
    // id/findTab even if findViewPager is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
