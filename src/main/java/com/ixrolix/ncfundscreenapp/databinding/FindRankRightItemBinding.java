/*
 * Gives typed access to the six TextViews of R.layout.find_rank_right_item and its
 * ConstraintLayout root. Every instance comes from bind, called either directly on an existing
 * view or through an inflate overload that first creates the tree from the layout. bind resolves
 * the IDs in the fields' alphabetical order, findHalfYear through findYear. It builds the object
 * only once all six are found.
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

public final class FindRankRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findHalfYear;

  @NonNull
  public final TextView findMonth;

  @NonNull
  public final TextView findQuarter;

  @NonNull
  public final TextView findScore;

  @NonNull
  public final TextView findValue;

  @NonNull
  public final TextView findYear;

  private FindRankRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findHalfYear, @NonNull TextView findMonth, @NonNull TextView findQuarter,
      @NonNull TextView findScore, @NonNull TextView findValue, @NonNull TextView findYear) {
    this.rootView = rootView;
    this.findHalfYear = findHalfYear;
    this.findMonth = findMonth;
    this.findQuarter = findQuarter;
    this.findScore = findScore;
    this.findValue = findValue;
    this.findYear = findYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindRankRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached, and the caller must
    // add it to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindRankRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root, which bind needs. Attachment,
    // if wanted, happens through addView below.
    View root = inflater.inflate(R.layout.find_rank_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindRankRightItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The label marks a block, not a loop. Each break skips straight to the error path after the
    // block, with id still holding the lookup that failed. The success path leaves only through
    // the return inside the block.
    missingId: {
      id = R.id.findHalfYear;
      TextView findHalfYear = rootView.findViewById(id);
      if (findHalfYear == null) {
        break missingId;
      }

      id = R.id.findMonth;
      TextView findMonth = rootView.findViewById(id);
      if (findMonth == null) {
        break missingId;
      }

      id = R.id.findQuarter;
      TextView findQuarter = rootView.findViewById(id);
      if (findQuarter == null) {
        break missingId;
      }

      id = R.id.findScore;
      TextView findScore = rootView.findViewById(id);
      if (findScore == null) {
        break missingId;
      }

      id = R.id.findValue;
      TextView findValue = rootView.findViewById(id);
      if (findValue == null) {
        break missingId;
      }

      id = R.id.findYear;
      TextView findYear = rootView.findViewById(id);
      if (findYear == null) {
        break missingId;
      }

      return new FindRankRightItemBinding((ConstraintLayout) rootView, findHalfYear, findMonth,
          findQuarter, findScore, findValue, findYear);
    }
    // Example: in a tree holding every ID except findScore and findYear, the first four lookups
    // pass and id is left as R.id.findScore. Only findScore is named, and findYear is reported
    // only after findScore has been added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
