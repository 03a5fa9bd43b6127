/*
 * Binds the fund_grid_item layout, whose root must be a ConstraintLayout containing an ImageView
 * with ID fund_grid_img. inflate creates the tree, may attach it to a parent, and calls bind. bind
 * finds the image, throws a NullPointerException naming the ID if it is absent, and otherwise
 * stores root and image in final fields.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class FundGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fundGridImg;

  /**
   * Private; only bind calls it, after the image lookup succeeded, so fundGridImg is never null.
   */
  private FundGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fundGridImg) {
    this.rootView = rootView;
    this.fundGridImg = fundGridImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, so the returned root is the item's own root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fund_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fund_grid_img;
      ImageView fundGridImg = rootView.findViewById(id);
      if (fundGridImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FundGridItemBinding((ConstraintLayout) rootView, fundGridImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
