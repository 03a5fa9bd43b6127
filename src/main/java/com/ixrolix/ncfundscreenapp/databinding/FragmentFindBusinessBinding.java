/*
 * Holds typed references to the views of the fragment_find_business layout, so callers reach them
 * as fields instead of looking each one up by id. Either inflate method builds the layout and
 * passes the root to bind. bind can also be called on a view that is already inflated. It fetches
 * every required view once, in a fixed order, and only then calls the private constructor. A
 * binding is returned only when all 28 lookups succeed, so its public final fields are never null
 * afterwards, and the root must be a ConstraintLayout.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.tools.IHorizontalScrollView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * 创建FragmentFindBusiness使用的ViewBinding类
 */
public final class FragmentFindBusinessBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookup and never reassigned. Its declared
   * type must match the view class in the layout, because the generic findViewById result is cast
   * to the field type when assigned.
   */
  @NonNull
  public final TextView findA;

  @NonNull
  public final TextView findB;

  @NonNull
  public final TextView findC;

  @NonNull
  public final View findCenterLine;

  @NonNull
  public final View findChartCenterLine;

  @NonNull
  public final FrameLayout findChartFrame;

  @NonNull
  public final View findChartLine;

  @NonNull
  public final TextView findChartTag;

  @NonNull
  public final TextView findHalfYearTag;

  @NonNull
  public final RecyclerView findLeftRecycler;

  @NonNull
  public final QMUILoadingView findLoading;

  @NonNull
  public final TextView findMonthTag;

  @NonNull
  public final TextView findQuarterTag;

  @NonNull
  public final View findRankLine;

  @NonNull
  public final TextView findRankTag;

  @NonNull
  public final TextView findRateTag;

  @NonNull
  public final RecyclerView findRightRecycler;

  @NonNull
  public final IHorizontalScrollView findRightScroll;

  @NonNull
  public final TextView findScoreTag;

  @NonNull
  public final ConstraintLayout findScrollCons;

  @NonNull
  public final IHorizontalScrollView findScrollTag;

  @NonNull
  public final View findSelectLine;

  @NonNull
  public final RecyclerView findSelectList;

  @NonNull
  public final TextView findSelectTag;

  @NonNull
  public final TextView findStockNameTag;

  @NonNull
  public final TextView findValueTag;

  @NonNull
  public final TextView findYearTag;

  @NonNull
  public final View hiddenView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentFindBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView findA,
      @NonNull TextView findB, @NonNull TextView findC, @NonNull View findCenterLine,
      @NonNull View findChartCenterLine, @NonNull FrameLayout findChartFrame,
      @NonNull View findChartLine, @NonNull TextView findChartTag, @NonNull TextView findHalfYearTag,
      @NonNull RecyclerView findLeftRecycler, @NonNull QMUILoadingView findLoading,
      @NonNull TextView findMonthTag, @NonNull TextView findQuarterTag, @NonNull View findRankLine,
      @NonNull TextView findRankTag, @NonNull TextView findRateTag,
      @NonNull RecyclerView findRightRecycler, @NonNull IHorizontalScrollView findRightScroll,
      @NonNull TextView findScoreTag, @NonNull ConstraintLayout findScrollCons,
      @NonNull IHorizontalScrollView findScrollTag, @NonNull View findSelectLine,
      @NonNull RecyclerView findSelectList, @NonNull TextView findSelectTag,
      @NonNull TextView findStockNameTag, @NonNull TextView findValueTag,
      @NonNull TextView findYearTag, @NonNull View hiddenView) {
    this.rootView = rootView;
    this.findA = findA;
    this.findB = findB;
    this.findC = findC;
    this.findCenterLine = findCenterLine;
    this.findChartCenterLine = findChartCenterLine;
    this.findChartFrame = findChartFrame;
    this.findChartLine = findChartLine;
    this.findChartTag = findChartTag;
    this.findHalfYearTag = findHalfYearTag;
    this.findLeftRecycler = findLeftRecycler;
    this.findLoading = findLoading;
    this.findMonthTag = findMonthTag;
    this.findQuarterTag = findQuarterTag;
    this.findRankLine = findRankLine;
    this.findRankTag = findRankTag;
    this.findRateTag = findRateTag;
    this.findRightRecycler = findRightRecycler;
    this.findRightScroll = findRightScroll;
    this.findScoreTag = findScoreTag;
    this.findScrollCons = findScrollCons;
    this.findScrollTag = findScrollTag;
    this.findSelectLine = findSelectLine;
    this.findSelectList = findSelectList;
    this.findSelectTag = findSelectTag;
    this.findStockNameTag = findStockNameTag;
    this.findValueTag = findValueTag;
    this.findYearTag = findYearTag;
    this.hiddenView = hiddenView;
  }

  /**
   * Returns the same root view that was given to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentFindBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentFindBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without attaching yet; attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_find_business, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException here,
    // before any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks a required id fails here as
    // well.
    return bind(root);
  }

  @NonNull
  public static FragmentFindBusinessBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so it still holds the id being looked up when a
    // break leaves the block; the error message at the end depends on this.
    int id;
    // A null result breaks out of missingId, which skips the constructor and falls through to the
    // throw. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if findA and findB are found but findC is not, id equals R.id.findC at the break
    // and the message names findC, even if later views are also missing.
    missingId: {
      id = R.id.findA;
      // findViewById searches rootView itself as well as its descendants, so a match on the root
      // would also count.
      TextView findA = rootView.findViewById(id);
      if (findA == null) {
        break missingId;
      }

      id = R.id.findB;
      TextView findB = rootView.findViewById(id);
      if (findB == null) {
        break missingId;
      }

      id = R.id.findC;
      TextView findC = rootView.findViewById(id);
      if (findC == null) {
        break missingId;
      }

      id = R.id.findCenterLine;
      View findCenterLine = rootView.findViewById(id);
      if (findCenterLine == null) {
        break missingId;
      }

      id = R.id.findChartCenterLine;
      View findChartCenterLine = rootView.findViewById(id);
      if (findChartCenterLine == null) {
        break missingId;
      }

      id = R.id.findChartFrame;
      FrameLayout findChartFrame = rootView.findViewById(id);
      if (findChartFrame == null) {
        break missingId;
      }

      id = R.id.findChartLine;
      View findChartLine = rootView.findViewById(id);
      if (findChartLine == null) {
        break missingId;
      }

      id = R.id.findChartTag;
      TextView findChartTag = rootView.findViewById(id);
      if (findChartTag == null) {
        break missingId;
      }

      id = R.id.findHalfYearTag;
      TextView findHalfYearTag = rootView.findViewById(id);
      if (findHalfYearTag == null) {
        break missingId;
      }

      id = R.id.findLeftRecycler;
      RecyclerView findLeftRecycler = rootView.findViewById(id);
      if (findLeftRecycler == null) {
        break missingId;
      }

      id = R.id.findLoading;
      QMUILoadingView findLoading = rootView.findViewById(id);
      if (findLoading == null) {
        break missingId;
      }

      id = R.id.findMonthTag;
      TextView findMonthTag = rootView.findViewById(id);
      if (findMonthTag == null) {
        break missingId;
      }

      id = R.id.findQuarterTag;
      TextView findQuarterTag = rootView.findViewById(id);
      if (findQuarterTag == null) {
        break missingId;
      }

      id = R.id.findRankLine;
      View findRankLine = rootView.findViewById(id);
      if (findRankLine == null) {
        break missingId;
      }

      id = R.id.findRankTag;
      TextView findRankTag = rootView.findViewById(id);
      if (findRankTag == null) {
        break missingId;
      }

      id = R.id.findRateTag;
      TextView findRateTag = rootView.findViewById(id);
      if (findRateTag == null) {
        break missingId;
      }

      id = R.id.findRightRecycler;
      RecyclerView findRightRecycler = rootView.findViewById(id);
      if (findRightRecycler == null) {
        break missingId;
      }

      id = R.id.findRightScroll;
      IHorizontalScrollView findRightScroll = rootView.findViewById(id);
      if (findRightScroll == null) {
        break missingId;
      }

      id = R.id.findScoreTag;
      TextView findScoreTag = rootView.findViewById(id);
      if (findScoreTag == null) {
        break missingId;
      }

      id = R.id.findScrollCons;
      ConstraintLayout findScrollCons = rootView.findViewById(id);
      if (findScrollCons == null) {
        break missingId;
      }

      id = R.id.findScrollTag;
      IHorizontalScrollView findScrollTag = rootView.findViewById(id);
      if (findScrollTag == null) {
        break missingId;
      }

      id = R.id.findSelectLine;
      View findSelectLine = rootView.findViewById(id);
      if (findSelectLine == null) {
        break missingId;
      }

      id = R.id.findSelectList;
      RecyclerView findSelectList = rootView.findViewById(id);
      if (findSelectList == null) {
        break missingId;
      }

      id = R.id.findSelectTag;
      TextView findSelectTag = rootView.findViewById(id);
      if (findSelectTag == null) {
        break missingId;
      }

      id = R.id.findStockNameTag;
      TextView findStockNameTag = rootView.findViewById(id);
      if (findStockNameTag == null) {
        break missingId;
      }

      id = R.id.findValueTag;
      TextView findValueTag = rootView.findViewById(id);
      if (findValueTag == null) {
        break missingId;
      }

      id = R.id.findYearTag;
      TextView findYearTag = rootView.findViewById(id);
      if (findYearTag == null) {
        break missingId;
      }

      // hiddenView is the last lookup; reaching the return below means all 28 required views
      // exist.
      id = R.id.hiddenView;
      View hiddenView = rootView.findViewById(id);
      if (hiddenView == null) {
        break missingId;
      }

      // rootView is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentFindBusinessBinding((ConstraintLayout) rootView, findA, findB, findC,
          findCenterLine, findChartCenterLine, findChartFrame, findChartLine, findChartTag,
          findHalfYearTag, findLeftRecycler, findLoading, findMonthTag, findQuarterTag, findRankLine,
          findRankTag, findRateTag, findRightRecycler, findRightScroll, findScoreTag, findScrollCons,
          findScrollTag, findSelectLine, findSelectList, findSelectTag, findStockNameTag,
          findValueTag, findYearTag, hiddenView);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that lacks a view this binding requires; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
