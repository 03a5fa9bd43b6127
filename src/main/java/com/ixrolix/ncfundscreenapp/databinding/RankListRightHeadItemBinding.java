/*
 * Binds the rank_list_right_head_item layout, exposing eight text views whose ids pair day, week,
 * month, season, half year, year, scale and time with RankRoteTag. inflate creates the tree and
 * calls bind, which looks each one up by id in a fixed order and stops at the first one missing.
 * The binding therefore either holds all eight views or is never built. The fields are final and
 * set once in the private constructor.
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

public final class RankListRightHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayRankRoteTag;

  @NonNull
  public final TextView halfYearRankRoteTag;

  @NonNull
  public final TextView monthRankRoteTag;

  @NonNull
  public final TextView scaleRankRoteTag;

  @NonNull
  public final TextView seasonRankRoteTag;

  @NonNull
  public final TextView timeRankRoteTag;

  @NonNull
  public final TextView weekRankRoteTag;

  @NonNull
  public final TextView yearRankRoteTag;

  /**
   * Arguments arrive in bind's lookup order, which is alphabetical by id (day, halfYear, month,
   * scale, season, time, week, year). All of them share the TextView type, so a swapped pair would
   * still compile; keep both lists in step when adding a column.
   */
  private RankListRightHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayRankRoteTag, @NonNull TextView halfYearRankRoteTag,
      @NonNull TextView monthRankRoteTag, @NonNull TextView scaleRankRoteTag,
      @NonNull TextView seasonRankRoteTag, @NonNull TextView timeRankRoteTag,
      @NonNull TextView weekRankRoteTag, @NonNull TextView yearRankRoteTag) {
    this.rootView = rootView;
    this.dayRankRoteTag = dayRankRoteTag;
    this.halfYearRankRoteTag = halfYearRankRoteTag;
    this.monthRankRoteTag = monthRankRoteTag;
    this.scaleRankRoteTag = scaleRankRoteTag;
    this.seasonRankRoteTag = seasonRankRoteTag;
    this.timeRankRoteTag = timeRankRoteTag;
    this.weekRankRoteTag = weekRankRoteTag;
    this.yearRankRoteTag = yearRankRoteTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListRightHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListRightHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching; the optional addView
    // after it needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_right_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListRightHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById's generic result is cast on assignment, so a widget that is not a TextView
      // under this id throws ClassCastException rather than yielding null.
      id = R.id.dayRankRoteTag;
      TextView dayRankRoteTag = rootView.findViewById(id);
      if (dayRankRoteTag == null) {
        break missingId;
      }

      // The ids are checked in this order, so when several are absent the exception names the
      // earliest: with monthRankRoteTag and yearRankRoteTag both gone it reports monthRankRoteTag.
      id = R.id.halfYearRankRoteTag;
      TextView halfYearRankRoteTag = rootView.findViewById(id);
      if (halfYearRankRoteTag == null) {
        break missingId;
      }

      id = R.id.monthRankRoteTag;
      TextView monthRankRoteTag = rootView.findViewById(id);
      if (monthRankRoteTag == null) {
        break missingId;
      }

      id = R.id.scaleRankRoteTag;
      TextView scaleRankRoteTag = rootView.findViewById(id);
      if (scaleRankRoteTag == null) {
        break missingId;
      }

      id = R.id.seasonRankRoteTag;
      TextView seasonRankRoteTag = rootView.findViewById(id);
      if (seasonRankRoteTag == null) {
        break missingId;
      }

      id = R.id.timeRankRoteTag;
      TextView timeRankRoteTag = rootView.findViewById(id);
      if (timeRankRoteTag == null) {
        break missingId;
      }

      id = R.id.weekRankRoteTag;
      TextView weekRankRoteTag = rootView.findViewById(id);
      if (weekRankRoteTag == null) {
        break missingId;
      }

      id = R.id.yearRankRoteTag;
      TextView yearRankRoteTag = rootView.findViewById(id);
      if (yearRankRoteTag == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new RankListRightHeadItemBinding((ConstraintLayout) rootView, dayRankRoteTag,
          halfYearRankRoteTag, monthRankRoteTag, scaleRankRoteTag, seasonRankRoteTag,
          timeRankRoteTag, weekRankRoteTag, yearRankRoteTag);
    }
    // This point is reached only through a break, so id holds the lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
