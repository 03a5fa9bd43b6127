/*
 * Gives typed access to the four views of the fragment_mine layout. inflate builds the tree and
 * passes its root to bind. bind looks up loginExit, loginGrid, loginHead and loginNumber in that
 * order, and it either returns a binding holding all four or throws a NullPointerException naming
 * the first one not found.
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
import com.ixrolix.ncfundscreenapp.tools.IGridView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginExit;

  @NonNull
  public final IGridView loginGrid;

  @NonNull
  public final ImageView loginHead;

  @NonNull
  public final TextView loginNumber;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginExit,
      @NonNull IGridView loginGrid, @NonNull ImageView loginHead, @NonNull TextView loginNumber) {
    this.rootView = rootView;
    this.loginExit = loginExit;
    this.loginGrid = loginGrid;
    this.loginHead = loginHead;
    this.loginNumber = loginNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out with id still set to the failing lookup's ID. For example, a missing
    // loginHead leaves id equal to R.id.loginHead, and loginNumber is never looked up.
    missingId: {
      id = R.id.loginExit;
      TextView loginExit = rootView.findViewById(id);
      if (loginExit == null) {
        break missingId;
      }

      id = R.id.loginGrid;
      IGridView loginGrid = rootView.findViewById(id);
      if (loginGrid == null) {
        break missingId;
      }

      id = R.id.loginHead;
      ImageView loginHead = rootView.findViewById(id);
      if (loginHead == null) {
        break missingId;
      }

      id = R.id.loginNumber;
      TextView loginNumber = rootView.findViewById(id);
      if (loginNumber == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, loginExit, loginGrid, loginHead,
          loginNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
