/*
 * Binds login_grid_item. inflate builds the tree and may attach it. bind looks up login_item_icon,
 * login_item_right and login_item_text in that order and stores them with the ConstraintLayout
 * root. The first absent ID stops the lookups and is reported through a NullPointerException
 * carrying its resource name; on success every field is non-null.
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

public final class LoginGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginItemIcon;

  @NonNull
  public final ImageView loginItemRight;

  @NonNull
  public final TextView loginItemText;

  /**
   * The second and third parameters are both ImageView, so swapping loginItemIcon and
   * loginItemRight at the call in bind would compile yet bind each field to the other view.
   */
  private LoginGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginItemIcon, @NonNull ImageView loginItemRight,
      @NonNull TextView loginItemText) {
    this.rootView = rootView;
    this.loginItemIcon = loginItemIcon;
    this.loginItemRight = loginItemRight;
    this.loginItemText = loginItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachment happens below, so the result's root is the
    // item root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.login_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If login_item_right is absent, id is left at R.id.login_item_right when the break fires, so
    // the message names that ID even though login_item_icon was found; login_item_text is then
    // never looked up.
    missingId: {
      id = R.id.login_item_icon;
      ImageView loginItemIcon = rootView.findViewById(id);
      if (loginItemIcon == null) {
        break missingId;
      }

      id = R.id.login_item_right;
      ImageView loginItemRight = rootView.findViewById(id);
      if (loginItemRight == null) {
        break missingId;
      }

      id = R.id.login_item_text;
      TextView loginItemText = rootView.findViewById(id);
      if (loginItemText == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LoginGridItemBinding((ConstraintLayout) rootView, loginItemIcon, loginItemRight,
          loginItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
