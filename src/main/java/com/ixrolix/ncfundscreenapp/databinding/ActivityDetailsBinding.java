/*
 * Inflates the activity_details layout and exposes its root ConstraintLayout plus thirty child
 * views as final fields, so callers reach each view without looking it up again. Both inflate
 * overloads end in bind, which resolves every required ID on the inflated tree in a fixed order
 * and only then calls the private constructor. A missing view aborts binding with a
 * NullPointerException naming that ID. Callers therefore get either a fully populated binding or
 * an exception, never an instance with null fields.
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
 * 基金详情页面
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the inflated root to ConstraintLayout,
   * so the layout's top element must be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, set once by the constructor and non-null afterwards,
   * because bind only reaches the constructor after each findViewById returned a view.
   */
  @NonNull
  public final IGridView detailGrid;

  /**
   * 数据加载中
   */
  @NonNull
  public final QMUILoadingView detailLoading;

  @NonNull
  public final TextView detailTop10;

  @NonNull
  public final View detailsBg;

  @NonNull
  public final View detailsBotBg;

  /**
   * One of three RecyclerView fields, with detailsRecycler and homeCheckList; this class only
   * holds them and sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView detailsDates;

  /**
   * 基金代码文本
   */
  @NonNull
  public final TextView detailsFundCode;

  /**
   * 基金代码标签
   */
  @NonNull
  public final TextView detailsFundCodeTag;

  /**
   * 基金名字
   */
  @NonNull
  public final TextView detailsFundName;

  /**
   * 返回
   */
  @NonNull
  public final ImageView detailsLeftImg;

  @NonNull
  public final View detailsLeftLine;

  @NonNull
  public final View detailsLine;

  @NonNull
  public final TextView detailsRate;

  @NonNull
  public final TextView detailsRateTag;

  @NonNull
  public final RecyclerView detailsRecycler;

  @NonNull
  public final EditText detailsSearch;

  /**
   * 搜索框横线
   */
  @NonNull
  public final View detailsSearchLine;

  @NonNull
  public final TextView detailsSearchText;

  /**
   * 基金详情标题
   */
  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View detailsTopBg;

  /**
   * 类型文本
   */
  @NonNull
  public final TextView detailsType;

  /**
   * 类型标签
   */
  @NonNull
  public final TextView detailsTypeTag;

  @NonNull
  public final TextView detailsUnit;

  @NonNull
  public final TextView detailsUnitTag;

  @NonNull
  public final RecyclerView homeCheckList;

  @NonNull
  public final View mainSearchBg;

  @NonNull
  public final ImageView mainSearchImg;

  @NonNull
  public final TextView nRate;

  @NonNull
  public final TextView sCode;

  @NonNull
  public final TextView sName;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind
   * exactly, since many parameters share the type TextView or View and a swap would compile
   * without error but wire the wrong views to the fields.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull IGridView detailGrid,
      @NonNull QMUILoadingView detailLoading, @NonNull TextView detailTop10,
      @NonNull View detailsBg, @NonNull View detailsBotBg, @NonNull RecyclerView detailsDates,
      @NonNull TextView detailsFundCode, @NonNull TextView detailsFundCodeTag,
      @NonNull TextView detailsFundName, @NonNull ImageView detailsLeftImg,
      @NonNull View detailsLeftLine, @NonNull View detailsLine, @NonNull TextView detailsRate,
      @NonNull TextView detailsRateTag, @NonNull RecyclerView detailsRecycler,
      @NonNull EditText detailsSearch, @NonNull View detailsSearchLine,
      @NonNull TextView detailsSearchText, @NonNull TextView detailsTitle,
      @NonNull View detailsTopBg, @NonNull TextView detailsType, @NonNull TextView detailsTypeTag,
      @NonNull TextView detailsUnit, @NonNull TextView detailsUnitTag,
      @NonNull RecyclerView homeCheckList, @NonNull View mainSearchBg,
      @NonNull ImageView mainSearchImg, @NonNull TextView nRate, @NonNull TextView sCode,
      @NonNull TextView sName) {
    this.rootView = rootView;
    this.detailGrid = detailGrid;
    this.detailLoading = detailLoading;
    this.detailTop10 = detailTop10;
    this.detailsBg = detailsBg;
    this.detailsBotBg = detailsBotBg;
    this.detailsDates = detailsDates;
    this.detailsFundCode = detailsFundCode;
    this.detailsFundCodeTag = detailsFundCodeTag;
    this.detailsFundName = detailsFundName;
    this.detailsLeftImg = detailsLeftImg;
    this.detailsLeftLine = detailsLeftLine;
    this.detailsLine = detailsLine;
    this.detailsRate = detailsRate;
    this.detailsRateTag = detailsRateTag;
    this.detailsRecycler = detailsRecycler;
    this.detailsSearch = detailsSearch;
    this.detailsSearchLine = detailsSearchLine;
    this.detailsSearchText = detailsSearchText;
    this.detailsTitle = detailsTitle;
    this.detailsTopBg = detailsTopBg;
    this.detailsType = detailsType;
    this.detailsTypeTag = detailsTypeTag;
    this.detailsUnit = detailsUnit;
    this.detailsUnitTag = detailsUnitTag;
    this.homeCheckList = homeCheckList;
    this.mainSearchBg = mainSearchBg;
    this.mainSearchImg = mainSearchImg;
    this.nRate = nRate;
    this.sCode = sCode;
    this.sName = sName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater ignores the root's layout_ attributes and
   * the caller must place getRoot in a window or container itself.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build layout params
    // from the parent while still returning the layout's own root rather than the parent, which
    // bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own for a view inflated elsewhere, as long as rootView is the
   * ConstraintLayout root of activity_details.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup follows the same pattern: record the ID, search rootView and its descendants,
    // and break out of this block on null; falling out of the block therefore means some view is
    // missing, while finishing it returns the binding.
    missingId: {
      id = R.id.detailGrid;
      // findViewById is generic, so a view that exists with this ID but is not an IGridView fails
      // with ClassCastException at this assignment rather than reaching the null check.
      IGridView detailGrid = rootView.findViewById(id);
      if (detailGrid == null) {
        break missingId;
      }

      id = R.id.detailLoading;
      QMUILoadingView detailLoading = rootView.findViewById(id);
      if (detailLoading == null) {
        break missingId;
      }

      id = R.id.detailTop10;
      TextView detailTop10 = rootView.findViewById(id);
      if (detailTop10 == null) {
        break missingId;
      }

      id = R.id.detailsBg;
      View detailsBg = rootView.findViewById(id);
      if (detailsBg == null) {
        break missingId;
      }

      id = R.id.detailsBotBg;
      View detailsBotBg = rootView.findViewById(id);
      if (detailsBotBg == null) {
        break missingId;
      }

      id = R.id.detailsDates;
      RecyclerView detailsDates = rootView.findViewById(id);
      if (detailsDates == null) {
        break missingId;
      }

      id = R.id.detailsFundCode;
      TextView detailsFundCode = rootView.findViewById(id);
      if (detailsFundCode == null) {
        break missingId;
      }

      id = R.id.detailsFundCodeTag;
      TextView detailsFundCodeTag = rootView.findViewById(id);
      if (detailsFundCodeTag == null) {
        break missingId;
      }

      id = R.id.detailsFundName;
      TextView detailsFundName = rootView.findViewById(id);
      if (detailsFundName == null) {
        break missingId;
      }

      id = R.id.detailsLeftImg;
      ImageView detailsLeftImg = rootView.findViewById(id);
      if (detailsLeftImg == null) {
        break missingId;
      }

      id = R.id.detailsLeftLine;
      View detailsLeftLine = rootView.findViewById(id);
      if (detailsLeftLine == null) {
        break missingId;
      }

      id = R.id.detailsLine;
      View detailsLine = rootView.findViewById(id);
      if (detailsLine == null) {
        break missingId;
      }

      id = R.id.detailsRate;
      TextView detailsRate = rootView.findViewById(id);
      if (detailsRate == null) {
        break missingId;
      }

      id = R.id.detailsRateTag;
      TextView detailsRateTag = rootView.findViewById(id);
      if (detailsRateTag == null) {
        break missingId;
      }

      id = R.id.detailsRecycler;
      RecyclerView detailsRecycler = rootView.findViewById(id);
      if (detailsRecycler == null) {
        break missingId;
      }

      id = R.id.detailsSearch;
      EditText detailsSearch = rootView.findViewById(id);
      if (detailsSearch == null) {
        break missingId;
      }

      id = R.id.detailsSearchLine;
      View detailsSearchLine = rootView.findViewById(id);
      if (detailsSearchLine == null) {
        break missingId;
      }

      id = R.id.detailsSearchText;
      TextView detailsSearchText = rootView.findViewById(id);
      if (detailsSearchText == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = rootView.findViewById(id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.detailsTopBg;
      View detailsTopBg = rootView.findViewById(id);
      if (detailsTopBg == null) {
        break missingId;
      }

      id = R.id.detailsType;
      TextView detailsType = rootView.findViewById(id);
      if (detailsType == null) {
        break missingId;
      }

      id = R.id.detailsTypeTag;
      TextView detailsTypeTag = rootView.findViewById(id);
      if (detailsTypeTag == null) {
        break missingId;
      }

      id = R.id.detailsUnit;
      TextView detailsUnit = rootView.findViewById(id);
      if (detailsUnit == null) {
        break missingId;
      }

      id = R.id.detailsUnitTag;
      TextView detailsUnitTag = rootView.findViewById(id);
      if (detailsUnitTag == null) {
        break missingId;
      }

      id = R.id.homeCheckList;
      RecyclerView homeCheckList = rootView.findViewById(id);
      if (homeCheckList == null) {
        break missingId;
      }

      id = R.id.mainSearchBg;
      View mainSearchBg = rootView.findViewById(id);
      if (mainSearchBg == null) {
        break missingId;
      }

      id = R.id.mainSearchImg;
      ImageView mainSearchImg = rootView.findViewById(id);
      if (mainSearchImg == null) {
        break missingId;
      }

      id = R.id.nRate;
      TextView nRate = rootView.findViewById(id);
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

      // Reached only when all thirty lookups succeeded; this cast is the one place in bind where
      // the root's type is checked.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, detailGrid, detailLoading,
          detailTop10, detailsBg, detailsBotBg, detailsDates, detailsFundCode, detailsFundCodeTag,
          detailsFundName, detailsLeftImg, detailsLeftLine, detailsLine, detailsRate,
          detailsRateTag, detailsRecycler, detailsSearch, detailsSearchLine, detailsSearchText,
          detailsTitle, detailsTopBg, detailsType, detailsTypeTag, detailsUnit, detailsUnitTag,
          homeCheckList, mainSearchBg, mainSearchImg, nRate, sCode, sName);
    }
    // For example, if the layout lacked detailsRate, the first twelve lookups succeed, id still
    // holds R.id.detailsRate at the break, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never need
    // a null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
