/*
 * Binds the web_dialog layout: title, content, yes and no text views, plus two plain views,
 * dialogLine and dialogLineTop. inflate builds the tree, and bind resolves the six children by id
 * in order. The binding is returned only if all six are present; otherwise the first absent id is
 * reported in a NullPointerException.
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

public final class WebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogContent;

  /**
   * Typed as View, so the lookup for dialog_line accepts any widget and only its presence matters.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final View dialogLineTop;

  @NonNull
  public final TextView dialogNo;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogYes;

  private WebDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogContent,
      @NonNull View dialogLine, @NonNull View dialogLineTop, @NonNull TextView dialogNo,
      @NonNull TextView dialogTitle, @NonNull TextView dialogYes) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogLine = dialogLine;
    this.dialogLineTop = dialogLineTop;
    this.dialogNo = dialogNo;
    this.dialogTitle = dialogTitle;
    this.dialogYes = dialogYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot apply the root's layout_ attributes, so whatever
    // container later holds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; the addView step that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names are camel-case forms of the underscored ids, for example R.id.dialog_lineTop
      // becomes dialogLineTop; on failure the message reports the underscored resource name.
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_lineTop;
      View dialogLineTop = rootView.findViewById(id);
      if (dialogLineTop == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      TextView dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      TextView dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new WebDialogBinding((ConstraintLayout) rootView, dialogContent, dialogLine,
          dialogLineTop, dialogNo, dialogTitle, dialogYes);
    }
    // Reached only via a break, so id is the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
