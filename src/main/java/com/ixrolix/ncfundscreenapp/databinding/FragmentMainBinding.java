/*
 * Holds typed references to the views of the fragment_main layout, so callers can use fields
 * instead of looking up each view. Either inflate overload builds the view tree from
 * R.layout.fragment_main and hands its root to bind. bind resolves 35 child IDs in a fixed order
 * and constructs the object only when every one of them is found. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource ID, so a binding either
 * has every field set or is never created. getRoot returns the same ConstraintLayout that bind
 * received.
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

/**
 * Instances exist only through bind, because the constructor is private, so each public field
 * refers to a view that was found under the root at bind time. The fields are final, so they keep
 * pointing at those views for the object's lifetime even if the hierarchy is later changed.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayRankRoteTag;

  @NonNull
  public final TextView halfYearRankRoteTag;

  @NonNull
  public final RecyclerView homeCheckList;

  @NonNull
  public final TextView leftRankTag;

  @NonNull
  public final ImageView mainAdvImg;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final ConstraintLayout mainBotCons;

  @NonNull
  public final CollapsingToolbarLayout mainCollapse;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final IGridView mainGridView;

  @NonNull
  public final ConstraintLayout mainListRank;

  @NonNull
  public final QMUILoadingView mainLoading;

  @NonNull
  public final ImageView mainMoreImg;

  @NonNull
  public final TextView mainMoreText;

  @NonNull
  public final View mainRankLine;

  @NonNull
  public final TextView mainRankText;

  @NonNull
  public final EditText mainSearch;

  @NonNull
  public final View mainSearchBg;

  @NonNull
  public final ImageView mainSearchImg;

  @NonNull
  public final View mainSearchLine;

  @NonNull
  public final TextView mainSearchText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final View mainTopBg;

  @NonNull
  public final ConstraintLayout mainTopCons;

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
  public final TextView scaleRankRoteTag;

  @NonNull
  public final TextView seasonRankRoteTag;

  @NonNull
  public final TextView timeRankRoteTag;

  @NonNull
  public final TextView weekRankRoteTag;

  @NonNull
  public final TextView yearRankRoteTag;

  /**
   * Only stores its arguments and does no null checks of its own, so it relies on bind having
   * already rejected any missing view.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayRankRoteTag,
      @NonNull TextView halfYearRankRoteTag, @NonNull RecyclerView homeCheckList,
      @NonNull TextView leftRankTag, @NonNull ImageView mainAdvImg,
      @NonNull AppBarLayout mainAppBar, @NonNull ConstraintLayout mainBotCons,
      @NonNull CollapsingToolbarLayout mainCollapse, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull IGridView mainGridView, @NonNull ConstraintLayout mainListRank,
      @NonNull QMUILoadingView mainLoading, @NonNull ImageView mainMoreImg,
      @NonNull TextView mainMoreText, @NonNull View mainRankLine, @NonNull TextView mainRankText,
      @NonNull EditText mainSearch, @NonNull View mainSearchBg, @NonNull ImageView mainSearchImg,
      @NonNull View mainSearchLine, @NonNull TextView mainSearchText,
      @NonNull TextView mainTitle, @NonNull View mainTopBg,
      @NonNull ConstraintLayout mainTopCons, @NonNull TextView monthRankRoteTag,
      @NonNull RecyclerView rankLeft, @NonNull ConstraintLayout rankParentCons,
      @NonNull IHorizontalScrollView rankParentScroll, @NonNull RecyclerView rankRight,
      @NonNull IHorizontalScrollView rankScroll, @NonNull TextView scaleRankRoteTag,
      @NonNull TextView seasonRankRoteTag, @NonNull TextView timeRankRoteTag,
      @NonNull TextView weekRankRoteTag, @NonNull TextView yearRankRoteTag) {
    this.rootView = rootView;
    this.dayRankRoteTag = dayRankRoteTag;
    this.halfYearRankRoteTag = halfYearRankRoteTag;
    this.homeCheckList = homeCheckList;
    this.leftRankTag = leftRankTag;
    this.mainAdvImg = mainAdvImg;
    this.mainAppBar = mainAppBar;
    this.mainBotCons = mainBotCons;
    this.mainCollapse = mainCollapse;
    this.mainCoordinator = mainCoordinator;
    this.mainGridView = mainGridView;
    this.mainListRank = mainListRank;
    this.mainLoading = mainLoading;
    this.mainMoreImg = mainMoreImg;
    this.mainMoreText = mainMoreText;
    this.mainRankLine = mainRankLine;
    this.mainRankText = mainRankText;
    this.mainSearch = mainSearch;
    this.mainSearchBg = mainSearchBg;
    this.mainSearchImg = mainSearchImg;
    this.mainSearchLine = mainSearchLine;
    this.mainSearchText = mainSearchText;
    this.mainTitle = mainTitle;
    this.mainTopBg = mainTopBg;
    this.mainTopCons = mainTopCons;
    this.monthRankRoteTag = monthRankRoteTag;
    this.rankLeft = rankLeft;
    this.rankParentCons = rankParentCons;
    this.rankParentScroll = rankParentScroll;
    this.rankRight = rankRight;
    this.rankScroll = rankScroll;
    this.scaleRankRoteTag = scaleRankRoteTag;
    this.seasonRankRoteTag = seasonRankRoteTag;
    this.timeRankRoteTag = timeRankRoteTag;
    this.weekRankRoteTag = weekRankRoteTag;
    this.yearRankRoteTag = yearRankRoteTag;
  }

  /**
   * Returns the stored root, which is the whole inflated tree a caller places on screen, for
   * example as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root is
   * inflated without parent-derived layout parameters and is not added to any container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is then called
   * on it directly; a null parent with true throws a NullPointerException there.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that LayoutInflater returns the inflated root itself
    // rather than the parent, while a non-null parent still supplies layout parameters. Attaching,
    // when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an ID is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each view with findViewById, which searches rootView and its descendants, in the same
   * order as the fields are declared. Lookups stop at the first miss. For example, if the layout
   * lacks mainLoading, the first eleven lookups succeed, id ends up holding R.id.mainLoading, and
   * the exception names that view even when later ones are also missing.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed check jump past the return to the error code below, so
    // that code runs only when some view is missing.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it still holds
      // the ID whose lookup failed.
      id = R.id.dayRankRoteTag;
      TextView dayRankRoteTag = rootView.findViewById(id);
      if (dayRankRoteTag == null) {
        break missingId;
      }

      id = R.id.halfYearRankRoteTag;
      TextView halfYearRankRoteTag = rootView.findViewById(id);
      if (halfYearRankRoteTag == null) {
        break missingId;
      }

      id = R.id.homeCheckList;
      RecyclerView homeCheckList = rootView.findViewById(id);
      if (homeCheckList == null) {
        break missingId;
      }

      id = R.id.leftRankTag;
      TextView leftRankTag = rootView.findViewById(id);
      if (leftRankTag == null) {
        break missingId;
      }

      id = R.id.mainAdvImg;
      ImageView mainAdvImg = rootView.findViewById(id);
      if (mainAdvImg == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.mainBotCons;
      ConstraintLayout mainBotCons = rootView.findViewById(id);
      if (mainBotCons == null) {
        break missingId;
      }

      id = R.id.mainCollapse;
      CollapsingToolbarLayout mainCollapse = rootView.findViewById(id);
      if (mainCollapse == null) {
        break missingId;
      }

      id = R.id.mainCoordinator;
      CoordinatorLayout mainCoordinator = rootView.findViewById(id);
      if (mainCoordinator == null) {
        break missingId;
      }

      id = R.id.mainGridView;
      IGridView mainGridView = rootView.findViewById(id);
      if (mainGridView == null) {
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

      id = R.id.mainMoreImg;
      ImageView mainMoreImg = rootView.findViewById(id);
      if (mainMoreImg == null) {
        break missingId;
      }

      id = R.id.mainMoreText;
      TextView mainMoreText = rootView.findViewById(id);
      if (mainMoreText == null) {
        break missingId;
      }

      id = R.id.mainRankLine;
      View mainRankLine = rootView.findViewById(id);
      if (mainRankLine == null) {
        break missingId;
      }

      id = R.id.mainRankText;
      TextView mainRankText = rootView.findViewById(id);
      if (mainRankText == null) {
        break missingId;
      }

      id = R.id.mainSearch;
      EditText mainSearch = rootView.findViewById(id);
      if (mainSearch == null) {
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

      id = R.id.mainSearchLine;
      View mainSearchLine = rootView.findViewById(id);
      if (mainSearchLine == null) {
        break missingId;
      }

      id = R.id.mainSearchText;
      TextView mainSearchText = rootView.findViewById(id);
      if (mainSearchText == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.mainTopBg;
      View mainTopBg = rootView.findViewById(id);
      if (mainTopBg == null) {
        break missingId;
      }

      id = R.id.mainTopCons;
      ConstraintLayout mainTopCons = rootView.findViewById(id);
      if (mainTopCons == null) {
        break missingId;
      }

      id = R.id.monthRankRoteTag;
      TextView monthRankRoteTag = rootView.findViewById(id);
      if (monthRankRoteTag == null) {
        break missingId;
      }

      // The ID is rank_left while the field is rankLeft; fields drop the underscore and capitalise
      // the following letter, as with the other rank_ IDs below.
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

      id = R.id.scaleRankRoteTag;
      TextView scaleRankRoteTag = rootView.findViewById(id);
      if (scaleRankRoteTag == null) {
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

      id = R.id.weekRankRoteTag;
      TextView weekRankRoteTag = rootView.findViewById(id);
      if (weekRankRoteTag == null) {
        break missingId;
      }

      id = R.id.yearRankRoteTag;
      TextView yearRankRoteTag = rootView.findViewById(id);
      if (yearRankRoteTag == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new FragmentMainBinding((ConstraintLayout) rootView, dayRankRoteTag,
          halfYearRankRoteTag, homeCheckList, leftRankTag, mainAdvImg, mainAppBar, mainBotCons,
          mainCollapse, mainCoordinator, mainGridView, mainListRank, mainLoading, mainMoreImg,
          mainMoreText, mainRankLine, mainRankText, mainSearch, mainSearchBg, mainSearchImg,
          mainSearchLine, mainSearchText, mainTitle, mainTopBg, mainTopCons, monthRankRoteTag,
          rankLeft, rankParentCons, rankParentScroll, rankRight, rankScroll, scaleRankRoteTag,
          seasonRankRoteTag, timeRankRoteTag, weekRankRoteTag, yearRankRoteTag);
    }
    // Converts the numeric ID into its resource name, such as
    // com.ixrolix.ncfundscreenapp:id/mainTitle, so the message is readable. The ID comes from R,
    // so the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because the missing view would otherwise become a null in a
    // @NonNull field; the message carries the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
