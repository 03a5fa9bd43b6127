/*
 * Holds direct references to three TextViews from R.layout.details_top_10_item plus its
 * ConstraintLayout root, so callers can set text without repeated lookups. Both inflate overloads
 * create the tree and then call bind, which is also the entry point for a view that is already
 * inflated. The root must be a ConstraintLayout and every listed ID must be present.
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

public final class DetailsTop10ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nRate;

  @NonNull
  public final TextView sCode;

  @NonNull
  public final TextView sName;

  private DetailsTop10ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nRate,
      @NonNull TextView sCode, @NonNull TextView sName) {
    this.rootView = rootView;
    this.nRate = nRate;
    this.sCode = sCode;
    this.sName = sName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTop10ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTop10ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams for the root. Whether the root is
    // attached is decided just below by attachToParent, and after that the root is bound exactly
    // as if bind had been called directly.
    View root = inflater.inflate(R.layout.details_top_10_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTop10ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nRate;
      TextView nRate = rootView.findViewById(id);
      // Lookups run in field order, nRate then sCode then sName. If both sCode and sName are
      // missing, id still holds R.id.sCode at the jump, so only that name appears in the message.
      if (nRate == null) {
        break missingId;
      }

      id = R.id.sCode;
      TextView sCode = rootView.findViewById(id);
      if (sCode == null) {
        break missingId;
      }

      id = R.id.sName;
      TextView sName = rootView.findViewById(id);
      if (sName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another view type passes
      // the lookups and then fails here with ClassCastException.
      return new DetailsTop10ItemBinding((ConstraintLayout) rootView, nRate, sCode, sName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
