/*
 * Wraps the activity_main view tree in an object holding a typed, non-null reference to each of
 * its 32 named child views and to the CoordinatorLayout at its root. Either inflate overload
 * inflates R.layout.activity_main and hands the new root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks the children up by resource ID one after
 * another. It stops at the first ID it cannot find and throws a NullPointerException carrying that
 * ID's resource name; otherwise it passes every view to the private constructor. Once built the
 * object never changes, since all fields are final and assigned exactly once.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.tools.IGridView;
import com.ixrolix.ncfundscreenapp.tools.IHorizontalScrollView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;

/**
 * Every public field is non-null because the private constructor has a single caller, bind, which
 * reaches it only after all lookups have succeeded. Implementing ViewBinding lets code that knows
 * only that interface still obtain the root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding
{
    /**
     * Unlike the child views, the root is private and reached only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * One of eight TextViews whose names end in RankRoteTag. Each is found by the resource ID of
     * exactly the same name, so renaming the ID in the layout without renaming this field, or the
     * other way round, makes bind fail.
     */
    @NonNull
    public final TextView dayRankRoteTag;

    @NonNull
    public final TextView halfYearRankRoteTag;

    @NonNull
    public final TextView leftRankTag;

    @NonNull
    public final ImageView mainAdvImg;

    /**
     * findViewById returns a generic type that is cast on assignment to the QMUI library's
     * QMUIAppBarLayout. A layout declaring some other class at mainAppBar therefore passes the
     * null check but throws ClassCastException in bind.
     */
    @NonNull
    public final QMUIAppBarLayout mainAppBar;

    @NonNull
    public final ConstraintLayout mainBotCons;

    /**
     * Uses the project's own IGridView type, so the layout must declare that class or a subclass
     * at mainGridView for the implicit cast in bind to succeed.
     */
    @NonNull
    public final IGridView mainGridView;

    @NonNull
    public final ConstraintLayout mainListRank;

    @NonNull
    public final ImageView mainMoreImg;

    @NonNull
    public final TextView mainMoreText;

    /**
     * Typed as plain View, so any widget class declared at mainRankLine satisfies the lookup;
     * mainSearchBg, mainSearchLine and mainTopBg are just as loose.
     */
    @NonNull
    public final View mainRankLine;

    @NonNull
    public final TextView mainRankText;

    /**
     * Typed as EditText rather than TextView, so a plain TextView declared at mainSearch in the
     * layout would fail the cast in bind.
     */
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
    public final CollapsingToolbarLayout mainToolBar;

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

    /**
     * rankParentScroll and rankScroll both use the project's IHorizontalScrollView type, so each
     * layout entry must be that class or a subclass.
     */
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
     * Stores references and runs no checks of its own; every non-null guarantee comes from bind.
     * Adding a view to this binding means adding a field, a parameter here, an assignment below,
     * and a lookup plus a matching argument in bind.
     */
    private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull TextView dayRankRoteTag,
                                @NonNull TextView halfYearRankRoteTag,
                                @NonNull TextView leftRankTag,
                                @NonNull ImageView mainAdvImg,
                                @NonNull QMUIAppBarLayout mainAppBar,
                                @NonNull ConstraintLayout mainBotCons,
                                @NonNull IGridView mainGridView,
                                @NonNull ConstraintLayout mainListRank,
                                @NonNull ImageView mainMoreImg,
                                @NonNull TextView mainMoreText,
                                @NonNull View mainRankLine,
                                @NonNull TextView mainRankText,
                                @NonNull EditText mainSearch,
                                @NonNull View mainSearchBg,
                                @NonNull ImageView mainSearchImg,
                                @NonNull View mainSearchLine,
                                @NonNull TextView mainSearchText,
                                @NonNull TextView mainTitle,
                                @NonNull CollapsingToolbarLayout mainToolBar,
                                @NonNull View mainTopBg,
                                @NonNull ConstraintLayout mainTopCons,
                                @NonNull TextView monthRankRoteTag,
                                @NonNull RecyclerView rankLeft,
                                @NonNull ConstraintLayout rankParentCons,
                                @NonNull IHorizontalScrollView rankParentScroll,
                                @NonNull RecyclerView rankRight,
                                @NonNull IHorizontalScrollView rankScroll,
                                @NonNull TextView scaleRankRoteTag,
                                @NonNull TextView seasonRankRoteTag,
                                @NonNull TextView timeRankRoteTag,
                                @NonNull TextView weekRankRoteTag,
                                @NonNull TextView yearRankRoteTag)
    {
        this.rootView = rootView;
        this.dayRankRoteTag = dayRankRoteTag;
        this.halfYearRankRoteTag = halfYearRankRoteTag;
        this.leftRankTag = leftRankTag;
        this.mainAdvImg = mainAdvImg;
        this.mainAppBar = mainAppBar;
        this.mainBotCons = mainBotCons;
        this.mainGridView = mainGridView;
        this.mainListRank = mainListRank;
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
        this.mainToolBar = mainToolBar;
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
     * Returns the root that was handed to bind, typed as CoordinatorLayout so callers need no cast
     * to use CoordinatorLayout methods.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot turn
     * the root element's layout_ attributes into LayoutParams, so the root has none until it is
     * added to a container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is used only to generate the root's LayoutParams during inflation.
     * Attaching happens by hand afterwards because LayoutInflater with attachToRoot true returns
     * parent rather than the inflated view, and bind would then search and cast the wrong view.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Precondition: attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws for a missing ID the inflated view is already
        // in parent and stays there.
        return bind(root);
    }

    /**
     * findViewById checks rootView itself and then its descendants. If an ID is duplicated in the
     * tree, only the first match the search meets is bound and the others are ignored.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView)
    {
        // Assigned before every lookup, so after a break it still holds the ID that was not found;
        // the throw below relies on that.
        int id;
        // Labelled block: each failed lookup breaks out of it, which skips every remaining lookup
        // and the constructor and drops control to the throw after the block. The only normal exit
        // is the return at its end.
        missingId:
        {
            // Lookups run in this fixed order and the first failure wins. For example, if
            // mainAdvImg were absent, the three lookups before it pass and id stays
            // R.id.mainAdvImg. The message then names that ID even when views further down are
            // missing too.
            id = R.id.dayRankRoteTag;
            TextView dayRankRoteTag = rootView.findViewById(id);
            if (dayRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.halfYearRankRoteTag;
            TextView halfYearRankRoteTag = rootView.findViewById(id);
            if (halfYearRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.leftRankTag;
            TextView leftRankTag = rootView.findViewById(id);
            if (leftRankTag == null)
            {
                break missingId;
            }

            id = R.id.mainAdvImg;
            ImageView mainAdvImg = rootView.findViewById(id);
            if (mainAdvImg == null)
            {
                break missingId;
            }

            id = R.id.mainAppBar;
            QMUIAppBarLayout mainAppBar = rootView.findViewById(id);
            if (mainAppBar == null)
            {
                break missingId;
            }

            id = R.id.mainBotCons;
            ConstraintLayout mainBotCons = rootView.findViewById(id);
            if (mainBotCons == null)
            {
                break missingId;
            }

            id = R.id.mainGridView;
            IGridView mainGridView = rootView.findViewById(id);
            if (mainGridView == null)
            {
                break missingId;
            }

            id = R.id.mainListRank;
            ConstraintLayout mainListRank = rootView.findViewById(id);
            if (mainListRank == null)
            {
                break missingId;
            }

            id = R.id.mainMoreImg;
            ImageView mainMoreImg = rootView.findViewById(id);
            if (mainMoreImg == null)
            {
                break missingId;
            }

            id = R.id.mainMoreText;
            TextView mainMoreText = rootView.findViewById(id);
            if (mainMoreText == null)
            {
                break missingId;
            }

            id = R.id.mainRankLine;
            View mainRankLine = rootView.findViewById(id);
            if (mainRankLine == null)
            {
                break missingId;
            }

            id = R.id.mainRankText;
            TextView mainRankText = rootView.findViewById(id);
            if (mainRankText == null)
            {
                break missingId;
            }

            id = R.id.mainSearch;
            EditText mainSearch = rootView.findViewById(id);
            if (mainSearch == null)
            {
                break missingId;
            }

            id = R.id.mainSearchBg;
            View mainSearchBg = rootView.findViewById(id);
            if (mainSearchBg == null)
            {
                break missingId;
            }

            id = R.id.mainSearchImg;
            ImageView mainSearchImg = rootView.findViewById(id);
            if (mainSearchImg == null)
            {
                break missingId;
            }

            id = R.id.mainSearchLine;
            View mainSearchLine = rootView.findViewById(id);
            if (mainSearchLine == null)
            {
                break missingId;
            }

            id = R.id.mainSearchText;
            TextView mainSearchText = rootView.findViewById(id);
            if (mainSearchText == null)
            {
                break missingId;
            }

            id = R.id.mainTitle;
            TextView mainTitle = rootView.findViewById(id);
            if (mainTitle == null)
            {
                break missingId;
            }

            id = R.id.mainToolBar;
            CollapsingToolbarLayout mainToolBar = rootView.findViewById(id);
            if (mainToolBar == null)
            {
                break missingId;
            }

            id = R.id.mainTopBg;
            View mainTopBg = rootView.findViewById(id);
            if (mainTopBg == null)
            {
                break missingId;
            }

            id = R.id.mainTopCons;
            ConstraintLayout mainTopCons = rootView.findViewById(id);
            if (mainTopCons == null)
            {
                break missingId;
            }

            id = R.id.monthRankRoteTag;
            TextView monthRankRoteTag = rootView.findViewById(id);
            if (monthRankRoteTag == null)
            {
                break missingId;
            }

            // The five rank_ IDs (rank_left, rank_parentCons, rank_parentScroll, rank_right,
            // rank_scroll) are the only ones here whose resource names differ from their field
            // names. A search of the layout for these views has to use the underscore spelling.
            id = R.id.rank_left;
            RecyclerView rankLeft = rootView.findViewById(id);
            if (rankLeft == null)
            {
                break missingId;
            }

            id = R.id.rank_parentCons;
            ConstraintLayout rankParentCons = rootView.findViewById(id);
            if (rankParentCons == null)
            {
                break missingId;
            }

            id = R.id.rank_parentScroll;
            IHorizontalScrollView rankParentScroll = rootView.findViewById(id);
            if (rankParentScroll == null)
            {
                break missingId;
            }

            id = R.id.rank_right;
            RecyclerView rankRight = rootView.findViewById(id);
            if (rankRight == null)
            {
                break missingId;
            }

            id = R.id.rank_scroll;
            IHorizontalScrollView rankScroll = rootView.findViewById(id);
            if (rankScroll == null)
            {
                break missingId;
            }

            id = R.id.scaleRankRoteTag;
            TextView scaleRankRoteTag = rootView.findViewById(id);
            if (scaleRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.seasonRankRoteTag;
            TextView seasonRankRoteTag = rootView.findViewById(id);
            if (seasonRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.timeRankRoteTag;
            TextView timeRankRoteTag = rootView.findViewById(id);
            if (timeRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.weekRankRoteTag;
            TextView weekRankRoteTag = rootView.findViewById(id);
            if (weekRankRoteTag == null)
            {
                break missingId;
            }

            id = R.id.yearRankRoteTag;
            TextView yearRankRoteTag = rootView.findViewById(id);
            if (yearRankRoteTag == null)
            {
                break missingId;
            }

            // The cast needs the root itself to be a CoordinatorLayout; any other root class
            // passes all 32 lookups and then throws ClassCastException here. Arguments must match
            // the constructor's parameter order exactly, because 13 parameters share the TextView
            // type and swapping two of them would still compile while binding the wrong views.
            return new ActivityMainBinding((CoordinatorLayout) rootView, dayRankRoteTag, halfYearRankRoteTag,
                    leftRankTag, mainAdvImg, mainAppBar, mainBotCons, mainGridView, mainListRank, mainMoreImg,
                    mainMoreText, mainRankLine, mainRankText, mainSearch, mainSearchBg, mainSearchImg, mainSearchLine,
                    mainSearchText, mainTitle, mainToolBar, mainTopBg, mainTopCons, monthRankRoteTag, rankLeft,
                    rankParentCons, rankParentScroll, rankRight, rankScroll, scaleRankRoteTag, seasonRankRoteTag,
                    timeRankRoteTag, weekRankRoteTag, yearRankRoteTag);
        }
        // getResourceName turns the numeric ID into the package:type/entry form, so for a missing
        // mainAdvImg the message ends in id/mainAdvImg after the resource package. The local
        // String may share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads never hand back
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
