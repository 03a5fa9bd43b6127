/*
 * Gives typed access to the fourteen views of the fragment_rank layout: two RecyclerViews, two
 * IHorizontalScrollViews, one ConstraintLayout and nine TextViews. inflate builds the tree from
 * R.layout.fragment_rank and passes the root to bind. bind resolves each ID in a fixed order and
 * creates the object only if every lookup succeeds. The same IDs, in the same relative order, are
 * also resolved by FragmentMainBinding for its rank fields.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.tools.IHorizontalScrollView;

/**
 * Created only through bind, since the constructor is private, so every public field is non-null
 * and fixed once the object exists.
 */
public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayRankRoteTag;

  @NonNull
  public final TextView halfYearRankRoteTag;

  @NonNull
  public final TextView leftRankTag;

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
   * Stores the already-checked views and does no validation of its own.
   */
  private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayRankRoteTag,
      @NonNull TextView halfYearRankRoteTag, @NonNull TextView leftRankTag,
      @NonNull TextView monthRankRoteTag, @NonNull RecyclerView rankLeft,
      @NonNull ConstraintLayout rankParentCons, @NonNull IHorizontalScrollView rankParentScroll,
      @NonNull RecyclerView rankRight, @NonNull IHorizontalScrollView rankScroll,
      @NonNull TextView scaleRankRoteTag, @NonNull TextView seasonRankRoteTag,
      @NonNull TextView timeRankRoteTag, @NonNull TextView weekRankRoteTag,
      @NonNull TextView yearRankRoteTag) {
    this.rootView = rootView;
    this.dayRankRoteTag = dayRankRoteTag;
    this.halfYearRankRoteTag = halfYearRankRoteTag;
    this.leftRankTag = leftRankTag;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the inflated root; when attachToParent is true,
    // parent must be non-null because addView is then called on it, and that happens before bind
    // can throw for a missing view.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView with findViewById and stops at the first miss. For example,
   * if rank_scroll is absent, the first eight lookups succeed and the exception names rank_scroll,
   * whatever the state of the five tag views after it.
   */
  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return, so the code after it runs only when a
    // view is missing, with id naming that view.
    missingId: {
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

      id = R.id.leftRankTag;
      TextView leftRankTag = rootView.findViewById(id);
      if (leftRankTag == null) {
        break missingId;
      }

      id = R.id.monthRankRoteTag;
      TextView monthRankRoteTag = rootView.findViewById(id);
      if (monthRankRoteTag == null) {
        break missingId;
      }

      // IDs written with underscores, such as rank_left, map to camelCase fields such as rankLeft.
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

      // The root itself must be a ConstraintLayout, or the cast throws a ClassCastException
      // instead of the missing-view message.
      return new FragmentRankBinding((ConstraintLayout) rootView, dayRankRoteTag,
          halfYearRankRoteTag, leftRankTag, monthRankRoteTag, rankLeft, rankParentCons,
          rankParentScroll, rankRight, rankScroll, scaleRankRoteTag, seasonRankRoteTag,
          timeRankRoteTag, weekRankRoteTag, yearRankRoteTag);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
