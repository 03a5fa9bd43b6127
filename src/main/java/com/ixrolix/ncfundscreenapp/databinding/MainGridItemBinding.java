/*
 * Binds main_grid_item, a ConstraintLayout root holding an ImageView main_grid_img and a TextView
 * main_grid_text. inflate creates the tree, may attach it, and calls bind. bind finds both views
 * in that order, throws a NullPointerException naming the first absent ID, and otherwise builds an
 * instance whose fields are all non-null.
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

public final class MainGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainGridImg;

  @NonNull
  public final TextView mainGridText;

  private MainGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainGridImg,
      @NonNull TextView mainGridText) {
    this.rootView = rootView;
    this.mainGridImg = mainGridImg;
    this.mainGridText = mainGridText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the result's root is the item root, and attaching with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If main_grid_img exists but main_grid_text does not, id equals R.id.main_grid_text at the
    // break, and the message reads Missing required view with ID: followed by a name of the form
    // package:id/main_grid_text.
    missingId: {
      id = R.id.main_grid_img;
      ImageView mainGridImg = rootView.findViewById(id);
      if (mainGridImg == null) {
        break missingId;
      }

      id = R.id.main_grid_text;
      TextView mainGridText = rootView.findViewById(id);
      if (mainGridText == null) {
        break missingId;
      }

      return new MainGridItemBinding((ConstraintLayout) rootView, mainGridImg, mainGridText);
    }
    // Converts the ID left by the failed lookup into its resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
