/*
 * Shows a chosen concept index as a line chart above a two-part ranking table that loads ten rows
 * per page. When the view is created, it asks the server for a default concept code and stores it
 * in GNCode. When that call completes, it requests the chart and the first rank page. Picking
 * another concept in ConceptSelectActivity replaces GNCode and starts again from page 1. The left
 * and right lists hold the same rows, and scroll listeners copy each list's scrolling to the
 * other. Reaching the bottom of either list calls onLoadMore, which asks for the page after the
 * one held in rankObj.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixrolix.ncfundscreenapp.ConceptSelectActivity;
import com.ixrolix.ncfundscreenapp.DetailsActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.databinding.FragmentConceptBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListLeftAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListRightAdapter;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChart;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChartObj;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRank;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankObj;
import com.ixrolix.ncfundscreenapp.response.ResDefault;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.LineChartView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * 概念指数
 */
public class ConceptFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Used as the log tag and also passed with every BasePresenter request made here.
     */
    private final String TAG = "ConceptFragment";
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private BusinessRankListLeftAdapter mRankLeftAdapter;
    private BusinessRankListRightAdapter mRankRightAdapter;
    private LineChartView mChartView;

    private FragmentConceptBinding fBinding;
    /**
     * Last rank page received. onLoadMore reads its current page number to pick the next one, and
     * starts over from page 1 while it is null.
     */
    private ResBusinessRankObj rankObj;
    /**
     * True while a load-more request is out. Both lists call onLoadMore for one bottom reached
     * (each list's own load-more, and loadMoreToLoading calls the listener again), so only the
     * first call asks for the page.
     */
    private boolean isLoadingMore = false;
    /**
     * True while a scroll of one list is passed on to the other, so the other list's listener
     * does not pass it back; while loading more, each list forwards every scroll.
     */
    private boolean isFollowing = false;

    /**
     * Code of the concept shown. It is replaced in place by the default response and by the
     * selector result, and stays empty until one arrives; while it is empty, RequestConceptData
     * sends nothing.
     */
    private StringBuilder GNCode = new StringBuilder();

    /**
     * Request code for ConceptSelectActivity; onActivityResult matches on it to take the chosen
     * concept code.
     */
    private final int SelectedFlag = 3008;

    public ConceptFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ConceptFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static ConceptFragment newInstance(String param1, String param2) {
        ConceptFragment fragment = new ConceptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fBinding = FragmentConceptBinding.inflate(inflater, container, false);
        // InitViews has to run after inflation, because it reads the bound views and starts the
        // default request.
        InitViews();
        return fBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectedFlag) {
            // A result without data is ignored. A new concept reloads both the chart and the rank
            // from page 1, so the old rows are replaced.
            if (data != null) {
                GNCode.replace(0, GNCode.length(), data.getStringExtra("ConceptCode"));
                RequestConceptData(true, 1);
            }
        }
    }

    /**
     * Builds the chart and both rank lists, links their scrolling, then asks for the default
     * concept. The first rank request waits for that call to complete, because RequestConceptData
     * needs GNCode.
     */
    private void InitViews() {
        fBinding.conceptLoading.setSize(100);
        fBinding.conceptLoading.setColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));

        setupSlidingLink();

        // Each adapter starts with its own empty list; both are later filled from the same rank
        // page.
        mRankLeftAdapter = new BusinessRankListLeftAdapter(R.layout.find_rank_left_item, new ArrayList<>());
        fBinding.conceptLeftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.conceptLeftRecycler.setAdapter(mRankLeftAdapter);

        mRankRightAdapter = new BusinessRankListRightAdapter(R.layout.find_rank_right_item, new ArrayList<>());
        fBinding.conceptRightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.conceptRightRecycler.setAdapter(mRankRightAdapter);

        mChartView = new LineChartView(getContext());
        fBinding.conceptChartFrame.addView(mChartView);

        // Both lists report reaching the bottom to the same onLoadMore.
        mRankLeftAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        mRankRightAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        // This loading view is hidden again when the default request errors or completes.
        ShowLoadingView(true);

        BasePresenter.create().RequestDefault(this, TAG, new Observer<ResDefault>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "默认参数连接中");
            }

            @Override
            public void onNext(ResDefault resDefault) {
                Log.d(TAG, "默认参数处理中");
                // A failed or empty default response leaves GNCode unchanged. onComplete may then
                // find it still empty, and in that case no chart or rank is requested.
                if (resDefault.isSuccess()) {
                    if (resDefault.getResultObj() != null) {
                        GNCode.replace(0, GNCode.length(), resDefault.getResultObj().getGnCode());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, String.format("默认参数连接失败%s", e.getMessage()));
                ShowLoadingView(false);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "默认参数连接成功");
                ShowLoadingView(false);
                // The first rank page is requested only after the default code has been handled in
                // onNext.
                RequestConceptData(true, 1);
            }
        });


        fBinding.conceptSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), ConceptSelectActivity.class), SelectedFlag);
            }
        });

        mRankLeftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                // Only child clicks on findRankLeftCode or findRankLeftStock open DetailsActivity,
                // passing the clicked row's FCode as FundCode.
                if (viewId == R.id.findRankLeftCode || viewId == R.id.findRankLeftStock) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("FundCode", mRankLeftAdapter.getData().get(position).getFCode());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 配置滑动联动
     */
    private void setupSlidingLink() {
        // The header scroll view and the right body scroll view copy each other's position with
        // scrollTo, so header and rows stay in line.
        fBinding.findScrollTag.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                fBinding.conceptRightScroll.scrollTo(l, t);
            }
        });
        fBinding.conceptRightScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                fBinding.findScrollTag.scrollTo(l, t);
            }
        });
        fBinding.conceptLeftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                // When neither list is loading, a scroll is copied only while this list is being
                // dragged or settling; an onScrolled that arrives while the list is idle stays
                // local.
                if (!mRankLeftAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.conceptRightRecycler.scrollBy(dx, dy);
                    }
                } else {
                    fBinding.conceptRightRecycler.scrollBy(dx, dy);
                }
                // Cleared after the copy, so the next scroll of either list is handled again.
                isFollowing = false;
            }
        });
        fBinding.conceptRightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                // Same rule as for the left list, with the two lists swapped.
                if (!mRankRightAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.conceptLeftRecycler.scrollBy(dx, dy);
                    }
                } else {
                    fBinding.conceptLeftRecycler.scrollBy(dx, dy);
                }
                isFollowing = false;
            }
        });
    }

    /**
     * Shows and starts the loading animation, or hides it and stops the animation.
     */
    private void ShowLoadingView(boolean isOpen) {
        if (isOpen) {
            fBinding.conceptLoading.setVisibility(View.VISIBLE);
            fBinding.conceptLoading.start();
        } else {
            fBinding.conceptLoading.setVisibility(View.GONE);
            fBinding.conceptLoading.stop();
        }
    }

    /**
     * Does nothing while GNCode is empty. When isFirst is true it also fetches the chart and
     * replaces the rank rows; otherwise it appends the given page to both lists. Every call asks
     * for ten rows and shows the loading view until the rank call completes or fails.
     */
    private void RequestConceptData(boolean isFirst, int page) {
        if (!TextUtils.isEmpty(GNCode.toString())) {
            //获取概念指数图数据
            if (isFirst) {
                BasePresenter.create().RequestConceptChart(this, TAG, GNCode.toString(), new Observer<ResBusinessChart>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "概念指数图连接中");
                    }

                    @Override
                    public void onNext(ResBusinessChart resBusinessChart) {
                        Log.d(TAG, "概念指数图处理中");
                        // The chart's upper bound is the highest close, starting from 0. For
                        // example, closes 1.2, 1.5 and 1.1 give a max of 1.5 with 3 items; if
                        // every close is negative, the bound stays 0.
                        float max = 0f;
                        if (resBusinessChart.isSuccess() && resBusinessChart.getResultObj() != null && resBusinessChart.getResultObj().size() > 0) {
                            // The name of the first data point becomes the title of the selected
                            // concept.
                            fBinding.conceptSelectedName.setText(resBusinessChart.getResultObj().get(0).getName());
                            mChartView.getChartDataList().clear();//清除上一条数据
                            for (ResBusinessChartObj chartObj : resBusinessChart.getResultObj()) {
                                mChartView.AddData(chartObj.getClose(), chartObj.getPublishDate());
                                max = Math.max(max, chartObj.getClose());
                            }
                            mChartView.setMaxV_ItemSize(max, resBusinessChart.getResultObj().size());
                            mChartView.isInitData();
                        } else {
                            // A failed or empty chart response keeps the previous chart and title.
                            Log.d(TAG, "概念指数图空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, String.format("概念指数图连接失败:%s", e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "概念指数图连接成功");
                    }
                });
            }
            // The loading view covers every rank call, load-more pages included, and is hidden in
            // onError or onComplete.
            ShowLoadingView(true);

            BasePresenter.create().RequestConceptRank(this, TAG, GNCode.toString(), page, 10, new Observer<ResBusinessRank>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Log.d(TAG, "概念排行榜连接中");
                }

                @Override
                public void onNext(ResBusinessRank rankResponse) {
                    Log.d(TAG, "概念排行榜处理中");
                    // Cleared as soon as any response arrives, so the next time a list reaches the
                    // bottom it can ask for another page.
                    isLoadingMore = false;
                    if (rankResponse.isSuccess() && rankResponse.getResultObj() != null) {
                        rankObj = rankResponse.getResultObj();
                        if (rankObj.getPageInfo() != null && rankObj.getPageInfo().size() > 0) {
                            // A first page replaces the rows of both lists; each later page is
                            // appended to each list one row at a time.
                            if (isFirst) {
                                mRankLeftAdapter.setList(rankObj.getPageInfo());
                                mRankRightAdapter.setList(rankObj.getPageInfo());
                            } else {
                                for (ResBusinessRankInfo rankInfo : rankObj.getPageInfo()) {
                                    mRankLeftAdapter.addData(rankInfo);
                                    mRankRightAdapter.addData(rankInfo);
                                }
                            }
                        } else if (isFirst) {
                            // An empty first page still replaces the rows of the concept before.
                            mRankLeftAdapter.setList(null);
                            mRankRightAdapter.setList(null);
                        }
                        // The load-more state is set after the rows, because setList resets it.
                        // When the current page is the last one, load-more ends on both lists,
                        // e.g. page 3 of 3. Any lower page leaves further loading open.
                        if (rankObj.getCurrentPage() == rankObj.getPageCount()) {
                            mRankLeftAdapter.getLoadMoreModule().loadMoreEnd();
                            mRankRightAdapter.getLoadMoreModule().loadMoreEnd();
                        } else if (rankObj.getPageCount() > rankObj.getCurrentPage()) {
                            mRankLeftAdapter.getLoadMoreModule().loadMoreComplete();
                            mRankRightAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        Log.d(TAG, String.format("%s或空Res", rankResponse.getMessage()));
                        // The lists leave the loading state, so the page can be asked for again.
                        mRankLeftAdapter.getLoadMoreModule().loadMoreFail();
                        mRankRightAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    isLoadingMore = false;
                    Log.d(TAG, String.format("概念排行榜连接失败:%s", e.getMessage()));
                    // The lists leave the loading state, so the page can be asked for again.
                    mRankLeftAdapter.getLoadMoreModule().loadMoreFail();
                    mRankRightAdapter.getLoadMoreModule().loadMoreFail();
                    ShowLoadingView(false);
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "概念排行榜连接成功");
                    ShowLoadingView(false);
                }
            });
        }
    }

    /**
     * Nothing on this screen is refreshed when the login screen returns.
     */
    @Override
    public void RefreshLoginStatus() {

    }

    @Override
    public void onLoadMore() {
        // Whichever list reached the bottom is already loading; the other is moved into loading as
        // well, so both lists show the same state.
        if (mRankLeftAdapter.getLoadMoreModule().isLoading() && !mRankRightAdapter.getLoadMoreModule().isLoading()) {
            mRankRightAdapter.getLoadMoreModule().loadMoreToLoading();
        } else if (mRankRightAdapter.getLoadMoreModule().isLoading() && !mRankLeftAdapter.getLoadMoreModule().isLoading()) {
            mRankLeftAdapter.getLoadMoreModule().loadMoreToLoading();
        }
        if (isLoadingMore)
            return;
        isLoadingMore = true;

        // Without a previous page, for example after a failed first load, the request restarts at
        // page 1 as a first load. Otherwise it asks for currentPage + 1, for example page 3 after
        // page 2.
        if (rankObj == null) {
            RequestConceptData(true, 1);
        } else {
            RequestConceptData(false, rankObj.getCurrentPage() + 1);
        }
    }
}
