/*
 * Gives typed access to the views of the activity_fund layout, so callers do not need their own
 * lookups. Either inflate method builds the view tree from that layout and hands its root to bind.
 * bind looks up twenty required child ids in a fixed order and builds an instance only when every
 * one is found; otherwise it throws, naming the first absent id. All fields are final and set once
 * by the private constructor, which only bind calls, so a binding never changes after creation.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.tools.IGridView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * Each public field below holds the view with the matching id from the layout. None is null, since
 * bind refuses to build an instance while any lookup fails.
 */
public final class ActivityFundBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fundBorder;

  @NonNull
  public final View fundBottomBg;

  @NonNull
  public final RecyclerView fundCheckList;

  @NonNull
  public final ImageView fundClose;

  @NonNull
  public final TextView fundCode;

  @NonNull
  public final TextView fundCodeTag;

  @NonNull
  public final EditText fundContent;

  @NonNull
  public final IGridView fundGrid;

  @NonNull
  public final View fundInfoBg;

  @NonNull
  public final TextView fundLeftValue;

  @NonNull
  public final QMUILoadingView fundLoading;

  @NonNull
  public final TextView fundName;

  @NonNull
  public final TextView fundRightValue;

  @NonNull
  public final TextView fundSearch;

  @NonNull
  public final View fundSearchBg;

  @NonNull
  public final TextView fundTitle;

  @NonNull
  public final View fundTopBg;

  @NonNull
  public final TextView fundType;

  @NonNull
  public final TextView fundTypeTag;

  @NonNull
  public final TextView fundUnit;

  /**
   * Private so that instances come only from bind, after all twenty lookups have succeeded. It
   * only copies its arguments into the fields.
   */
  private ActivityFundBinding(@NonNull ConstraintLayout rootView, @NonNull View fundBorder,
      @NonNull View fundBottomBg, @NonNull RecyclerView fundCheckList, @NonNull ImageView fundClose,
      @NonNull TextView fundCode, @NonNull TextView fundCodeTag, @NonNull EditText fundContent,
      @NonNull IGridView fundGrid, @NonNull View fundInfoBg, @NonNull TextView fundLeftValue,
      @NonNull QMUILoadingView fundLoading, @NonNull TextView fundName,
      @NonNull TextView fundRightValue, @NonNull TextView fundSearch, @NonNull View fundSearchBg,
      @NonNull TextView fundTitle, @NonNull View fundTopBg, @NonNull TextView fundType,
      @NonNull TextView fundTypeTag, @NonNull TextView fundUnit) {
    this.rootView = rootView;
    this.fundBorder = fundBorder;
    this.fundBottomBg = fundBottomBg;
    this.fundCheckList = fundCheckList;
    this.fundClose = fundClose;
    this.fundCode = fundCode;
    this.fundCodeTag = fundCodeTag;
    this.fundContent = fundContent;
    this.fundGrid = fundGrid;
    this.fundInfoBg = fundInfoBg;
    this.fundLeftValue = fundLeftValue;
    this.fundLoading = fundLoading;
    this.fundName = fundName;
    this.fundRightValue = fundRightValue;
    this.fundSearch = fundSearch;
    this.fundSearchBg = fundSearchBg;
    this.fundTitle = fundTitle;
    this.fundTopBg = fundTopBg;
    this.fundType = fundType;
    this.fundTypeTag = fundTypeTag;
    this.fundUnit = fundUnit;
  }

  /**
   * Returns the same view that was passed to bind, the top of the activity_fund tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller places the
   * root itself.
   */
  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with
    // attachToRoot false. Attaching is done by hand below, so this call always returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fund, parent, false);
    // Adding happens before bind, so if a view is missing the root is already attached to parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose tree holds these ids, not only one from inflate. The view itself must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityFundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth.
      id = R.id.fundBorder;
      View fundBorder = rootView.findViewById(id);
      if (fundBorder == null) {
        break missingId;
      }

      id = R.id.fundBottomBg;
      View fundBottomBg = rootView.findViewById(id);
      if (fundBottomBg == null) {
        break missingId;
      }

      id = R.id.fundCheckList;
      // The result is cast to the declared type at this assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      RecyclerView fundCheckList = rootView.findViewById(id);
      if (fundCheckList == null) {
        break missingId;
      }

      id = R.id.fundClose;
      ImageView fundClose = rootView.findViewById(id);
      if (fundClose == null) {
        break missingId;
      }

      id = R.id.fundCode;
      TextView fundCode = rootView.findViewById(id);
      if (fundCode == null) {
        break missingId;
      }

      id = R.id.fundCodeTag;
      TextView fundCodeTag = rootView.findViewById(id);
      if (fundCodeTag == null) {
        break missingId;
      }

      id = R.id.fundContent;
      EditText fundContent = rootView.findViewById(id);
      if (fundContent == null) {
        break missingId;
      }

      id = R.id.fundGrid;
      IGridView fundGrid = rootView.findViewById(id);
      if (fundGrid == null) {
        break missingId;
      }

      id = R.id.fundInfoBg;
      View fundInfoBg = rootView.findViewById(id);
      if (fundInfoBg == null) {
        break missingId;
      }

      id = R.id.fundLeftValue;
      TextView fundLeftValue = rootView.findViewById(id);
      if (fundLeftValue == null) {
        break missingId;
      }

      id = R.id.fundLoading;
      QMUILoadingView fundLoading = rootView.findViewById(id);
      if (fundLoading == null) {
        break missingId;
      }

      id = R.id.fundName;
      TextView fundName = rootView.findViewById(id);
      if (fundName == null) {
        break missingId;
      }

      id = R.id.fundRightValue;
      TextView fundRightValue = rootView.findViewById(id);
      if (fundRightValue == null) {
        break missingId;
      }

      id = R.id.fundSearch;
      TextView fundSearch = rootView.findViewById(id);
      if (fundSearch == null) {
        break missingId;
      }

      id = R.id.fundSearchBg;
      View fundSearchBg = rootView.findViewById(id);
      if (fundSearchBg == null) {
        break missingId;
      }

      id = R.id.fundTitle;
      TextView fundTitle = rootView.findViewById(id);
      if (fundTitle == null) {
        break missingId;
      }

      id = R.id.fundTopBg;
      View fundTopBg = rootView.findViewById(id);
      if (fundTopBg == null) {
        break missingId;
      }

      id = R.id.fundType;
      TextView fundType = rootView.findViewById(id);
      if (fundType == null) {
        break missingId;
      }

      id = R.id.fundTypeTag;
      TextView fundTypeTag = rootView.findViewById(id);
      if (fundTypeTag == null) {
        break missingId;
      }

      id = R.id.fundUnit;
      TextView fundUnit = rootView.findViewById(id);
      if (fundUnit == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the arguments follow the constructor's
      // order, which matches the order of the lookups above.
      return new ActivityFundBinding((ConstraintLayout) rootView, fundBorder, fundBottomBg,
          fundCheckList, fundClose, fundCode, fundCodeTag, fundContent, fundGrid, fundInfoBg,
          fundLeftValue, fundLoading, fundName, fundRightValue, fundSearch, fundSearchBg, fundTitle,
          fundTopBg, fundType, fundTypeTag, fundUnit);
    }
    // Turns the int id into a readable name for the message, such as
    // "com.ixrolix.ncfundscreenapp:id/fundBorder".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example "Missing required view
    // with ID: com.ixrolix.ncfundscreenapp:id/fundGrid" when fundGrid is the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
