/*
 * Shows a fund ranking as a two-column table. A left list and a right list hold the same items in
 * the same order, so each row lines up across both. Pages come from BasePresenter.RequestFundRank
 * for the type read from the FundRankType argument, and each page is appended to both adapters.
 * setupSlidingLink keeps the paired horizontal scroll views and the two lists scrolling together,
 * with isFollowing stopping a forwarded scroll from bouncing back. Reaching the bottom of either
 * list calls onLoadMore, which puts both lists in the loading state and asks for the next page
 * once; isLoadingMore is cleared when the response or error arrives.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixrolix.ncfundscreenapp.FundActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.databinding.FragmentRankBinding;
import com.ixrolix.ncfundscreenapp.response.ResRank;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResRankObj;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * 排行实现
 */
public class RankFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Combined with the rank type to form the request tag; type 3, for example, gives FundRank3.
     */
    private final String TAG="FundRank";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    /**
     * Read once in InitViews and reused for every page request.
     */
    private int rankType;
    private FragmentRankBinding fBinding;
    private RankLeftListAdapter leftListAdapter;
    private RankRightListAdapter rightListAdapter;
    /**
     * The last successful page. It stays null until one arrives, so onLoadMore then asks for page
     * 1 again.
     */
    private ResRankObj rankObj;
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

    public RankFragment() { }

    public static RankFragment newInstance(String param1, String param2) {
        RankFragment fragment = new RankFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fBinding=FragmentRankBinding.inflate(inflater,container,false);
        InitViews();
        return fBinding.getRoot();
    }

    @Override
    public void RefreshLoginStatus() { //排行就正常父类实现一个空就好
    }

    /**
     * 双栏显示方案例实现
     */
    //初始化View数据
    private void InitViews(){
        // Each list needs its own layout manager; the two lists scroll independently apart from
        // the forwarding below.
        fBinding.rankLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.rankRight.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both adapters start empty and are only ever filled by the same addData calls, which
        // keeps row i matching in the two columns.
        leftListAdapter=new RankLeftListAdapter(R.layout.rank_lsit_left_layout,new ArrayList<ResRankInfo>());
        rightListAdapter=new RankRightListAdapter(R.layout.rank_list_right_layout,new ArrayList<ResRankInfo>());

        // Load-more is wired on both lists because either one may reach its end first.
        leftListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        rightListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        fBinding.rankLeft.setAdapter(leftListAdapter);
        fBinding.rankRight.setAdapter(rightListAdapter);

        // Only the left column opens the fund page, using the FCode of the item at the clicked
        // position in the left data.
        leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent=new Intent(getActivity(),FundActivity.class);
                intent.putExtra("FundCode",leftListAdapter.getData().get(position).getFCode());
                startActivity(intent);
            }
        });

        //设置滑动联动
        setupSlidingLink();

        // The first request is page 1 with 10 items; later pages keep the same size.
        rankType=getArguments().getInt("FundRankType");
        InitRankList(rankType,1,10);
    }

    //初始化表头
    private void InitListHeadView(){
        // Each adapter gets its own header inflated from its own layout, so the two column heads
        // stay level with each other.
        if (leftListAdapter!=null){
            View Lview= LayoutInflater.from(getContext()).inflate(R.layout.rank_list_left_head_item,null);
            leftListAdapter.addHeaderView(Lview);
        }
        if (rightListAdapter!=null){
            View Rview= LayoutInflater.from(getContext()).inflate(R.layout.rank_list_right_head_item,null);
            rightListAdapter.addHeaderView(Rview);
        }
    }

    //初始化列表数据
    private void InitRankList(int type,int currentPage,int pageSize){
         // The tag includes the rank type, so each ranking type's request carries its own tag.
         BasePresenter.create().RequestFundRank(this, TAG+type, type, currentPage, pageSize, new Observer<ResRank>() {
             @Override
             public void onSubscribe(@NonNull Disposable d) {
                 Log.d(TAG, "排行榜连接中");
             }

             @Override
             public void onNext(@NonNull ResRank resRank) {
                 Log.d(TAG, String.format("排行榜%d处理中",rankType));
                 // Cleared on every response, successful or not, so the next onLoadMore can send a
                 // request.
                 isLoadingMore = false;
                 if (resRank.isSuccess()&& resRank.getResultObj()!=null){
                     rankObj=resRank.getResultObj();
                     // On the last page both lists stop offering load-more; for example, page 3 of
                     // 3 ends it, while page 2 of 3 just finishes loading. If currentPage is
                     // greater than pageCount, neither branch runs.
                     if (rankObj.getCurrentPage()==rankObj.getPageCount()){
                         leftListAdapter.getLoadMoreModule().loadMoreEnd();
                         rightListAdapter.getLoadMoreModule().loadMoreEnd();
                     }else if(rankObj.getPageCount()>rankObj.getCurrentPage()){
                         leftListAdapter.getLoadMoreModule().loadMoreComplete();
                         rightListAdapter.getLoadMoreModule().loadMoreComplete();
                     }
                     if (rankObj.getPageInfo()!=null&& rankObj.getPageInfo().size()>0){
                         // Each item goes to both adapters in the same loop, keeping the two
                         // columns the same length.
                         for(ResRankInfo item: rankObj.getPageInfo()) {
                             leftListAdapter.addData(item);
                             rightListAdapter.addData(item);
                         }
                     }
                 }else {
                     Log.d(TAG, resRank.getMessage()+"或空Res");
                     // The lists leave the loading state, so the page can be asked for again.
                     leftListAdapter.getLoadMoreModule().loadMoreFail();
                     rightListAdapter.getLoadMoreModule().loadMoreFail();
                 }
             }

             @Override
             public void onError(@NonNull Throwable e) {
                 Log.d(TAG, "排行榜连接失败");
                 isLoadingMore = false;
                 // Failing both lists takes them out of the loading state, and the flag reset lets
                 // the user retry the same page.
                 leftListAdapter.getLoadMoreModule().loadMoreFail();
                 rightListAdapter.getLoadMoreModule().loadMoreFail();
             }

             @Override
             public void onComplete() {
                 Log.d(TAG, "排行榜连接成功");
             }
         });
    }

    //设置滑动联动
    private void setupSlidingLink(){
        //同步水平滚动
        fBinding.rankParentScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int nowX, int nowY, int oldX, int oldY) {
                // The two horizontal scroll views copy each other's position. Scrolling to a
                // position a view already has triggers no further scroll change, so the copying
                // settles after one step.
                fBinding.rankScroll.scrollTo(nowX,nowY);
            }
        });

        fBinding.rankScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int nowX, int nowY, int oldX, int oldY) {
                fBinding.rankParentScroll.scrollTo(nowX,nowY);
            }
        });

        //同步竖直滚动
        fBinding.rankLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll forwarded from the other list also arrives here; returning early stops
                // it from being sent back.
                if (isFollowing)
                    return;
                isFollowing = true;
                // Outside loading, only scrolls made while the list is dragging or settling are
                // forwarded, so scrolls made while idle stay local. While loading, every scroll is
                // forwarded, so the footers stay aligned.
                if (!leftListAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE)
                        fBinding.rankRight.scrollBy(dx,dy);
                } else
                    fBinding.rankRight.scrollBy(dx,dy);
                isFollowing = false;
            }
        });

        fBinding.rankRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                if (!rightListAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE)
                        fBinding.rankLeft.scrollBy(dx,dy);
                } else
                    fBinding.rankLeft.scrollBy(dx,dy);
                isFollowing = false;
            }
        });

    }
    //Rv加载更多
    @Override
    public void onLoadMore() {
        // If only one list has entered loading, the other is switched into loading as well, so
        // both show the footer. That switch calls this method again, and the isLoadingMore check
        // below keeps it to one request.
        if (leftListAdapter.getLoadMoreModule().isLoading()&&!rightListAdapter.getLoadMoreModule().isLoading())
            rightListAdapter.getLoadMoreModule().loadMoreToLoading();
        else if (rightListAdapter.getLoadMoreModule().isLoading()&&!leftListAdapter.getLoadMoreModule().isLoading())
            leftListAdapter.getLoadMoreModule().loadMoreToLoading();
        if (isLoadingMore) return;
        isLoadingMore = true;
        // The next page is one past the last successful page; after page 2, for example, page 3 is
        // requested with size 10.
        if (rankObj==null)InitRankList(rankType,1,10);
        else InitRankList(rankType,rankObj.getCurrentPage()+1,10);
    }
}
