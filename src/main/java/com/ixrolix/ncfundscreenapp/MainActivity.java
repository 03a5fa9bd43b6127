/*
 * Shows a paged fund ranking split into two RecyclerViews, rankLeft and rankRight, which get the
 * same items in the same order, so row i is the same fund in both. Two horizontal scroll views
 * mirror each other's offsets, and vertical scrolls of one list are copied to the other. When
 * either list hits bottom, onLoadMore asks InitRankList for the page after rankObj's current page.
 * The response then appends to both adapters and sets both load-more modules to end, complete or
 * fail. The flags isLoadingMore and isFollowing stop duplicate requests and scroll echo.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixrolix.ncfundscreenapp.databinding.ActivityMainBinding;
import com.ixrolix.ncfundscreenapp.response.ResRank;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResRankObj;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.MainGridAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements OnLoadMoreListener {

    private ActivityMainBinding mBinding;
    /**
     * This is the last page response that succeeded. Its current page decides which page
     * onLoadMore asks for next, and it stays null until the first page loads.
     */
    private ResRankObj rankObj;
    private final String TAG = "MainAct";
    /**
     * The ranking type passed to every request and appended to the request tag, for example
     * "MainAct1".
     */
    private int rankType = 1;
    private RankLeftListAdapter leftListAdapter;
    private RankRightListAdapter rightListAdapter;
    private MainGridAdapter mGridAdapter;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        InitViews();
    }

    @Override
    void InitViews() {

        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.mainBlue));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        mGridAdapter = new MainGridAdapter(this);
        mBinding.mainGridView.setAdapter(mGridAdapter);

        mBinding.rankLeft.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rankRight.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter gets its own list, and both receive every item in InitRankList. Left and
        // right positions stay aligned that way.
        leftListAdapter = new RankLeftListAdapter(R.layout.rank_lsit_left_layout,new ArrayList<ResRankInfo>());
        rightListAdapter = new RankRightListAdapter(R.layout.rank_list_right_layout,new ArrayList<ResRankInfo>());

        // Both lists report to the same onLoadMore, so reaching the bottom of either one loads the
        // next page for both.
        leftListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        rightListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        mBinding.rankLeft.setAdapter(leftListAdapter);
        mBinding.rankRight.setAdapter(rightListAdapter);

        leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(MainActivity.this,FundActivity.class);
                // Only the left list takes item clicks. The position indexes the left adapter's
                // data, which holds the same order as the right.
                intent.putExtra("FundCode",leftListAdapter.getData().get(position).getFCode());
                startActivity(intent);
            }
        });

        setupSlidingLink();

        // The first page is requested with page size 10; later pages come through onLoadMore.
        InitRankList(rankType,1,10);
    }

    private void InitRankList(int type,int page,int pageSize){

        BasePresenter.create().RequestFundRank(
                this,
                TAG+type,
                type,
                page,
                pageSize,
                new Observer<ResRank>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG,"排行榜连接中");
                    }

                    @Override
                    public void onNext(@NonNull ResRank resRank) {
                        // The log uses the field rankType, not the type argument; the two are the
                        // same in every call shown.
                        Log.d(TAG,String.format("排行榜%d处理中",rankType));
                        // The flag is cleared before the response is checked, so a later
                        // bottom-reach can ask again even when this page failed.
                        isLoadingMore = false;
                        if(resRank.isSuccess()&&resRank.getResultObj()!=null){
                            rankObj = resRank.getResultObj();
                            // If the current page equals the page count, there are no more pages
                            // and both footers switch to the end state. If more pages remain, both
                            // footers go back to idle. For example, page 5 of 5 ends load-more,
                            // while page 3 of 5 completes it.
                            if(rankObj.getCurrentPage() == rankObj.getPageCount()){
                                leftListAdapter.getLoadMoreModule().loadMoreEnd();
                                rightListAdapter.getLoadMoreModule().loadMoreEnd();
                            }else if(rankObj.getPageCount() > rankObj.getCurrentPage()){
                                leftListAdapter.getLoadMoreModule().loadMoreComplete();
                                rightListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            if(rankObj.getPageInfo() != null && rankObj.getPageInfo().size() > 0){
                                // Each item goes to both adapters in the same order, which keeps
                                // the rows of the two columns matched.
                                for(ResRankInfo info:rankObj.getPageInfo()){
                                    leftListAdapter.addData(info);
                                    rightListAdapter.addData(info);
                                }
                            }
                        }else{
                            Log.d(TAG,resRank.getMessage()+"或空Res");
                            // The lists leave the loading state, so the page can be asked for again.
                            leftListAdapter.getLoadMoreModule().loadMoreFail();
                            rightListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG,"排行榜连接失败");
                        isLoadingMore = false;
                        // Both lists leave the loading state, so the same page can be requested
                        // again.
                        leftListAdapter.getLoadMoreModule().loadMoreFail();
                        rightListAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG,"排行榜连接成功");
                    }
                });

    }

    private void setupSlidingLink() {
        // The two horizontal scroll views copy each other's offsets. Scrolling a view to the
        // position it already has reports no change, so the echo stops after one round.
        mBinding.rankParentScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                mBinding.rankScroll.scrollTo(l, t);
            }
        });

        mBinding.rankScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                mBinding.rankParentScroll.scrollTo(l, t);
            }
        });

        mBinding.rankLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's scrollBy fires this list's listener again. The shared
                // isFollowing flag drops that echo.
                if (isFollowing)
                    return;
                isFollowing = true;

                // When this list is not loading more, its scroll is passed on only while it is
                // being dragged or flung. An idle-state scroll is ignored, such as one caused by
                // layout after data is added.
                if(!leftListAdapter.getLoadMoreModule().isLoading()){
                    if(recyclerView.getScrollState()!= RecyclerView.SCROLL_STATE_IDLE){
                        mBinding.rankRight.scrollBy(dx,dy);
                    }
                }else{
                    mBinding.rankRight.scrollBy(dx,dy);
                }
                isFollowing = false;
            }
        });

        mBinding.rankRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;

                if(!rightListAdapter.getLoadMoreModule().isLoading()){
                    if(recyclerView.getScrollState()!= RecyclerView.SCROLL_STATE_IDLE) {
                        mBinding.rankLeft.scrollBy(dx, dy);
                    }
                }else{
                    mBinding.rankLeft.scrollBy(dx,dy);
                }
                isFollowing = false;
            }
        });

    }

    @Override
    public void onLoadMore() {

        // If only one list's footer is loading, the other one is set loading too, so both show the
        // same footer. That call comes back into onLoadMore and is then stopped by isLoadingMore.
        if(leftListAdapter.getLoadMoreModule().isLoading() && !rightListAdapter.getLoadMoreModule().isLoading()){
            rightListAdapter.getLoadMoreModule().loadMoreToLoading();
        }else if(rightListAdapter.getLoadMoreModule().isLoading() && !leftListAdapter.getLoadMoreModule().isLoading()){
            leftListAdapter.getLoadMoreModule().loadMoreToLoading();
        }

        if(isLoadingMore)
            return;
        isLoadingMore = true;
        // With no successful page yet, page 1 is requested again. Otherwise the next page is
        // requested, for example current page 2 asks for page 3 with size 10.
        if(rankObj == null){
            InitRankList(rankType,1,10);
        }else{
            InitRankList(rankType,rankObj.getCurrentPage()+1,10);
        }
    }

    @Override
    void RefreshLoginStatus() {

    }
}
