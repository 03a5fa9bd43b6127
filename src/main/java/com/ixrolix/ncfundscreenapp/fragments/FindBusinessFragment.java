/*
 * Drives a screen where the user narrows a three-level category filter and then sees an index
 * chart and a paged ranking for the chosen third-level category. On creation a default-parameters
 * request fills the three selected codes and tab labels, and its completion loads the chart and
 * the first ranking page. Tapping a tab fetches or reuses that level's options in one shared
 * pop-up list, and picking an item resets the levels below it. Only a third-level pick reloads the
 * data. The ranking is drawn as two RecyclerViews, a left and a right one, fed the same rows,
 * whose vertical scrolls and load-more states are kept in step through the flags isFollowing and
 * isLoadingMore.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.ixrolix.ncfundscreenapp.DetailsActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.databinding.FragmentFindBusinessBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListLeftAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListRightAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.FindSelectListAdapter;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChart;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChartObj;
import com.ixrolix.ncfundscreenapp.response.ResBusinessLevelType;
import com.ixrolix.ncfundscreenapp.response.ResBusinessLevelTypeObj;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRank;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRankObj;
import com.ixrolix.ncfundscreenapp.response.ResDefault;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.LineChartView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindBusinessFragment extends BaseFragment implements OnLoadMoreListener {

    private final String TAG = "BusinessFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Codes of the selected first, second and third category. Empty or null means the level is not
     * chosen. LevelC gates every data request, and LevelA and LevelB are the parent codes passed
     * when the options of the next level are fetched.
     */
    private String LevelA,LevelB,LevelC;
    private String mParam1;
    private String mParam2;

    private FindSelectListAdapter mSelectListAdapter;
    private BusinessRankListLeftAdapter mRankLeftAdapter;
    private BusinessRankListRightAdapter mRankRightAdapter;

    private FragmentFindBusinessBinding fBinding;

    private LineChartView mChartView;

    private int openListLevel = 0;

    /**
     * Cached options for each level, filled by SetupSelectItems. Tab clicks show the cache when it
     * is non-empty and fetch it otherwise. ReSelected empties the B and C caches when those levels
     * are reset, so their options are fetched again under the new parent.
     */
    private List<ResBusinessLevelTypeObj> LevelListA = new ArrayList<>(),
            LevelListB = new ArrayList<>(),
            LevelListC = new ArrayList<>();

    /**
     * Last successful ranking response. It stays null until one arrives, and its current page
     * number gives the next page that onLoadMore asks for.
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

    public FindBusinessFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, which onCreate reads back, so they survive the
     * fragment being recreated.
     */
    public static FindBusinessFragment newInstance(String param1, String param2) {
        FindBusinessFragment fragment = new FindBusinessFragment();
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
        // Inflate the layout for this fragment
        fBinding = FragmentFindBusinessBinding.inflate(inflater,container,false);
        InitViews();
        return fBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isShown is true only when the spinner and all its ancestors are visible, so a spinner
        // already hidden by ShowLoadingView is not stopped again.
        if (fBinding.findLoading.isShown()){
            fBinding.findLoading.stop();
        }
    }

    /**
     * The views and adapters are built before any request starts, because the request callbacks
     * write to the tab views and adapters.
     */
    private void InitViews(){
        fBinding.findLoading.setSize(100);
        fBinding.findSelectList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectListAdapter = new FindSelectListAdapter(R.layout.business_select_list_item,new ArrayList<>());
        fBinding.findSelectList.setAdapter(mSelectListAdapter);
        fBinding.findLoading.setColor(ContextCompat.getColor(getContext(),R.color.fundTopBg));

        mRankLeftAdapter = new BusinessRankListLeftAdapter(R.layout.find_rank_left_item,new ArrayList<>());
        fBinding.findLeftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.findLeftRecycler.setAdapter(mRankLeftAdapter);

        mRankRightAdapter = new BusinessRankListRightAdapter(R.layout.find_rank_right_item,new ArrayList<>());
        fBinding.findRightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.findRightRecycler.setAdapter(mRankRightAdapter);

        mChartView = new LineChartView(getContext());
        fBinding.findChartFrame.addView(mChartView);

        // Both lists report to this one listener, so reaching the bottom of either list asks for
        // the next page for both.
        mRankLeftAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mRankRightAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // The spinner stays until the default request ends: both onError and onComplete hide it.
        ShowLoadingView(true);

        // onNext only stores the codes and labels. onComplete then styles the tabs and loads the
        // data, while onError only styles the tabs. A failed default request therefore leaves the
        // ranking empty until the user picks a third level.
        BasePresenter.create().RequestDefault(this, TAG, new Observer<ResDefault>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"默认参数连接中");
            }

            @Override
            public void onNext(@NonNull ResDefault rd) {
                Log.d(TAG,"默认参数处理中");
                // If the response fails or has no object, the codes stay unset. The later
                // RequestBusinessData call then returns at once because LevelC is empty.
                if (rd.isSuccess() && rd.getResultObj() != null){
                    //设置默认参数
                    LevelA = rd.getResultObj().getCategoryOne();
                    LevelB = rd.getResultObj().getCategoryTwo();
                    LevelC = rd.getResultObj().getCategoryThree();
                    fBinding.findA.setText(rd.getResultObj().getOneName());
                    fBinding.findB.setText(rd.getResultObj().getTwoName());
                    fBinding.findC.setText(rd.getResultObj().getThreeName());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG,String.format("默认参数连接失败%s",e.getMessage()));
                SetupSelectCardState();
                ShowLoadingView(false);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"默认参数连接成功");
                SetupSelectCardState();
                ShowLoadingView(false);

                RequestBusinessData(true, 1);   //搜索结束后请求数据
            }
        });

        SetupLevelSelect();

        // The adapter's selected level, set when its list was filled, tells which cached list the
        // clicked position indexes.
        mSelectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (mSelectListAdapter.getSelectedLevel()){
                    case 1: //一级选中
                        // Picking the code that is already selected does nothing here, so the list
                        // stays open, whereas levels 2 and 3 close it in that case.
                        if (LevelListA.size() > position) {
                            if (TextUtils.isEmpty(LevelA) || !LevelA.equals(LevelListA.get(position).getCode())) {
                                // Passing null for the lower levels clears their codes and caches.
                                // SetupSelectCardState then puts back the placeholder text and
                                // unselected style on tabs B and C.
                                ReSelected(LevelListA.get(position).getCode(),null,null);

                                // ReSelected has already stored the new code, so LevelA now names
                                // the clicked row and the highlight moves to it.
                                mSelectListAdapter.setSelectedCode(LevelA);
                                mSelectListAdapter.notifyDataSetChanged();

                                fBinding.findA.setText(LevelListA.get(position).getName());

                                SetupSelectCardState();
                                ShowSelectList(false);
                            }
                        }
                        break;
                    case 2: //二级选中
                        // Choosing a second level clears only the third, through the null passed
                        // for LC. No data request follows, so the ranking already shown stays
                        // until a third level is picked.
                        if (TextUtils.isEmpty(LevelB)){
                            ReSelected(LevelA,LevelListB.get(position).getCode(),null);

                            mSelectListAdapter.setSelectedCode(LevelB);
                            mSelectListAdapter.notifyDataSetChanged();

                            fBinding.findB.setText(LevelListB.get(position).getName());

                            SetupSelectCardState();
                            ShowSelectList(false);
                        }else if (!LevelB.equals(LevelListB.get(position).getCode())){
                            ReSelected(LevelA,LevelListB.get(position).getCode(),null);

                            mSelectListAdapter.setSelectedCode(LevelB);
                            mSelectListAdapter.notifyDataSetChanged();

                            fBinding.findB.setText(LevelListB.get(position).getName());

                            SetupSelectCardState();
                            ShowSelectList(false);
                        }else{
                            ShowSelectList(false);
                        }
                        break;
                    case 3: //三级选中
                        // An empty or different third-level code takes the same steps as above and
                        // then reloads the chart and page 1. Re-picking the current code only
                        // closes the list.
                        if (TextUtils.isEmpty(LevelC)){
                            ReSelected(LevelA,LevelB,LevelListC.get(position).getCode());

                            mSelectListAdapter.setSelectedCode(LevelC);
                            mSelectListAdapter.notifyDataSetChanged();

                            fBinding.findC.setText(LevelListC.get(position).getName());

                            SetupSelectCardState();
                            ShowSelectList(false);

                            RequestBusinessData(true,1);
                        }else if (!LevelC.equals(LevelListC.get(position).getCode())){
                            ReSelected(LevelA,LevelB,LevelListC.get(position).getCode());

                            mSelectListAdapter.setSelectedCode(LevelC);
                            mSelectListAdapter.notifyDataSetChanged();

                            fBinding.findC.setText(LevelListC.get(position).getName());

                            SetupSelectCardState();
                            ShowSelectList(false);

                            RequestBusinessData(true,1);
                        }else{
                            ShowSelectList(false);
                        }
                        break;
                }
            }
        });

        // Only the code and name views of a left row open the details screen, which gets that
        // row's fund code under the extra key "FundCode".
        mRankLeftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.findRankLeftCode || id == R.id.findRankLeftStock){
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("FundCode",mRankLeftAdapter.getData().get(position).getFCode());
                    startActivity(intent);
                }
            }
        });

        // Called last, once both ranking lists and their adapters exist.
        setupSlidingLink();
    }

    /**
     * 设置各级选择标签的点击 同级列表正在显示时隐藏列表
     */
    private void SetupLevelSelect(){
        fBinding.findA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab whose list is already open closes it. openListLevel records
                // which level owns the open list, and 0 means no list is open.
                if (fBinding.findSelectList.getVisibility() == View.VISIBLE && openListLevel == 1){
                    ShowSelectList(false);
                }else {
                    openListLevel = 1;
                    // Shows the cache when it has items, and asks the server for first-level
                    // options (no parent code) when it is empty.
                    if (LevelListA == null || LevelListA.size() <= 0)
                        RequestLevelType(1,null);
                    else
                        SetupSelectItems(1,null);
                }
            }
        });

        fBinding.findB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fBinding.findSelectList.getVisibility() == View.VISIBLE && openListLevel == 2){
                    ShowSelectList(false);
                }else {
                    openListLevel = 2;
                    // The second level needs a chosen first level, so without one a dialog is
                    // shown instead of the list.
                    if (TextUtils.isEmpty(LevelA)){ //先选中上一级查询
                        QMUIDialog Dialog = BasePresenter.create().CreateNormalDialog(getContext(), "提示", "请先完成一级筛选", "好的", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.cancel();
                            }
                        }, null, null);
                        Dialog.show();
                    }else if (LevelListB == null || LevelListB.size() <= 0)
                        RequestLevelType(2,LevelA);
                    else
                        SetupSelectItems(2,null);
                }
            }
        });

        fBinding.findC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fBinding.findSelectList.getVisibility() == View.VISIBLE && openListLevel == 3){
                    ShowSelectList(false);
                }else {
                    openListLevel = 3;
                    if (TextUtils.isEmpty(LevelB)){ //先选中上一级查询
                        QMUIDialog Dialog = BasePresenter.create().CreateNormalDialog(getContext(), "提示", "请先完成二级筛选", "好的", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.cancel();
                            }
                        }, null, null);
                        Dialog.show();
                    }else if (LevelListC == null || LevelListC.size() <= 0)
                        RequestLevelType(3,LevelB);
                    else
                        SetupSelectItems(3,null);
                }
            }
        });
    }

    /**
     * 从接口请求各级分类数据
     * @param level 查询的分类 重要字段
     * @param code 查询分类的Code 重要字段
     */
    private void RequestLevelType(final int level, final String code){
        // onNext passes the result to SetupSelectItems even without a success check. A null result
        // object keeps the old cache there, and the list still opens. On error nothing opens and
        // only a log is written.
        BasePresenter.create().RequestLevelSelect(FindBusinessFragment.this, TAG, level, code, new Observer<ResBusinessLevelType>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"分级筛选连接中");
            }

            @Override
            public void onNext(@NonNull ResBusinessLevelType res) {
                Log.d(TAG,"分级筛选处理中:"+new Gson().toJson(res));
                Log.d(TAG,String.format("%s级筛选:%s",level,new Gson().toJson(res)));
                SetupSelectItems(level,res.getResultObj());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG,String.format("分级筛选请求失败：%s",e.getMessage()));
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"分级筛选连接成功");
            }
        });
    }

    /**
     * 控制筛选列表的显示或隐藏
     * @param canShow 显示或隐藏
     */
    private void ShowSelectList(boolean canShow){
        // bringToFront draws the pop-up list above the chart and ranking lists. Hiding it resets
        // openListLevel, so the next tab tap opens a list rather than closing one.
        if (canShow){
            fBinding.hiddenView.setVisibility(View.VISIBLE);
            fBinding.findSelectList.setVisibility(View.VISIBLE);
            fBinding.findSelectList.bringToFront();
        }else{
            fBinding.hiddenView.setVisibility(View.GONE);
            fBinding.findSelectList.setVisibility(View.GONE);
            openListLevel = 0;
        }
    }

    /**
     * 控制加载动画的显示或隐藏
     * @param canShow 显示或隐藏
     */
    private void ShowLoadingView(boolean canShow){
        if (canShow) {
            fBinding.findLoading.setVisibility(View.VISIBLE);
            fBinding.findLoading.start();
        }
        else {
            fBinding.findLoading.setVisibility(View.GONE);
            fBinding.findLoading.stop();
        }
    }

    /**
     * 重新选择时清空选择项
     * @param LA 一级
     * @param LB 二级
     * @param LC 三级
     */
    private void ReSelected(String LA, String LB, String LC){
        // Caches are cleared only for levels whose new code is empty, and LevelListA is never
        // cleared. For example, ReSelected(a, null, null) empties both the B and C caches, while
        // ReSelected(a, b, null) empties only the C cache.
        LevelA = LA;
        LevelB = LB;
        LevelC = LC;
        if (TextUtils.isEmpty(LB))
            LevelListB.clear();
        if (TextUtils.isEmpty(LC))
            LevelListC.clear();
    }

    /**
     * 设置Select的内容
     * @param level 使用哪一级的分级列表
     * @param newList 新的列表
     */
    private void SetupSelectItems(int level,List<ResBusinessLevelTypeObj> newList){
        // The level is stored in the adapter first, so item clicks index the list shown. A null
        // newList, as tab clicks pass it, reuses the cache unchanged.
        mSelectListAdapter.setSelectedLevel(level);
        switch (level){
            case 1:
                Log.d(TAG,"设置一级选项");
                if (newList != null){
                    LevelListA.clear();
                    LevelListA.addAll(newList);
                }
                // Highlights the code currently chosen at this level. An unset code leaves no row
                // marked.
                mSelectListAdapter.setSelectedCode(LevelA);
                mSelectListAdapter.setList(LevelListA);

                ShowSelectList(true);
                break;
            case 2:
                Log.d(TAG,"设置二级选项");

                if (newList != null){
                    LevelListB.clear();
                    LevelListB.addAll(newList);
                }
                mSelectListAdapter.setSelectedCode(LevelB);
                mSelectListAdapter.setList(LevelListB);

                ShowSelectList(true);
                break;
            case 3:
                Log.d(TAG,"设置三级选项");
                Log.d(TAG,new Gson().toJson(newList));

                if (newList != null) {
                    LevelListC.clear();
                    LevelListC.addAll(newList);
                }
                mSelectListAdapter.setSelectedCode(LevelC);
                mSelectListAdapter.setList(LevelListC);

                ShowSelectList(true);
                break;
        }
    }

    /**
     * 判断各级筛选条件是否已选择并设置对应的UI样式
     */
    private void SetupSelectCardState(){
        // Empty codes get the placeholder text and unselected style. Chosen codes keep the label
        // already set from the default response or from the clicked item, and only change colour
        // and background.
        if (TextUtils.isEmpty(LevelA)){
            fBinding.findA.setText("一级选项");
            fBinding.findA.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
            fBinding.findA.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_unselect_bg));
        }else {
            fBinding.findA.setTextColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));
            fBinding.findA.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_select_bg));
        }

        if (TextUtils.isEmpty(LevelB)){
            fBinding.findB.setText("二级选项");
            fBinding.findB.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
            fBinding.findB.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_unselect_bg));
        }else {
            fBinding.findB.setTextColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));
            fBinding.findB.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_select_bg));
        }

        if (TextUtils.isEmpty(LevelC)){
            fBinding.findC.setText("三级选项");
            fBinding.findC.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
            fBinding.findC.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_unselect_bg));
        }else {
            fBinding.findC.setTextColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));
            fBinding.findC.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.find_fund_select_bg));
        }
    }

    /**
     * 根据三级筛选分类信息请求排行榜
     * @param reSet 重置
     * @param currentPage 新的page
     */
    private void RequestBusinessData(boolean reSet,int currentPage){
        // Without a third-level code nothing is requested and the spinner is not shown.
        if (TextUtils.isEmpty(LevelC))
            return;

        // Only a reset also refetches the index chart, while load-more pages ask only for ranking
        // rows.
        if (reSet) {
            //查询行业指数
            BasePresenter.create().RequestBusinessChart(this, TAG, LevelC, new Observer<ResBusinessChart>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG,"行业指数图连接中");
                }

                @Override
                public void onNext(@NonNull ResBusinessChart res) {
                    Log.d(TAG,"行业指数图处理中");
                    if (res.isSuccess() && res.getResultObj() != null && res.getResultObj().size() > 0){
                        // The chart points are cleared before the new series is added, so a new
                        // category replaces the old curve. The maximum starts at 0: for closes
                        // 1.2, 1.5 and 1.3 the chart gets max 1.5 over 3 items, and if every close
                        // is negative the max stays 0.
                        float max = 0f;
                        mChartView.getChartDataList().clear();
                        for (ResBusinessChartObj resObj:
                                res.getResultObj()) {
                            mChartView.AddData(resObj.getClose(), resObj.getPublishDate());
                            max = Math.max(max, resObj.getClose());
                        }
                        mChartView.setMaxV_ItemSize(max, res.getResultObj().size());
                        mChartView.isInitData();
                    }else{
                        Log.d(TAG,"行业指数图空");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG, String.format("行业指数图连接失败:%s",e.getMessage()));
                }

                @Override
                public void onComplete() {
                    Log.d(TAG,"行业指数图连接成功");
                }
            });
        }

        ShowLoadingView(true);
        // Requests pages of 10 rows for LevelC.
        BasePresenter.create().RequestBusinessRank(this, TAG, LevelC, currentPage, 10, new Observer<ResBusinessRank>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG,"行业排行榜连接中");
            }

            @Override
            public void onNext(@NonNull ResBusinessRank res) {
                Log.d(TAG,"行业排行榜处理中");
                // Cleared on any reply so the next bottom reached can request again.
                isLoadingMore = false;
                if (res.isSuccess() && res.getResultObj() != null){
                    // Stored only on success, so a failed page leaves the page number unchanged
                    // and a retry asks for the same page.
                    rankObj = res.getResultObj();
                    if (rankObj.getPageInfo() != null && rankObj.getPageInfo().size() > 0){
                        // Both adapters get the same rows in the same order, so left and right
                        // rows stay aligned. A reset replaces them, and any other page is appended
                        // row by row.
                        if (reSet){
                            mRankLeftAdapter.setList(rankObj.getPageInfo());
                            mRankRightAdapter.setList(rankObj.getPageInfo());
                        }else{
                            for (ResBusinessRankInfo rankInfo:
                                 rankObj.getPageInfo()) {
                                mRankLeftAdapter.addData(rankInfo);
                                mRankRightAdapter.addData(rankInfo);
                            }
                        }
                    }else if (reSet){
                        // An empty first page still replaces the rows of the category before.
                        mRankLeftAdapter.setList(null);
                        mRankRightAdapter.setList(null);
                    }

                    // The load-more state is set after the rows, because setList resets it.
                    // If currentPage equals pageCount, load-more ends on both lists. If more pages
                    // remain it only completes, e.g. page 2 of 3. When currentPage is above
                    // pageCount, neither call is made.
                    if (rankObj.getCurrentPage() == rankObj.getPageCount()){
                        mRankLeftAdapter.getLoadMoreModule().loadMoreEnd();
                        mRankRightAdapter.getLoadMoreModule().loadMoreEnd();
                    }else if (rankObj.getPageCount() > rankObj.getCurrentPage()){
                        mRankLeftAdapter.getLoadMoreModule().loadMoreComplete();
                        mRankRightAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{
                    Log.d(TAG,res.getMessage() + "或空Res");
                    // This check only writes a log, and both lists are then marked failed.
                    if (rankObj != null && currentPage > rankObj.getPageCount()){
                        Log.d(TAG,"无更多数据");
                    }
                    // The lists leave the loading state, so the page can be asked for again.
                    mRankLeftAdapter.getLoadMoreModule().loadMoreFail();
                    mRankRightAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                isLoadingMore = false;
                Log.d(TAG,String.format("行业排行榜连接失败:%s",e.getMessage()));
                // The lists leave the loading state, so the page can be asked for again.
                mRankLeftAdapter.getLoadMoreModule().loadMoreFail();
                mRankRightAdapter.getLoadMoreModule().loadMoreFail();
                ShowLoadingView(false);
            }

            // On success the spinner is hidden only here and not in onNext.
            @Override
            public void onComplete() {
                Log.d(TAG,"行业排行榜连接成功");
                ShowLoadingView(false);
            }
        });
    }

    /**
     * 排行榜数据滑动连接
     */
    private void setupSlidingLink(){
        // The header scroll view and the right-hand scroll view copy each other's position, so the
        // header columns line up with the right rows.
        fBinding.findScrollTag.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int x, int y, int oldX, int oldY) {
                fBinding.findRightScroll.scrollTo(x, y);
            }
        });

        fBinding.findRightScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int x, int y, int oldX, int oldY) {
                fBinding.findScrollTag.scrollTo(x, y);
            }
        });

        // Outside loading, a scroll is mirrored only while this list is being dragged or is
        // settling, so shifts made while it is idle are not copied. While its load-more runs,
        // every scroll is passed on.
        fBinding.findLeftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;

                if (!mRankLeftAdapter.getLoadMoreModule().isLoading()){
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                        fBinding.findRightRecycler.scrollBy(dx,dy);
                }else{
                    fBinding.findRightRecycler.scrollBy(dx,dy);
                }
                isFollowing = false;
            }
        });

        // Same rule in the other direction, from the right list to the left one.
        fBinding.findRightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;

                if (!mRankRightAdapter.getLoadMoreModule().isLoading()){
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                        fBinding.findLeftRecycler.scrollBy(dx,dy);
                }else{
                    fBinding.findLeftRecycler.scrollBy(dx,dy);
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
        // When only one list has entered the loading state, the other is put into it too, so both
        // footers show loading together.
        if (mRankLeftAdapter.getLoadMoreModule().isLoading() && !mRankRightAdapter.getLoadMoreModule().isLoading()){
            mRankRightAdapter.getLoadMoreModule().loadMoreToLoading();
        }else if (mRankRightAdapter.getLoadMoreModule().isLoading() && !mRankLeftAdapter.getLoadMoreModule().isLoading()){
            mRankLeftAdapter.getLoadMoreModule().loadMoreToLoading();
        }
        if (isLoadingMore)
            return;
        isLoadingMore = true;

        // Without a successful page yet, page 1 is requested with a reset, which also loads the
        // chart. Otherwise, for example with currentPage 2, page 3 is requested and appended.
        if (rankObj == null){
            RequestBusinessData(true,1);
        }else{
            RequestBusinessData(false,rankObj.getCurrentPage() + 1);
        }
    }
}
