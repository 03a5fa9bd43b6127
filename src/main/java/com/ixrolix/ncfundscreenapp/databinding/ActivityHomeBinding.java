/*
 * Gives typed access to the two views of the activity_home layout: a bottom navigation bar and a
 * frame layout. inflate builds the tree and passes its root to bind. bind looks up both ids in
 * order and returns a binding with final fields only when both exist; otherwise it throws, naming
 * the first missing id.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrolix.ncfundscreenapp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView homeBottomBar;

  @NonNull
  public final FrameLayout homeFrame;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView homeBottomBar, @NonNull FrameLayout homeFrame) {
    this.rootView = rootView;
    this.homeBottomBar = homeBottomBar;
    this.homeFrame = homeFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches here; attaching, if asked,
    // is done just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.homeBottomBar;
      BottomNavigationView homeBottomBar = rootView.findViewById(id);
      if (homeBottomBar == null) {
        break missingId;
      }

      id = R.id.homeFrame;
      FrameLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, homeBottomBar, homeFrame);
    }
    // If homeBottomBar is found but homeFrame is not, id still holds R.id.homeFrame, so the
    // message ends in "com.ixrolix.ncfundscreenapp:id/homeFrame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
