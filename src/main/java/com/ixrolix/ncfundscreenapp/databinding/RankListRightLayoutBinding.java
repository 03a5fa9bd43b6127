/*
 * Binds rank_list_right_layout: eight text views for the day, week, month, season, half year,
 * year, scale and time values, plus a leftRankLine view. The value ids match the head item's tag
 * ids without the Tag suffix. inflate creates the tree, and bind checks all nine children in
 * order. It builds the instance only if every child is present, and otherwise throws, naming the
 * first absent id.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class RankListRightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayRankRote;

  @NonNull
  public final TextView halfYearRankRote;

  /**
   * Typed as plain View, so any widget kind under leftRankLine satisfies the lookup; only the
   * TextView fields need that exact type.
   */
  @NonNull
  public final View leftRankLine;

  @NonNull
  public final TextView monthRankRote;

  @NonNull
  public final TextView scaleRankRote;

  @NonNull
  public final TextView seasonRankRote;

  @NonNull
  public final TextView timeRankRote;

  @NonNull
  public final TextView weekRankRote;

  @NonNull
  public final TextView yearRankRote;

  /**
   * Parameter order follows bind's alphabetical lookups, with leftRankLine between
   * halfYearRankRote and monthRankRote. Since most parameters are TextViews, swapping two of them
   * would still compile.
   */
  private RankListRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayRankRote, @NonNull TextView halfYearRankRote,
      @NonNull View leftRankLine, @NonNull TextView monthRankRote, @NonNull TextView scaleRankRote,
      @NonNull TextView seasonRankRote, @NonNull TextView timeRankRote,
      @NonNull TextView weekRankRote, @NonNull TextView yearRankRote) {
    this.rootView = rootView;
    this.dayRankRote = dayRankRote;
    this.halfYearRankRote = halfYearRankRote;
    this.leftRankLine = leftRankLine;
    this.monthRankRote = monthRankRote;
    this.scaleRankRote = scaleRankRote;
    this.seasonRankRote = seasonRankRote;
    this.timeRankRote = timeRankRote;
    this.weekRankRote = weekRankRote;
    this.yearRankRote = yearRankRote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListRightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dayRankRote;
      TextView dayRankRote = rootView.findViewById(id);
      if (dayRankRote == null) {
        break missingId;
      }

      id = R.id.halfYearRankRote;
      TextView halfYearRankRote = rootView.findViewById(id);
      if (halfYearRankRote == null) {
        break missingId;
      }

      // A missing leftRankLine stops the binding just as a missing text does: a layout with all
      // eight value texts but no line still throws, naming leftRankLine.
      id = R.id.leftRankLine;
      View leftRankLine = rootView.findViewById(id);
      if (leftRankLine == null) {
        break missingId;
      }

      id = R.id.monthRankRote;
      TextView monthRankRote = rootView.findViewById(id);
      if (monthRankRote == null) {
        break missingId;
      }

      id = R.id.scaleRankRote;
      TextView scaleRankRote = rootView.findViewById(id);
      if (scaleRankRote == null) {
        break missingId;
      }

      id = R.id.seasonRankRote;
      TextView seasonRankRote = rootView.findViewById(id);
      if (seasonRankRote == null) {
        break missingId;
      }

      id = R.id.timeRankRote;
      TextView timeRankRote = rootView.findViewById(id);
      if (timeRankRote == null) {
        break missingId;
      }

      id = R.id.weekRankRote;
      TextView weekRankRote = rootView.findViewById(id);
      if (weekRankRote == null) {
        break missingId;
      }

      id = R.id.yearRankRote;
      TextView yearRankRote = rootView.findViewById(id);
      if (yearRankRote == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new RankListRightLayoutBinding((ConstraintLayout) rootView, dayRankRote,
          halfYearRankRote, leftRankLine, monthRankRote, scaleRankRote, seasonRankRote, timeRankRote,
          weekRankRote, yearRankRote);
    }
    // id still holds the failed lookup; for example, if scaleRankRote is absent while the earlier
    // ones resolve, the message names scaleRankRote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
