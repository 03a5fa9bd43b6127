/*
 * Exposes each view of the fragment_sy layout as a typed field, so callers need no lookups of
 * their own. Either inflate overload builds the tree from R.layout.fragment_sy, may add it to a
 * parent, and passes the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind resolves each required ID under the root in a fixed order and throws as soon as
 * one is absent, so an instance exists only when every field refers to a real view. getRoot
 * returns the CoordinatorLayout the lookups started from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.tools.IGridView;
import com.ixrolix.ncfundscreenapp.tools.IHorizontalScrollView;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * All state is the final fields set once in the constructor, so an instance always reflects the
 * one tree it was bound to and is never rebound; a newly inflated tree needs a new instance from
 * bind.
 */
public final class FragmentSyBinding implements ViewBinding {
  /**
   * The view that bind was given, exposed only through getRoot; bind casts it to
   * CoordinatorLayout, so a layout whose root is another type fails with ClassCastException rather
   * than with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, never null: the constructor is private, and bind reaches it only
   * after each lookup has returned a view.
   */
  @NonNull
  public final ImageView dayRankRoteImg;

  @NonNull
  public final TextView dayRankRoteTag;

  @NonNull
  public final ImageView halfYearRankRoteImg;

  @NonNull
  public final TextView halfYearRankRoteTag;

  @NonNull
  public final ImageView homeFragAdvImg;

  @NonNull
  public final AppBarLayout homeFragAppBar;

  @NonNull
  public final ImageView homeFragAskImg;

  @NonNull
  public final ConstraintLayout homeFragCenterCons;

  @NonNull
  public final QMUITabSegment homeFragCenterTab;

  @NonNull
  public final RecyclerView homeFragCheckList;

  @NonNull
  public final CollapsingToolbarLayout homeFragCollapse;

  @NonNull
  public final ConstraintLayout homeFragCons;

  /**
   * Typed as IGridView, so the view under R.id.homeFragGridView must be that class or a subclass;
   * a view of another class with that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final IGridView homeFragGridView;

  @NonNull
  public final ImageView homeFragMoreImg;

  @NonNull
  public final TextView homeFragMoreText;

  /**
   * Declared as plain View, so the layout may put any widget under this ID without changing this
   * class; callers get only View methods unless they cast.
   */
  @NonNull
  public final View homeFragRankLine;

  @NonNull
  public final TextView homeFragRankText;

  @NonNull
  public final View homeFragRankTextBg;

  @NonNull
  public final EditText homeFragSearch;

  @NonNull
  public final View homeFragSearchBg;

  @NonNull
  public final ImageView homeFragSearchImg;

  @NonNull
  public final View homeFragSearchLine;

  @NonNull
  public final TextView homeFragSearchText;

  @NonNull
  public final TextView homeFragTitle;

  @NonNull
  public final View homeFragTopBg;

  @NonNull
  public final TextView leftRankTag;

  @NonNull
  public final ConstraintLayout mainListRank;

  /**
   * Library type from QMUI; the layout must declare that class or a subclass under
   * R.id.mainLoading, or bind fails with ClassCastException.
   */
  @NonNull
  public final QMUILoadingView mainLoading;

  @NonNull
  public final ImageView monthRankRoteImg;

  @NonNull
  public final TextView monthRankRoteTag;

  @NonNull
  public final RecyclerView rankLeft;

  @NonNull
  public final ConstraintLayout rankParentCons;

  @NonNull
  public final IHorizontalScrollView rankParentScroll;

  @NonNull
  public final RecyclerView rankRight;

  @NonNull
  public final IHorizontalScrollView rankScroll;

  @NonNull
  public final ImageView scaleRankRoteImg;

  @NonNull
  public final TextView scaleRankRoteTag;

  @NonNull
  public final ImageView seasonRankRoteImg;

  @NonNull
  public final TextView seasonRankRoteTag;

  @NonNull
  public final TextView timeRankRoteTag;

  @NonNull
  public final ImageView weekRankRoteImg;

  @NonNull
  public final TextView weekRankRoteTag;

  @NonNull
  public final ImageView yearRankRoteImg;

  @NonNull
  public final TextView yearRankRoteTag;

  /**
   * Private so that bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind's null checks. Its parameter order must match the argument
   * list in bind's return statement, because many adjacent parameters share a type and a swap
   * would still compile while binding fields to the wrong views.
   */
  private FragmentSyBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView dayRankRoteImg,
      @NonNull TextView dayRankRoteTag, @NonNull ImageView halfYearRankRoteImg,
      @NonNull TextView halfYearRankRoteTag, @NonNull ImageView homeFragAdvImg,
      @NonNull AppBarLayout homeFragAppBar, @NonNull ImageView homeFragAskImg,
      @NonNull ConstraintLayout homeFragCenterCons, @NonNull QMUITabSegment homeFragCenterTab,
      @NonNull RecyclerView homeFragCheckList, @NonNull CollapsingToolbarLayout homeFragCollapse,
      @NonNull ConstraintLayout homeFragCons, @NonNull IGridView homeFragGridView,
      @NonNull ImageView homeFragMoreImg, @NonNull TextView homeFragMoreText,
      @NonNull View homeFragRankLine, @NonNull TextView homeFragRankText,
      @NonNull View homeFragRankTextBg, @NonNull EditText homeFragSearch,
      @NonNull View homeFragSearchBg, @NonNull ImageView homeFragSearchImg,
      @NonNull View homeFragSearchLine, @NonNull TextView homeFragSearchText,
      @NonNull TextView homeFragTitle, @NonNull View homeFragTopBg,
      @NonNull TextView leftRankTag, @NonNull ConstraintLayout mainListRank,
      @NonNull QMUILoadingView mainLoading, @NonNull ImageView monthRankRoteImg,
      @NonNull TextView monthRankRoteTag, @NonNull RecyclerView rankLeft,
      @NonNull ConstraintLayout rankParentCons, @NonNull IHorizontalScrollView rankParentScroll,
      @NonNull RecyclerView rankRight, @NonNull IHorizontalScrollView rankScroll,
      @NonNull ImageView scaleRankRoteImg, @NonNull TextView scaleRankRoteTag,
      @NonNull ImageView seasonRankRoteImg, @NonNull TextView seasonRankRoteTag,
      @NonNull TextView timeRankRoteTag, @NonNull ImageView weekRankRoteImg,
      @NonNull TextView weekRankRoteTag, @NonNull ImageView yearRankRoteImg,
      @NonNull TextView yearRankRoteTag) {
    // Assignments only; no view is read, modified or given a listener, so building a binding has
    // no effect on what is on screen.
    this.rootView = rootView;
    this.dayRankRoteImg = dayRankRoteImg;
    this.dayRankRoteTag = dayRankRoteTag;
    this.halfYearRankRoteImg = halfYearRankRoteImg;
    this.halfYearRankRoteTag = halfYearRankRoteTag;
    this.homeFragAdvImg = homeFragAdvImg;
    this.homeFragAppBar = homeFragAppBar;
    this.homeFragAskImg = homeFragAskImg;
    this.homeFragCenterCons = homeFragCenterCons;
    this.homeFragCenterTab = homeFragCenterTab;
    this.homeFragCheckList = homeFragCheckList;
    this.homeFragCollapse = homeFragCollapse;
    this.homeFragCons = homeFragCons;
    this.homeFragGridView = homeFragGridView;
    this.homeFragMoreImg = homeFragMoreImg;
    this.homeFragMoreText = homeFragMoreText;
    this.homeFragRankLine = homeFragRankLine;
    this.homeFragRankText = homeFragRankText;
    this.homeFragRankTextBg = homeFragRankTextBg;
    this.homeFragSearch = homeFragSearch;
    this.homeFragSearchBg = homeFragSearchBg;
    this.homeFragSearchImg = homeFragSearchImg;
    this.homeFragSearchLine = homeFragSearchLine;
    this.homeFragSearchText = homeFragSearchText;
    this.homeFragTitle = homeFragTitle;
    this.homeFragTopBg = homeFragTopBg;
    this.leftRankTag = leftRankTag;
    this.mainListRank = mainListRank;
    this.mainLoading = mainLoading;
    this.monthRankRoteImg = monthRankRoteImg;
    this.monthRankRoteTag = monthRankRoteTag;
    this.rankLeft = rankLeft;
    this.rankParentCons = rankParentCons;
    this.rankParentScroll = rankParentScroll;
    this.rankRight = rankRight;
    this.rankScroll = rankScroll;
    this.scaleRankRoteImg = scaleRankRoteImg;
    this.scaleRankRoteTag = scaleRankRoteTag;
    this.seasonRankRoteImg = seasonRankRoteImg;
    this.seasonRankRoteTag = seasonRankRoteTag;
    this.timeRankRoteTag = timeRankRoteTag;
    this.weekRankRoteImg = weekRankRoteImg;
    this.weekRankRoteTag = weekRankRoteTag;
    this.yearRankRoteImg = yearRankRoteImg;
    this.yearRankRoteTag = yearRankRoteTag;
  }

  /**
   * Returns the same root that bind received, typed as CoordinatorLayout, which narrows the View
   * return type of ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is created unattached; with a null root, LayoutInflater
   * does not turn the layout_ attributes of the layout's root element into LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static FragmentSyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only as a source of LayoutParams and never lets it attach,
   * then attaches here when asked. This keeps the returned root the layout's own root rather than
   * parent, which bind needs for its cast.
   */
  @NonNull
  public static FragmentSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sy, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what bind finds, since findViewById searches only root and
    // its descendants.
    return bind(root);
  }

  /**
   * Fails fast on the first absent ID in lookup order. For example, if only homeFragSearch were
   * absent, every lookup before it succeeds, id then holds R.id.homeFragSearch, the null check
   * breaks out, and the message ends with a name of the form package:id/homeFragSearch. Later IDs
   * are never checked, so only that first absence is reported.
   */
  @NonNull
  public static FragmentSyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id still set;
    // the block cannot fall through to that path normally, because its last statement returns.
    missingId: {
      // id is reassigned before each lookup so that at a break it always names the view just found
      // to be absent.
      id = R.id.dayRankRoteImg;
      // findViewById checks rootView itself and then its descendants, and returns the first match
      // when an ID occurs more than once. The result is cast to the variable's type here, so a
      // view of an incompatible class throws ClassCastException instead of taking the missing-view
      // path.
      ImageView dayRankRoteImg = rootView.findViewById(id);
      if (dayRankRoteImg == null) {
        break missingId;
      }

      id = R.id.dayRankRoteTag;
      TextView dayRankRoteTag = rootView.findViewById(id);
      if (dayRankRoteTag == null) {
        break missingId;
      }

      id = R.id.halfYearRankRoteImg;
      ImageView halfYearRankRoteImg = rootView.findViewById(id);
      if (halfYearRankRoteImg == null) {
        break missingId;
      }

      id = R.id.halfYearRankRoteTag;
      TextView halfYearRankRoteTag = rootView.findViewById(id);
      if (halfYearRankRoteTag == null) {
        break missingId;
      }

      id = R.id.homeFragAdvImg;
      ImageView homeFragAdvImg = rootView.findViewById(id);
      if (homeFragAdvImg == null) {
        break missingId;
      }

      id = R.id.homeFragAppBar;
      AppBarLayout homeFragAppBar = rootView.findViewById(id);
      if (homeFragAppBar == null) {
        break missingId;
      }

      id = R.id.homeFragAskImg;
      ImageView homeFragAskImg = rootView.findViewById(id);
      if (homeFragAskImg == null) {
        break missingId;
      }

      id = R.id.homeFragCenterCons;
      ConstraintLayout homeFragCenterCons = rootView.findViewById(id);
      if (homeFragCenterCons == null) {
        break missingId;
      }

      id = R.id.homeFragCenterTab;
      QMUITabSegment homeFragCenterTab = rootView.findViewById(id);
      if (homeFragCenterTab == null) {
        break missingId;
      }

      id = R.id.homeFragCheckList;
      RecyclerView homeFragCheckList = rootView.findViewById(id);
      if (homeFragCheckList == null) {
        break missingId;
      }

      id = R.id.homeFragCollapse;
      CollapsingToolbarLayout homeFragCollapse = rootView.findViewById(id);
      if (homeFragCollapse == null) {
        break missingId;
      }

      id = R.id.homeFragCons;
      ConstraintLayout homeFragCons = rootView.findViewById(id);
      if (homeFragCons == null) {
        break missingId;
      }

      id = R.id.homeFragGridView;
      IGridView homeFragGridView = rootView.findViewById(id);
      if (homeFragGridView == null) {
        break missingId;
      }

      id = R.id.homeFragMoreImg;
      ImageView homeFragMoreImg = rootView.findViewById(id);
      if (homeFragMoreImg == null) {
        break missingId;
      }

      id = R.id.homeFragMoreText;
      TextView homeFragMoreText = rootView.findViewById(id);
      if (homeFragMoreText == null) {
        break missingId;
      }

      // A View-typed lookup cannot fail on class, only on absence.
      id = R.id.homeFragRankLine;
      View homeFragRankLine = rootView.findViewById(id);
      if (homeFragRankLine == null) {
        break missingId;
      }

      id = R.id.homeFragRankText;
      TextView homeFragRankText = rootView.findViewById(id);
      if (homeFragRankText == null) {
        break missingId;
      }

      id = R.id.homeFragRankTextBg;
      View homeFragRankTextBg = rootView.findViewById(id);
      if (homeFragRankTextBg == null) {
        break missingId;
      }

      id = R.id.homeFragSearch;
      EditText homeFragSearch = rootView.findViewById(id);
      if (homeFragSearch == null) {
        break missingId;
      }

      id = R.id.homeFragSearchBg;
      View homeFragSearchBg = rootView.findViewById(id);
      if (homeFragSearchBg == null) {
        break missingId;
      }

      id = R.id.homeFragSearchImg;
      ImageView homeFragSearchImg = rootView.findViewById(id);
      if (homeFragSearchImg == null) {
        break missingId;
      }

      id = R.id.homeFragSearchLine;
      View homeFragSearchLine = rootView.findViewById(id);
      if (homeFragSearchLine == null) {
        break missingId;
      }

      id = R.id.homeFragSearchText;
      TextView homeFragSearchText = rootView.findViewById(id);
      if (homeFragSearchText == null) {
        break missingId;
      }

      id = R.id.homeFragTitle;
      TextView homeFragTitle = rootView.findViewById(id);
      if (homeFragTitle == null) {
        break missingId;
      }

      id = R.id.homeFragTopBg;
      View homeFragTopBg = rootView.findViewById(id);
      if (homeFragTopBg == null) {
        break missingId;
      }

      id = R.id.leftRankTag;
      TextView leftRankTag = rootView.findViewById(id);
      if (leftRankTag == null) {
        break missingId;
      }

      id = R.id.mainListRank;
      ConstraintLayout mainListRank = rootView.findViewById(id);
      if (mainListRank == null) {
        break missingId;
      }

      id = R.id.mainLoading;
      QMUILoadingView mainLoading = rootView.findViewById(id);
      if (mainLoading == null) {
        break missingId;
      }

      id = R.id.monthRankRoteImg;
      ImageView monthRankRoteImg = rootView.findViewById(id);
      if (monthRankRoteImg == null) {
        break missingId;
      }

      id = R.id.monthRankRoteTag;
      TextView monthRankRoteTag = rootView.findViewById(id);
      if (monthRankRoteTag == null) {
        break missingId;
      }

      // The ID is rank_left while the field is rankLeft; search the layout for the underscore form
      // when tracing this view, and likewise for the other rank_ IDs below.
      id = R.id.rank_left;
      RecyclerView rankLeft = rootView.findViewById(id);
      if (rankLeft == null) {
        break missingId;
      }

      id = R.id.rank_parentCons;
      ConstraintLayout rankParentCons = rootView.findViewById(id);
      if (rankParentCons == null) {
        break missingId;
      }

      id = R.id.rank_parentScroll;
      IHorizontalScrollView rankParentScroll = rootView.findViewById(id);
      if (rankParentScroll == null) {
        break missingId;
      }

      id = R.id.rank_right;
      RecyclerView rankRight = rootView.findViewById(id);
      if (rankRight == null) {
        break missingId;
      }

      id = R.id.rank_scroll;
      IHorizontalScrollView rankScroll = rootView.findViewById(id);
      if (rankScroll == null) {
        break missingId;
      }

      id = R.id.scaleRankRoteImg;
      ImageView scaleRankRoteImg = rootView.findViewById(id);
      if (scaleRankRoteImg == null) {
        break missingId;
      }

      id = R.id.scaleRankRoteTag;
      TextView scaleRankRoteTag = rootView.findViewById(id);
      if (scaleRankRoteTag == null) {
        break missingId;
      }

      id = R.id.seasonRankRoteImg;
      ImageView seasonRankRoteImg = rootView.findViewById(id);
      if (seasonRankRoteImg == null) {
        break missingId;
      }

      id = R.id.seasonRankRoteTag;
      TextView seasonRankRoteTag = rootView.findViewById(id);
      if (seasonRankRoteTag == null) {
        break missingId;
      }

      id = R.id.timeRankRoteTag;
      TextView timeRankRoteTag = rootView.findViewById(id);
      if (timeRankRoteTag == null) {
        break missingId;
      }

      id = R.id.weekRankRoteImg;
      ImageView weekRankRoteImg = rootView.findViewById(id);
      if (weekRankRoteImg == null) {
        break missingId;
      }

      id = R.id.weekRankRoteTag;
      TextView weekRankRoteTag = rootView.findViewById(id);
      if (weekRankRoteTag == null) {
        break missingId;
      }

      id = R.id.yearRankRoteImg;
      ImageView yearRankRoteImg = rootView.findViewById(id);
      if (yearRankRoteImg == null) {
        break missingId;
      }

      id = R.id.yearRankRoteTag;
      TextView yearRankRoteTag = rootView.findViewById(id);
      if (yearRankRoteTag == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the root cast happens last, so a wrong root
      // type shows up only after every ID was found.
      return new FragmentSyBinding((CoordinatorLayout) rootView, dayRankRoteImg, dayRankRoteTag,
          halfYearRankRoteImg, halfYearRankRoteTag, homeFragAdvImg, homeFragAppBar, homeFragAskImg,
          homeFragCenterCons, homeFragCenterTab, homeFragCheckList, homeFragCollapse, homeFragCons,
          homeFragGridView, homeFragMoreImg, homeFragMoreText, homeFragRankLine, homeFragRankText,
          homeFragRankTextBg, homeFragSearch, homeFragSearchBg, homeFragSearchImg, homeFragSearchLine,
          homeFragSearchText, homeFragTitle, homeFragTopBg, leftRankTag, mainListRank, mainLoading,
          monthRankRoteImg, monthRankRoteTag, rankLeft, rankParentCons, rankParentScroll,
          rankRight, rankScroll, scaleRankRoteImg, scaleRankRoteTag, seasonRankRoteImg,
          seasonRankRoteTag, timeRankRoteTag, weekRankRoteImg, weekRankRoteTag, yearRankRoteImg,
          yearRankRoteTag);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is this fixed prefix plus the
    // resource name, for example Missing required view with ID: package:id/homeFragSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
