/*
 * Gives typed access to the eleven views of the activity_login layout, among them the phone and
 * code fields, the login button and the check box image. Either inflate method builds the tree and
 * passes its root to bind. bind looks up each required id in a fixed order, throwing on the first
 * that is absent and otherwise returning a binding whose final fields never change.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

/**
 * Fields are public and final, and none is null once an instance exists, because bind stops at any
 * failed lookup before calling the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginAgree;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginCheckBox;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final View loginLine1;

  @NonNull
  public final View loginLine2;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginTag;

  @NonNull
  public final TextView loginTip;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginAgree,
      @NonNull Button loginBtn, @NonNull ImageView loginCheckBox, @NonNull ImageView loginClose,
      @NonNull EditText loginCode, @NonNull TextView loginGetCode, @NonNull View loginLine1,
      @NonNull View loginLine2, @NonNull EditText loginPhone, @NonNull TextView loginTag,
      @NonNull TextView loginTip) {
    this.rootView = rootView;
    this.loginAgree = loginAgree;
    this.loginBtn = loginBtn;
    this.loginCheckBox = loginCheckBox;
    this.loginClose = loginClose;
    this.loginCode = loginCode;
    this.loginGetCode = loginGetCode;
    this.loginLine1 = loginLine1;
    this.loginLine2 = loginLine2;
    this.loginPhone = loginPhone;
    this.loginTag = loginTag;
    this.loginTip = loginTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; with a non-null
    // parent it still supplies layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.loginAgree;
      TextView loginAgree = rootView.findViewById(id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      // Each assignment casts to the declared type, so a view with this id that is not a Button
      // throws ClassCastException instead of breaking out.
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginCheckBox;
      ImageView loginCheckBox = rootView.findViewById(id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.loginClose;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.loginCode;
      EditText loginCode = rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.loginGetCode;
      TextView loginGetCode = rootView.findViewById(id);
      if (loginGetCode == null) {
        break missingId;
      }

      // loginLine1 and loginLine2 are plain View fields, so a view of any class with these ids
      // passes.
      id = R.id.loginLine1;
      View loginLine1 = rootView.findViewById(id);
      if (loginLine1 == null) {
        break missingId;
      }

      id = R.id.loginLine2;
      View loginLine2 = rootView.findViewById(id);
      if (loginLine2 == null) {
        break missingId;
      }

      id = R.id.loginPhone;
      EditText loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.loginTag;
      TextView loginTag = rootView.findViewById(id);
      if (loginTag == null) {
        break missingId;
      }

      id = R.id.loginTip;
      TextView loginTip = rootView.findViewById(id);
      if (loginTip == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAgree, loginBtn,
          loginCheckBox, loginClose, loginCode, loginGetCode, loginLine1, loginLine2, loginPhone,
          loginTag, loginTip);
    }
    // Resolves the int id to its resource name, such as
    // "com.ixrolix.ncfundscreenapp:id/loginPhone", so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in order, when both loginPhone and loginTip are absent the message names
    // only loginPhone, the earlier one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
