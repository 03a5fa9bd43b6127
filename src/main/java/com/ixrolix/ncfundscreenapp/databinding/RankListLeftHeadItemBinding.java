/*
 * Wraps the rank_list_left_head_item layout, whose one required child is the leftRankTag text
 * view. inflate builds the tree and passes its root to bind, which finds leftRankTag by id and
 * stores it with the ConstraintLayout root.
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

public final class RankListLeftHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftRankTag;

  private RankListLeftHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftRankTag) {
    this.rootView = rootView;
    this.leftRankTag = leftRankTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListLeftHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListLeftHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; the view is
    // added by hand only on request, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.rank_list_left_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListLeftHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leftRankTag;
      TextView leftRankTag = rootView.findViewById(id);
      if (leftRankTag == null) {
        break missingId;
      }

      return new RankListLeftHeadItemBinding((ConstraintLayout) rootView, leftRankTag);
    }
    // With a single lookup, id here can only be R.id.leftRankTag, so the message reads "Missing
    // required view with ID: " followed by its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
