/*
 * Collects the 25 child views of R.layout.fragment_concept and its ConstraintLayout root. These
 * are two RecyclerViews, two IHorizontalScrollView instances, a QMUILoadingView, a FrameLayout, a
 * nested ConstraintLayout, five plain Views and thirteen TextViews. inflate creates the tree and
 * passes its root to bind. bind looks up every ID in the fields' alphabetical order, the concept
 * IDs before the find IDs, and builds the object only when none is missing. The fields are final,
 * so views replaced in the tree later are not reflected here.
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

public final class FragmentConceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the View API for this and the other View fields. The
   * layout may use any View subclass under these IDs without breaking bind.
   */
  @NonNull
  public final View conceptChartCenterLine;

  @NonNull
  public final FrameLayout conceptChartFrame;

  @NonNull
  public final View conceptChartLine;

  @NonNull
  public final TextView conceptChartTag;

  /**
   * Nothing in this class sets an adapter or a layout manager on either RecyclerView; they are
   * handed over exactly as they were found.
   */
  @NonNull
  public final RecyclerView conceptLeftRecycler;

  @NonNull
  public final QMUILoadingView conceptLoading;

  @NonNull
  public final TextView conceptNameTag;

  @NonNull
  public final View conceptRankLine;

  @NonNull
  public final TextView conceptRankTag;

  @NonNull
  public final TextView conceptRateTag;

  @NonNull
  public final RecyclerView conceptRightRecycler;

  @NonNull
  public final IHorizontalScrollView conceptRightScroll;

  @NonNull
  public final View conceptSelectLine;

  @NonNull
  public final TextView conceptSelectTag;

  @NonNull
  public final View conceptSelectedLine;

  @NonNull
  public final TextView conceptSelectedName;

  @NonNull
  public final TextView conceptSelector;

  @NonNull
  public final TextView findHalfYearTag;

  @NonNull
  public final TextView findMonthTag;

  @NonNull
  public final TextView findQuarterTag;

  @NonNull
  public final TextView findScoreTag;

  @NonNull
  public final ConstraintLayout findScrollCons;

  @NonNull
  public final IHorizontalScrollView findScrollTag;

  @NonNull
  public final TextView findValueTag;

  @NonNull
  public final TextView findYearTag;

  /**
   * Takes the 25 views by position in the same order as the fields. Many arguments share the type
   * TextView or View, so swapping two of the same type still compiles but binds the wrong view.
   * The argument order in bind's return must therefore match this list exactly.
   */
  private FragmentConceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View conceptChartCenterLine, @NonNull FrameLayout conceptChartFrame,
      @NonNull View conceptChartLine, @NonNull TextView conceptChartTag,
      @NonNull RecyclerView conceptLeftRecycler, @NonNull QMUILoadingView conceptLoading,
      @NonNull TextView conceptNameTag, @NonNull View conceptRankLine,
      @NonNull TextView conceptRankTag, @NonNull TextView conceptRateTag,
      @NonNull RecyclerView conceptRightRecycler, @NonNull IHorizontalScrollView conceptRightScroll,
      @NonNull View conceptSelectLine, @NonNull TextView conceptSelectTag,
      @NonNull View conceptSelectedLine, @NonNull TextView conceptSelectedName,
      @NonNull TextView conceptSelector, @NonNull TextView findHalfYearTag,
      @NonNull TextView findMonthTag, @NonNull TextView findQuarterTag,
      @NonNull TextView findScoreTag, @NonNull ConstraintLayout findScrollCons,
      @NonNull IHorizontalScrollView findScrollTag, @NonNull TextView findValueTag,
      @NonNull TextView findYearTag) {
    this.rootView = rootView;
    this.conceptChartCenterLine = conceptChartCenterLine;
    this.conceptChartFrame = conceptChartFrame;
    this.conceptChartLine = conceptChartLine;
    this.conceptChartTag = conceptChartTag;
    this.conceptLeftRecycler = conceptLeftRecycler;
    this.conceptLoading = conceptLoading;
    this.conceptNameTag = conceptNameTag;
    this.conceptRankLine = conceptRankLine;
    this.conceptRankTag = conceptRankTag;
    this.conceptRateTag = conceptRateTag;
    this.conceptRightRecycler = conceptRightRecycler;
    this.conceptRightScroll = conceptRightScroll;
    this.conceptSelectLine = conceptSelectLine;
    this.conceptSelectTag = conceptSelectTag;
    this.conceptSelectedLine = conceptSelectedLine;
    this.conceptSelectedName = conceptSelectedName;
    this.conceptSelector = conceptSelector;
    this.findHalfYearTag = findHalfYearTag;
    this.findMonthTag = findMonthTag;
    this.findQuarterTag = findQuarterTag;
    this.findScoreTag = findScoreTag;
    this.findScrollCons = findScrollCons;
    this.findScrollTag = findScrollTag;
    this.findValueTag = findValueTag;
    this.findYearTag = findYearTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent, which bind needs
    // because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_concept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConceptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups form one straight sequence, and the first null aborts all the rest. So a layout
    // missing both conceptLoading and findYearTag reports only conceptLoading.
    missingId: {
      id = R.id.conceptChartCenterLine;
      View conceptChartCenterLine = rootView.findViewById(id);
      if (conceptChartCenterLine == null) {
        break missingId;
      }

      id = R.id.conceptChartFrame;
      // The target type comes from the assignment. If the layout has a view of another class under
      // this ID, this line throws ClassCastException rather than the missing-view
      // NullPointerException.
      FrameLayout conceptChartFrame = rootView.findViewById(id);
      if (conceptChartFrame == null) {
        break missingId;
      }

      id = R.id.conceptChartLine;
      View conceptChartLine = rootView.findViewById(id);
      if (conceptChartLine == null) {
        break missingId;
      }

      id = R.id.conceptChartTag;
      TextView conceptChartTag = rootView.findViewById(id);
      if (conceptChartTag == null) {
        break missingId;
      }

      id = R.id.conceptLeftRecycler;
      RecyclerView conceptLeftRecycler = rootView.findViewById(id);
      if (conceptLeftRecycler == null) {
        break missingId;
      }

      id = R.id.conceptLoading;
      QMUILoadingView conceptLoading = rootView.findViewById(id);
      if (conceptLoading == null) {
        break missingId;
      }

      id = R.id.conceptNameTag;
      TextView conceptNameTag = rootView.findViewById(id);
      if (conceptNameTag == null) {
        break missingId;
      }

      id = R.id.conceptRankLine;
      View conceptRankLine = rootView.findViewById(id);
      if (conceptRankLine == null) {
        break missingId;
      }

      id = R.id.conceptRankTag;
      TextView conceptRankTag = rootView.findViewById(id);
      if (conceptRankTag == null) {
        break missingId;
      }

      id = R.id.conceptRateTag;
      TextView conceptRateTag = rootView.findViewById(id);
      if (conceptRateTag == null) {
        break missingId;
      }

      id = R.id.conceptRightRecycler;
      RecyclerView conceptRightRecycler = rootView.findViewById(id);
      if (conceptRightRecycler == null) {
        break missingId;
      }

      id = R.id.conceptRightScroll;
      // Resolved with the project's IHorizontalScrollView type, so the layout must declare that
      // class, or a subclass of it, under this ID.
      IHorizontalScrollView conceptRightScroll = rootView.findViewById(id);
      if (conceptRightScroll == null) {
        break missingId;
      }

      id = R.id.conceptSelectLine;
      View conceptSelectLine = rootView.findViewById(id);
      if (conceptSelectLine == null) {
        break missingId;
      }

      id = R.id.conceptSelectTag;
      TextView conceptSelectTag = rootView.findViewById(id);
      if (conceptSelectTag == null) {
        break missingId;
      }

      id = R.id.conceptSelectedLine;
      View conceptSelectedLine = rootView.findViewById(id);
      if (conceptSelectedLine == null) {
        break missingId;
      }

      id = R.id.conceptSelectedName;
      TextView conceptSelectedName = rootView.findViewById(id);
      if (conceptSelectedName == null) {
        break missingId;
      }

      id = R.id.conceptSelector;
      TextView conceptSelector = rootView.findViewById(id);
      if (conceptSelector == null) {
        break missingId;
      }

      id = R.id.findHalfYearTag;
      TextView findHalfYearTag = rootView.findViewById(id);
      if (findHalfYearTag == null) {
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

      id = R.id.findScoreTag;
      TextView findScoreTag = rootView.findViewById(id);
      if (findScoreTag == null) {
        break missingId;
      }

      id = R.id.findScrollCons;
      // Like every field, this is found anywhere in the root's hierarchy, so moving it to a
      // different nesting level in the layout does not affect bind.
      ConstraintLayout findScrollCons = rootView.findViewById(id);
      if (findScrollCons == null) {
        break missingId;
      }

      id = R.id.findScrollTag;
      IHorizontalScrollView findScrollTag = rootView.findViewById(id);
      if (findScrollTag == null) {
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

      // The argument order here must match the constructor's parameter list one for one.
      // Same-typed neighbours would otherwise be silently exchanged.
      return new FragmentConceptBinding((ConstraintLayout) rootView, conceptChartCenterLine,
          conceptChartFrame, conceptChartLine, conceptChartTag, conceptLeftRecycler, conceptLoading,
          conceptNameTag, conceptRankLine, conceptRankTag, conceptRateTag, conceptRightRecycler,
          conceptRightScroll, conceptSelectLine, conceptSelectTag, conceptSelectedLine,
          conceptSelectedName, conceptSelector, findHalfYearTag, findMonthTag, findQuarterTag,
          findScoreTag, findScrollCons, findScrollTag, findValueTag, findYearTag);
    }
    // Reached only through a break, and the message is built from the last value of id. For
    // example, a missing conceptSelector gives text ending in id/conceptSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
