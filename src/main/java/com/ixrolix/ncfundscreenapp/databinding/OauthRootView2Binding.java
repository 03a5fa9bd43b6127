/*
 * Binds the oauth_root_view2 layout to typed fields so callers reach its back image and the
 * otherWay text without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id and builds the instance only when all
 * of them are found; otherwise it throws, naming the first absent id. The fields are final, so
 * views are never looked up again.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class OauthRootView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView otherWay;

  private OauthRootView2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView otherWay) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.otherWay = otherWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params during inflation while attaching
    // stays optional; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.oauth_root_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.otherWay;
      TextView otherWay = rootView.findViewById(id);
      if (otherWay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new OauthRootView2Binding((RelativeLayout) rootView, backImg, otherWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
