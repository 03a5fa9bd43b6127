/*
 * Binds R.layout.find_rank_left_item: the root ConstraintLayout and three TextViews are looked up
 * once and kept in final fields for the life of the object. inflate creates the tree, optionally
 * adds it to a parent, and then calls bind. bind checks that every ID resolves before building the
 * instance, so a returned binding never holds a null view.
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

public final class FindRankLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findRankLeftCode;

  @NonNull
  public final TextView findRankLeftRate;

  @NonNull
  public final TextView findRankLeftStock;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FindRankLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findRankLeftCode, @NonNull TextView findRankLeftRate,
      @NonNull TextView findRankLeftStock) {
    this.rootView = rootView;
    this.findRankLeftCode = findRankLeftCode;
    this.findRankLeftRate = findRankLeftRate;
    this.findRankLeftStock = findRankLeftStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the same object that was passed to bind, and holding the binding keeps
    // the whole view tree reachable.
    return rootView;
  }

  @NonNull
  public static FindRankLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindRankLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_rank_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindRankLeftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.findRankLeftCode;
      // findViewById checks the root itself and then its descendants, so a view nested at any
      // depth is found. If the layout repeats an ID, only the first match is returned.
      TextView findRankLeftCode = rootView.findViewById(id);
      if (findRankLeftCode == null) {
        break missingId;
      }

      id = R.id.findRankLeftRate;
      TextView findRankLeftRate = rootView.findViewById(id);
      if (findRankLeftRate == null) {
        break missingId;
      }

      id = R.id.findRankLeftStock;
      TextView findRankLeftStock = rootView.findViewById(id);
      if (findRankLeftStock == null) {
        break missingId;
      }

      return new FindRankLeftItemBinding((ConstraintLayout) rootView, findRankLeftCode,
          findRankLeftRate, findRankLeftStock);
    }
    // getResourceName turns the int ID into its package:type/entry form. For example, a missing
    // findRankLeftRate yields a message ending in id/findRankLeftRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
