/*
 * Builds the home screen: a banner image, an icon grid that picks a fund ranking, a search box
 * with live suggestions, and a paged ranking shown as two RecyclerViews that scroll together, the
 * left holding each row's fixed column and the right its other columns. If no token is stored, one
 * is requested first, and only its completion starts the banner, grid and first ranking page
 * through InitRequest. Every ranking reply adds the same rows to both adapters in the same order,
 * so row i on the left always matches row i on the right. Fields shared across callbacks tie the
 * pieces together: rankType and rankObj choose the next page, isLoadingMore and isFollowing stop
 * repeated requests and scroll loops, and checkRequest and isClicked control the suggestions.
 * InitViews has to run before anything else, because every later step uses the adapters it
 * creates.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixrolix.ncfundscreenapp.BaseActivity;
import com.ixrolix.ncfundscreenapp.DetailsActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.WebActivity;
import com.ixrolix.ncfundscreenapp.databinding.FragmentMainBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResRank;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResRankObj;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.MainGridAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.ixrolix.ncfundscreenapp.tools.UpdateAppIfs;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Both ranking adapters send their load-more events to onLoadMore, so a single listener drives the
 * paging of both lists.
 */
public class MainFragment extends BaseFragment implements OnLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final String TAG = "MainFrag";
    private FragmentMainBinding fBinding;
    private RankLeftListAdapter leftListAdapter;
    private RankRightListAdapter rightListAdapter;
    /**
     * The last successful ranking reply, or null until one arrives. onLoadMore reads its current
     * page to pick the next page, and a null value makes it reload page 1 instead.
     */
    private ResRankObj rankObj;
    private MainGridAdapter mGridAdapter;
    private CheckFundListAdapter mCheckFundListAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * The ranking id sent with every ranking request. It starts at 1 and changes only when a grid
     * cell is tapped.
     */
    private int rankType = 1;
    /**
     * Set when a suggestion is picked, so that the text change caused by filling in the box skips
     * one suggestion request and hides the list.
     */
    private boolean isClicked = false;
    /**
     * The suggestion request in flight. The next text change drops it, so a late reply never shows
     * suggestions for older text.
     */
    private Disposable checkRequest;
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
     * The two strings are saved in the arguments Bundle, and onCreate reads them back under the
     * same keys.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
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
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        fBinding = FragmentMainBinding.inflate(inflater,container,false);
        // Pads the app bar by the status bar height so that its content starts below the status
        // bar.
        fBinding.mainAppBar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()),0,0);
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Must run before the token and request code below, since their callbacks and
        // InitOnClicked use the adapters created here.
        InitViews();
        // A stored value equal to SpTool.DefValue means no token has been saved yet.
        if(SpTool.SpToolInstance(getContext()).GetValue(SpTool.TokenName).equals(SpTool.DefValue)){
            BasePresenter.create().RequestToken(this, TAG, new Observer<ResToken>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG, "Token连接中");
                }

                @Override
                public void onNext(@NonNull ResToken token) {
                    Log.d(TAG, "Token处理中");
                    if(token.isSuccess()) {
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.TokenName,token.getResultObj().getAccess_token());
                    }else{
                        Log.d(TAG,"Token处理失败");
                        Log.d(TAG,token.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG,"Token连接失败");
                    Log.d(TAG,e.getMessage());
                }

                @Override
                public void onComplete() {
                    Log.d(TAG,"Token连接成功");
                    // Runs after onNext whether or not the token was saved, and InitRequest checks
                    // the token again. In RxJava onError and onComplete exclude each other, so
                    // after a failed token request no data load starts.
                    InitRequest();
                }
            });
        }else {
            InitRequest();
        }
        InitOnClicked();
        // The version check runs apart from the data loads, and its callback fires only when an
        // update is offered.
        BasePresenter.create().ToCheckVersion(false, new UpdateAppIfs() {
            @Override
            public void starUpdate(String updateUrl, String versionName) {
                // UpdatePerm stores the URL and version that DownLoadApp reads; the download starts
                // only when it returns true. The download id is passed to the activity so it can
                // follow that download.
                if(BasePresenter.create().UpdatePerm(updateUrl,versionName,(BaseActivity) getActivity(),TAG)) {
                    long updateId = BasePresenter.create().DownLoadApp((BaseActivity) getActivity());
                    Toast.makeText(getContext(),"更新下载中...",Toast.LENGTH_SHORT).show();
                    ((BaseActivity) getActivity()).UpdateListener(updateId);
                }
            }
        },TAG,(BaseActivity)getActivity());
        return fBinding.getRoot();
    }
    private void InitOnClicked(){
        leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The position indexes the left adapter's data, which holds the same rows as the
                // right adapter.
                intent.putExtra("FundCode",leftListAdapter.getData().get(position).getFCode());
                MainFragment.this.startActivity(intent);
            }
        });
        fBinding.mainAdvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the banner's link, set by InitAdv. With no tag or an empty one, a
                // tap does nothing.
                if(fBinding.mainAdvImg.getTag() != null) {
                    String url = (String) fBinding.mainAdvImg.getTag();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("FundWebPath", url);
                        startActivity(intent);
                    }
                }
            }
        });
        fBinding.mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid built without icon data (the onError path in InitAdv) maps cells by
                // position, so the third cell gives rankType 3. Otherwise the cell's appUrl has to
                // hold an integer ranking id, or parseInt throws.
                if(mGridAdapter.getListInfo() == null) {
                    rankType = position + 1;
                    fBinding.mainRankText.setText((String) mGridAdapter.getItem(position));
                }else{
                    rankType = Integer.parseInt(mGridAdapter.getListInfo().get(position).getAppUrl());
                    fBinding.mainRankText.setText(mGridAdapter.getListInfo().get(position).getTitle());
                }
                ((BaseActivity) getActivity()).setupLoading(true,fBinding.mainLoading);
                InitRankList(rankType,1,10,true);
            }
        });
        mCheckFundListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The suggestion text must start with the fund code followed by a space: "000001
                // Fund" gives "000001". With no space, indexOf returns -1 and substring throws.
                String infoStr = mCheckFundListAdapter.getData().get(position).getFundInfo();
                String code = infoStr.substring(0,infoStr.indexOf(" "));
                // Set before setText, because setText fires the text watcher at once and the flag
                // is what tells it to skip the request.
                isClicked = true;
                fBinding.mainSearch.setText(code);
                setupCheckFundList(false,fBinding.homeCheckList,mCheckFundListAdapter);
                if(QMUIKeyboardHelper.isKeyboardVisible(getActivity())){
                    QMUIKeyboardHelper.hideKeyboard(fBinding.mainSearch);
                }
            }
        });
        fBinding.mainSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank box is ignored. Otherwise the trimmed text itself is sent as the fund
                // code, whether or not it came from a suggestion.
                if (!(TextUtils.isEmpty(fBinding.mainSearch.getText().toString().trim()))) {
                    setupCheckFundList(false,fBinding.homeCheckList,mCheckFundListAdapter);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("FundCode", fBinding.mainSearch.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // Hides the loading view in case a request is still showing it when the fragment goes
        // away.
        super.onDestroy();
        ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
    }
    private void InitViews() {
        fBinding.mainLoading.setColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));
        fBinding.mainLoading.setSize(100);
        fBinding.homeCheckList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCheckFundListAdapter = new CheckFundListAdapter(R.layout.check_fund_item);
        fBinding.homeCheckList.setAdapter(mCheckFundListAdapter);
        fBinding.rankLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.rankRight.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start empty and get rows only from InitRankList, which keeps the two in
        // step.
        leftListAdapter = new RankLeftListAdapter(R.layout.rank_lsit_left_layout, new ArrayList<>());
        rightListAdapter = new RankRightListAdapter(R.layout.rank_list_right_layout, new ArrayList<>());
        // Both modules call the same method, so reaching the bottom of either list asks for the
        // next page.
        leftListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        rightListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        fBinding.rankLeft.setAdapter(leftListAdapter);
        fBinding.rankRight.setAdapter(rightListAdapter);
        setupSlidingLink();
        fBinding.mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before any branch, so clearing the box or picking a suggestion also cancels
                // a lookup still in flight.
                if (checkRequest != null) checkRequest.dispose();
                if(!TextUtils.isEmpty(s.toString().trim())){
                    // The flag is used up by one text change. Later typing requests suggestions
                    // again.
                    if(isClicked){
                        isClicked = false;
                        setupCheckFundList(false, fBinding.homeCheckList, mCheckFundListAdapter);
                    }else {
                        // The lookup is sent with the trimmed text, so spaces typed around a code
                        // are ignored.
                        BasePresenter.create().RequestCheckFund(MainFragment.this, TAG, s.toString().trim(), new Observer<ResCheckFund>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                checkRequest = d;
                                Log.d(TAG, "检索连接中");
                            }

                            @Override
                            public void onNext(@NonNull ResCheckFund fund) {
                                Log.d(TAG, "检索处理中");
                                // A successful reply shows the list and replaces its contents. A
                                // failed one hides the list.
                                if (fund.isSuccess()) {
                                    setupCheckFundList(true, fBinding.homeCheckList, mCheckFundListAdapter);
                                    mCheckFundListAdapter.setList(fund.getResultObj());
                                } else {
                                    setupCheckFundList(false, fBinding.homeCheckList, mCheckFundListAdapter);
                                }
                            }

                            // A network error only logs, so the list keeps whatever it showed
                            // before.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                Log.d(TAG, "检索连接失败");
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "检索连接成功");
                            }
                        });
                    }
                }else{
                    setupCheckFundList(false, fBinding.homeCheckList, mCheckFundListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Shows the loading view before either path, and the banner, grid, ranking or token callbacks
     * hide it again.
     */
    private void InitRequest(){
        ((BaseActivity) getActivity()).setupLoading(true,fBinding.mainLoading);
        if(((BaseActivity) getActivity()).CheckToken(getActivity().getApplicationContext())) {
            InitAdv();
            InitRankList(rankType, 1, 10, true);
        }else {
            BasePresenter.create().RequestToken(this, TAG, new Observer<ResToken>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG,"连接Token");
                }

                @Override
                public void onNext(@NonNull ResToken token) {
                    Log.d(TAG,"处理Token");
                    if(token.isSuccess()) {
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.TokenName,token.getResultObj().getAccess_token());
                        InitAdv();
                        InitRankList(rankType, 1, 10, true);
                    }else{
                        // A refused token shows the server's message and starts no loads.
                        // onComplete still hides the loading view.
                        Toast.makeText(getContext(),token.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG,"连接Token失败");
                    ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
                }

                @Override
                public void onComplete() {
                    Log.d(TAG,"连接Token成功");
                    ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
                }
            });
        }
    }
    /**
     * currentPage counts from 1 and pageSize is always 10 in this class. isInit true replaces the
     * rows, false appends them. The tag adds rankType to TAG, so ranking 2 uses "MainFrag2".
     */
    private void InitRankList(int rankType, int currentPage, int pageSize, boolean isInit) {
        BasePresenter.create().RequestFundRank(this, TAG+rankType, rankType, currentPage, pageSize, new Observer<ResRank>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"排行榜连接中");
            }

            @Override
            public void onNext(@NonNull ResRank rank) {
                Log.d(TAG, String.format("排行榜%d处理中",MainFragment.this.rankType));
                // Cleared on every reply, success or not, so the next time the bottom is reached a
                // new request can go out.
                isLoadingMore = false;
                if(rank.isSuccess() && rank.getResultObj() != null) {
                    // Kept so that onLoadMore asks for the next page: a reply for page 3 leads to
                    // a request for page 4.
                    rankObj = rank.getResultObj();
                    // A fresh load empties both lists and turns load-more back on, because an
                    // earlier rank may have ended it with loadMoreEnd. The lists are told, so
                    // rows of the old rank never stay on screen.
                    if(isInit){
                        leftListAdapter.getData().clear();
                        rightListAdapter.getData().clear();
                        leftListAdapter.notifyDataSetChanged();
                        rightListAdapter.notifyDataSetChanged();
                        leftListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        rightListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    if (rankObj.getPageInfo() != null && rankObj.getPageInfo().size() > 0){
                        for(ResRankInfo item : rankObj.getPageInfo()) {
                            // Each item goes to both adapters in the same order, so the rows stay
                            // aligned across the two lists.
                            leftListAdapter.addData(item);
                            rightListAdapter.addData(item);
                        }
                    }
                    // On the last page, load-more is ended so no further page is requested. Pages
                    // before the last only finish the current load. If currentPage is past
                    // pageCount, neither branch runs. The state is set after the rows are added,
                    // because on empty lists both calls do nothing.
                    if(rankObj.getCurrentPage() == rankObj.getPageCount()) {
                        leftListAdapter.getLoadMoreModule().loadMoreEnd();
                        rightListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    else if(rankObj.getPageCount() > rankObj.getCurrentPage()){
                        leftListAdapter.getLoadMoreModule().loadMoreComplete();
                        rightListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    Log.d(TAG,rank.getMessage()+"或空Res");
                    // The lists leave the loading state, so the page can be asked for again.
                    leftListAdapter.getLoadMoreModule().loadMoreFail();
                    rightListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG,"排行榜连接失败");
                // A failed first load leaves the old rows in place, because the lists are cleared
                // only on success.
                isLoadingMore = false;
                leftListAdapter.getLoadMoreModule().loadMoreFail();
                rightListAdapter.getLoadMoreModule().loadMoreFail();
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"排行榜连接成功");
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
            }
        });
    }
    /**
     * Sends two requests with the same helper: argument 1 fills the banner and argument 3 fills
     * the icon grid. Each callback hides the loading view on its own.
     */
    private void InitAdv() {
        BasePresenter.create().RequestAdv(this, TAG, 1, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"连接Adv");
            }

            @Override
            public void onNext(@NonNull ResAdvList list) {
                Log.d(TAG,"处理Adv");
                if(list.isSuccess() && list.getResultObj() != null && list.getResultObj().size() > 0){

                    // Only the first item is shown. Memory and disk caching are skipped, so an
                    // image changed at the same address is fetched again.
                    Glide.with(getContext())
                            .load(list.getResultObj().get(0).getImg())
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(fBinding.mainAdvImg);
                    // Stored on the view for its click listener to open.
                    fBinding.mainAdvImg.setTag(list.getResultObj().get(0).getAppUrl());
                }else {
                    // The built-in banner is shown with no link, and the tag is not cleared, so an
                    // earlier link still stays active.
                    Glide.with(getContext())
                            .load(ContextCompat.getDrawable(getContext(),R.drawable.banner_img))
                            .fitCenter()
                            .into(fBinding.mainAdvImg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG,"连接Adv失败");
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"连接Adv成功");
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
            }
        });
        BasePresenter.create().RequestAdv(this, TAG, 3, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"连接Icon");
            }

            @Override
            public void onNext(@NonNull ResAdvList list) {
                Log.d(TAG,"处理Adv");
                if(list.isSuccess() && list.getResultObj() != null && list.getResultObj().size() > 0){
                    // A refused or empty reply leaves the grid unchanged, and only onError builds
                    // the default grid.
                    mGridAdapter = new MainGridAdapter(getContext(),list.getResultObj());
                    fBinding.mainGridView.setAdapter(mGridAdapter);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG,"连接Icon失败");
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
                // The default adapter has no icon data, so grid clicks map position to rankType.
                mGridAdapter = new MainGridAdapter(getContext());
                fBinding.mainGridView.setAdapter(mGridAdapter);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"连接Icon成功");
                ((BaseActivity) getActivity()).setupLoading(false,fBinding.mainLoading);
            }
        });
    }
    /**
     * 设置联动列表的滑动
     */
    private void setupSlidingLink(){
        // The two horizontal scroll views copy each other's position, so the header and the right
        // columns move sideways together.
        fBinding.rankParentScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                fBinding.rankScroll.scrollTo(l,t);
            }
        });
        fBinding.rankScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int l, int t, int oldl, int oldt) {
                fBinding.rankParentScroll.scrollTo(l, t);
            }
        });
        // The left list passes its vertical scroll to the right list. While not loading more, a
        // scroll is passed on only when the list is dragged or settling, so events while idle,
        // such as those from layout changes, are not forwarded.
        fBinding.rankLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                if(!leftListAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.rankRight.scrollBy(dx, dy);
                    }
                }else {
                    fBinding.rankRight.scrollBy(dx, dy);
                }
                isFollowing = false;
            }
        });
        // Mirrors the left listener, passing the right list's vertical scroll to the left list.
        fBinding.rankRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                if(!rightListAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.rankLeft.scrollBy(dx, dy);
                    }
                }else {
                    fBinding.rankLeft.scrollBy(dx, dy);
                }
                isFollowing = false;
            }
        });
    }

    @Override
    public void RefreshLoginStatus() {

    }

    @Override
    public void onLoadMore() {
        // When one list has entered loading and the other has not, the other is put into loading
        // as well, so both lists show the loading footer.
        if (leftListAdapter.getLoadMoreModule().isLoading() && !rightListAdapter.getLoadMoreModule().isLoading()){
            rightListAdapter.getLoadMoreModule().loadMoreToLoading();
        }
        else if (rightListAdapter.getLoadMoreModule().isLoading() && !leftListAdapter.getLoadMoreModule().isLoading()){
            leftListAdapter.getLoadMoreModule().loadMoreToLoading();
        }
        if(isLoadingMore)
            return;
        isLoadingMore = true;
        // No page has succeeded yet, so page 1 is loaded from scratch with the lists cleared.
        if(rankObj == null) {
            InitRankList(rankType, 1, 10, true);
            return;
        }
        // Asks for the page after the last one received, with the same size of 10, and appends its
        // rows.
        InitRankList(rankType,rankObj.getCurrentPage()+1,10,false);
    }
}
