/*
 * Gives typed field access to the eight required views of the fragment_home layout. inflate builds
 * the layout and hands the root to bind. bind looks up every view by id and throws on the first
 * one missing; only then does the private constructor store them. The root must be a
 * ConstraintLayout, and the public fields are non-null once a binding exists.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * 创建FragmentHome使用的ViewBinding类
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeCheckList;

  @NonNull
  public final View homeLine1;

  @NonNull
  public final QMUILoadingView homeLoading;

  @NonNull
  public final EditText homeSearch;

  @NonNull
  public final QMUITabSegment homeTab;

  @NonNull
  public final ImageView homeTopPic;

  @NonNull
  public final FrameLayout homeTopView;

  @NonNull
  public final QMUIViewPager homeViewPager;

  /**
   * Private, so only bind creates instances, after it has confirmed all eight views are present.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeCheckList, @NonNull View homeLine1,
      @NonNull QMUILoadingView homeLoading, @NonNull EditText homeSearch,
      @NonNull QMUITabSegment homeTab, @NonNull ImageView homeTopPic,
      @NonNull FrameLayout homeTopView, @NonNull QMUIViewPager homeViewPager) {
    this.rootView = rootView;
    this.homeCheckList = homeCheckList;
    this.homeLine1 = homeLine1;
    this.homeLoading = homeLoading;
    this.homeSearch = homeSearch;
    this.homeTab = homeTab;
    this.homeTopPic = homeTopPic;
    this.homeTopView = homeTopView;
    this.homeViewPager = homeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails the same way whether the layout was
    // inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being searched when a break exits the block, so the thrown message can name it.
    int id;
    // Lookups run from homeCheckList to homeViewPager. For example, a layout without homeSearch
    // breaks with id equal to R.id.homeSearch, and that name is reported even if later views are
    // also absent.
    missingId: {
      id = R.id.homeCheckList;
      RecyclerView homeCheckList = rootView.findViewById(id);
      if (homeCheckList == null) {
        break missingId;
      }

      id = R.id.homeLine1;
      View homeLine1 = rootView.findViewById(id);
      if (homeLine1 == null) {
        break missingId;
      }

      id = R.id.homeLoading;
      QMUILoadingView homeLoading = rootView.findViewById(id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.homeSearch;
      EditText homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeTab;
      QMUITabSegment homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.homeTopPic;
      ImageView homeTopPic = rootView.findViewById(id);
      if (homeTopPic == null) {
        break missingId;
      }

      id = R.id.homeTopView;
      FrameLayout homeTopView = rootView.findViewById(id);
      if (homeTopView == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      QMUIViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeCheckList, homeLine1,
          homeLoading, homeSearch, homeTab, homeTopPic, homeTopView, homeViewPager);
    }
    // Converts the missing int id into a package:id/entry name for the message; this is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
