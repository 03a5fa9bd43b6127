/*
 * Binds rank_lsit_left_layout, holding code, name and number text views, a logo image and a
 * leftRankLine view. inflate produces the tree, and bind resolves the five children by id in
 * alphabetical order. It returns the binding only when all five resolve, and otherwise throws,
 * naming the first missing id.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class RankLsitLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftRankCode;

  @NonNull
  public final View leftRankLine;

  /**
   * Must be an ImageView in the layout; any other widget type under this id makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView leftRankLogo;

  @NonNull
  public final TextView leftRankName;

  @NonNull
  public final TextView leftRankNum;

  private RankLsitLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftRankCode, @NonNull View leftRankLine, @NonNull ImageView leftRankLogo,
      @NonNull TextView leftRankName, @NonNull TextView leftRankNum) {
    this.rootView = rootView;
    this.leftRankCode = leftRankCode;
    this.leftRankLine = leftRankLine;
    this.leftRankLogo = leftRankLogo;
    this.leftRankName = leftRankName;
    this.leftRankNum = leftRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankLsitLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankLsitLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but attaches only when asked, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.rank_lsit_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankLsitLeftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leftRankCode;
      TextView leftRankCode = rootView.findViewById(id);
      if (leftRankCode == null) {
        break missingId;
      }

      id = R.id.leftRankLine;
      // Declared as View, so this lookup accepts any widget under leftRankLine; only presence is
      // checked.
      View leftRankLine = rootView.findViewById(id);
      if (leftRankLine == null) {
        break missingId;
      }

      id = R.id.leftRankLogo;
      ImageView leftRankLogo = rootView.findViewById(id);
      if (leftRankLogo == null) {
        break missingId;
      }

      id = R.id.leftRankName;
      TextView leftRankName = rootView.findViewById(id);
      if (leftRankName == null) {
        break missingId;
      }

      id = R.id.leftRankNum;
      TextView leftRankNum = rootView.findViewById(id);
      if (leftRankNum == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the five children are passed in the same order
      // they were found.
      return new RankLsitLeftLayoutBinding((ConstraintLayout) rootView, leftRankCode, leftRankLine,
          leftRankLogo, leftRankName, leftRankNum);
    }
    // id is the first of leftRankCode, leftRankLine, leftRankLogo, leftRankName, leftRankNum that
    // was not found, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
