/*
 * Wraps the views of R.layout.details_dates_item. inflate builds the view tree and hands its root
 * to bind, which looks up one ImageView and two TextViews by ID and keeps them in final fields
 * beside the root. bind also accepts a tree inflated elsewhere, but the root must be a
 * ConstraintLayout. If an ID cannot be found, bind throws NullPointerException naming the first
 * such ID.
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

public final class DetailsDatesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView datesImg;

  @NonNull
  public final TextView datesTag;

  @NonNull
  public final TextView datesValue;

  private DetailsDatesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView datesImg,
      @NonNull TextView datesTag, @NonNull TextView datesValue) {
    this.rootView = rootView;
    this.datesImg = datesImg;
    this.datesTag = datesTag;
    this.datesValue = datesValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsDatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return the parent instead and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.details_dates_item, parent, false);
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsDatesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.datesImg;
      ImageView datesImg = rootView.findViewById(id);
      if (datesImg == null) {
        break missingId;
      }

      id = R.id.datesTag;
      TextView datesTag = rootView.findViewById(id);
      if (datesTag == null) {
        break missingId;
      }

      id = R.id.datesValue;
      TextView datesValue = rootView.findViewById(id);
      if (datesValue == null) {
        break missingId;
      }

      return new DetailsDatesItemBinding((ConstraintLayout) rootView, datesImg, datesTag,
          datesValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
