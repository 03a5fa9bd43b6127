/*
 * Shows a fund app's home screen: an advert banner, a grid of indexes, a tab strip for the chosen
 * index, a two-part ranking list that loads page by page from the server, and a fund-code search
 * box with live suggestions. Start-up runs as a chain: onCreateView calls InitToken, which fetches
 * a token when none is stored and then calls InitRequest, which renews an expired token and then
 * calls InitAdv, whose icon reply picks the first index and tab and loads page one through
 * InitRankList. iconType, tabType and mRiseDownState are read by every ranking request, so the
 * grid, the tabs, the seven sort buttons and onLoadMore each set them before calling InitRankList.
 * The left name list and the right data list always get the same rows, and scroll listeners plus
 * the isFollowing and isLoadingMore flags keep them in step.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.annotation.SuppressLint;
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
import com.ixrolix.ncfundscreenapp.databinding.FragmentSyBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.HomeRankListAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.HomeRankNameAdapter;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResCheckFundInfo;
import com.ixrolix.ncfundscreenapp.response.ResHomeIcon;
import com.ixrolix.ncfundscreenapp.response.ResHomeIconTab;
import com.ixrolix.ncfundscreenapp.response.ResHomeRank;
import com.ixrolix.ncfundscreenapp.response.ResHomeRankInfo;
import com.ixrolix.ncfundscreenapp.response.ResHomeRankObj;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.HomeIconAdapter;
import com.ixrolix.ncfundscreenapp.tools.IHScrollViewListener;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.ixrolix.ncfundscreenapp.tools.UpdateAppIfs;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Implements OnLoadMoreListener so that both rank adapters send their bottom-reached events to the
 * single onLoadMore below, which turns them into one page request.
 */
public class SyFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Log tag, also passed as the tag argument to every BasePresenter request and to the version
     * check.
     */
    private final String TAG = "MainPageFrag";

    private FragmentSyBinding fBinding;
    /**
     * Created once in onCreateView, before InitToken starts the requests whose replies reach
     * InitTabs, which reuses it for every tab.
     */
    private QMUITabBuilder qmuiTabBuilder;
    private CheckFundListAdapter mCheckFundListAdapter;

    /**
     * Both adapters receive each ranking row in the same order, so position n in the left name
     * list and position n in the right list are the same fund.
     */
    private HomeRankNameAdapter leftListAdapter;
    private HomeRankListAdapter rightListAdapter;

    /**
     * Last successful ranking reply. Its current page decides which page onLoadMore asks for next.
     * It stays null until the first reply, and onLoadMore treats null as a reason to ask for page
     * one again.
     */
    private ResHomeRankObj rankObj;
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
     * Built from the icon reply in InitAdv and null until then; the grid, tab, help and load-more
     * handlers read its list and count on that reply having arrived.
     */
    private HomeIconAdapter mGridAdapter;
    /**
     * Set by a suggestion tap just before it writes the code into the search box, so the text
     * change caused by that write hides the suggestions instead of asking for new ones.
     */
    private boolean isClicked = false;
    /**
     * The suggestion request in flight. The next text change drops it, so a late reply never shows
     * suggestions for older text.
     */
    private Disposable checkRequest;
    /**
     * iconType holds either the selected index's AdId or one of the sort-button codes 9 to 15, and
     * tabType holds the selected tab's TId; onLoadMore reuses both, so later pages follow whatever
     * was chosen last.
     */
    private int iconType, tabType; // 请求指数类型
    /**
     * Used to ignore a tap on the grid entry or tab that is already selected; InitTabs puts
     * tabPosition back to 0 because it always selects the first tab.
     */
    private int iconPosition = 0, tabPosition = 0; // 选择指数类型和Tab索引
    /**
     * Order sent with every ranking request. Each index or tab switch puts it back to 1; a sort
     * button sends 0 when its tag is 1 and sends 1 otherwise.
     */
    private int mRiseDownState = 1; // 涨跌幅初始状态
    /**
     * When true, InitRiseDownImg puts all seven sort buttons back to tag 1. When false, it flips
     * only the button just tapped. The grid and tab handlers and the icon reply set it to true;
     * the sort buttons set it to false.
     */
    private boolean isResetRiseDown = true; // 是否重置涨跌幅图标
    /**
     * Code (9 to 15) of the last sort button that InitRiseDownImg flipped, or -1 when there is
     * none, so that a tap on a different button can put this one back to tag 1.
     */
    private int changeRiseDown = -1; // 跟随图标ID全局变量

    /**
     * Bundle keys for the two strings that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1"; // the fragment initialization parameters
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why values
     * come in through the arguments Bundle and not through constructor parameters.
     */
    public SyFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle, which the framework keeps when it re-creates
     * the fragment; onCreate reads them back out.
     */
    public static SyFragment newInstance(String param1, String param2) {
        SyFragment fragment = new SyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        fBinding = FragmentSyBinding.inflate(inflater, container, false);
        // Must run before InitOnClicked, which sets click listeners on the adapters that InitViews
        // creates.
        InitViews();
        // 初始化TabAdapter
        fBinding.homeFragCenterTab.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE);
        qmuiTabBuilder = fBinding.homeFragCenterTab.tabBuilder();
        // In each pair, the first colour and the first text size are for unselected tabs and the
        // second are for the selected tab.
        qmuiTabBuilder.setColor(ContextCompat.getColor(getContext(), R.color.rankFundNameTag), ContextCompat.getColor(getContext(), R.color.mainBlue));
        qmuiTabBuilder.setTextSize(QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 16));
        // 先更新Token，初始化Requset
        InitToken();
        InitOnClicked();
        // The version check runs alongside the token chain and does not wait for it. When it calls
        // starUpdate, a download starts only if UpdatePerm returns true, and the download id then
        // goes to the activity's UpdateListener.
        BasePresenter.create().ToCheckVersion(false, new UpdateAppIfs() {
            @Override
            public void starUpdate(String updateUrl, String versionName) {
                // ToCheckVersion passes the download URL and the version, which UpdatePerm stores
                // for DownLoadApp.
                if (BasePresenter.create().UpdatePerm(updateUrl, versionName, (BaseActivity) getActivity(), TAG)) {
                    long updateId = BasePresenter.create().DownLoadApp((BaseActivity) getActivity());
                    Toast.makeText(getContext(), "更新下载中...", Toast.LENGTH_SHORT).show();
                    ((BaseActivity) getActivity()).UpdateListener(updateId);
                }
            }
        }, TAG, (BaseActivity) getActivity());
        return fBinding.getRoot();
    }

    private void InitViews() {
        // Top padding equal to the status bar height keeps the app bar's content below the status
        // bar.
        fBinding.homeFragAppBar.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getContext()), 0, 0);
        fBinding.mainLoading.setColor(ContextCompat.getColor(getContext(), R.color.fundTopBg));
        fBinding.mainLoading.setSize(100);
        // 设置监测列表
        fBinding.homeFragCheckList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCheckFundListAdapter = new CheckFundListAdapter(R.layout.check_fund_item);
        fBinding.homeFragCheckList.setAdapter(mCheckFundListAdapter);
        // 设置数据列表
        fBinding.rankLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        fBinding.rankRight.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both rank adapters start with their own empty lists; InitRankList fills them together.
        leftListAdapter = new HomeRankNameAdapter(R.layout.rank_lsit_left_layout, new ArrayList<>());
        rightListAdapter = new HomeRankListAdapter(R.layout.rank_list_right_layout, new ArrayList<>());
        // Both adapters register this fragment, so reaching the end of either list calls
        // onLoadMore.
        leftListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        rightListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        fBinding.rankLeft.setAdapter(leftListAdapter);
        fBinding.rankRight.setAdapter(rightListAdapter);
        // 设置列表滑动联动
        setupSlidingLink();
        // The sort buttons start as rising (tag 1), so a tap before the first ranking has a tag.
        InitRiseDownImg();
        // Live suggestions: each text change cancels the previous request, then either hides the
        // list or asks the server for funds that match the trimmed text.
        fBinding.homeFragSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel comes before the empty check, so clearing the box also stops a
                // pending reply from opening the list again.
                if (checkRequest != null) checkRequest.dispose();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // A change caused by a suggestion tap writes a complete code; asking for
                    // suggestions for it would reopen the list that the tap just closed.
                    if (isClicked) {
                        isClicked = false;
                        setupCheckFundList(false, fBinding.homeFragCheckList, mCheckFundListAdapter);
                    } else {
                        BasePresenter.create().RequestCheckFund(SyFragment.this, TAG, s.toString().trim(), new Observer<ResCheckFund>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                checkRequest = d;
                                Log.d(TAG, "检索连接中");
                            }

                            @Override
                            public void onNext(@NonNull ResCheckFund resCheckFund) {
                                Log.d(TAG, "检索处理中");
                                // A failed reply hides the list instead of leaving older
                                // suggestions on screen.
                                if (resCheckFund.isSuccess()) {
                                    setupCheckFundList(true, fBinding.homeFragCheckList, mCheckFundListAdapter);
                                    // setList replaces the whole suggestion list, so rows from
                                    // earlier text do not remain.
                                    mCheckFundListAdapter.setList(resCheckFund.getResultObj());
                                } else {
                                    setupCheckFundList(false, fBinding.homeFragCheckList, mCheckFundListAdapter);
                                }
                            }

                            // A network error leaves the suggestion list as it was.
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

                } else {
                    setupCheckFundList(false, fBinding.homeFragCheckList, mCheckFundListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A new token is requested only when the stored value equals SpTool.DefValue. InitRequest then
     * runs after that reply completes, or runs at once when a token is already stored.
     */
    private void InitToken() {
        // 从SharePreference检查Token；
        if (SpTool.SpToolInstance(getContext()).GetValue(SpTool.TokenName).equals(SpTool.DefValue)) {
            // 不存在Token则请求Token
            BasePresenter.create().RequestToken(SyFragment.this, TAG, new Observer<ResToken>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG, "Token连接中");
                }

                @Override
                public void onNext(@NonNull ResToken resToken) {
                    Log.d(TAG, "Token处理中");
                    // Nothing is saved when the reply reports failure, but onComplete still goes
                    // on to InitRequest.
                    if (resToken.isSuccess()) {
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.TokenName, resToken.getResultObj().getAccess_token());
                    } else {
                        Log.d(TAG, "Token处理失败");
                        Log.d(TAG, resToken.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // onError does not call InitRequest, so after a failed token request the
                    // start-up chain stops here.
                    Log.d(TAG, "Token连接失败");
                    Log.d(TAG, e.getMessage());
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "Token连接成功");
                    // Placed in onComplete, after onNext has saved the token, so the requests that
                    // InitRequest starts can read the new token.
                    InitRequest();
                }
            });
        } else {
            // 存在Token则直接使用
            InitRequest();
        }
    }

    /**
     * Shows the loading view, then calls InitAdv at once when CheckToken accepts the stored token,
     * or only after a fresh token has been saved otherwise. The token callbacks here or the
     * ranking request's callbacks hide the loading view again.
     */
    @SuppressLint("CheckResult")
    private void InitRequest() {
        // 初始化请求，请求顺序，token1，广告图2，指数3，排行榜4
        ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
        // 判断Token是否过期，未过期不需要重新获取
        if (((BaseActivity) getActivity()).CheckToken(getActivity().getApplicationContext())) {
            InitAdv();
        } else {
            BasePresenter.create().RequestToken(SyFragment.this, TAG, new Observer<ResToken>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG, "连接Token");
                }

                @Override
                public void onNext(@NonNull ResToken resToken) {
                    Log.d(TAG, "处理Token");
                    if (resToken.isSuccess()) {
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.TokenName, resToken.getResultObj().getAccess_token());
                        // InitAdv runs only after a successful save, so a failed token reply shows
                        // its message and loads nothing.
                        InitAdv();
                    } else {
                        // onComplete still runs after this toast and hides the loading view.
                        Toast.makeText(getContext(), resToken.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "连接Token失败");
                    ((BaseActivity) getActivity()).setupLoading(false, fBinding.mainLoading);
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "连接Token成功");
                    ((BaseActivity) getActivity()).setupLoading(false, fBinding.mainLoading);
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void InitOnClicked() {
        // requestFocus succeeds only on a focusable view, so both focusable flags are set before
        // asking for focus and showing the keyboard.
        fBinding.homeFragSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "点击了输入框");
                fBinding.homeFragSearch.setFocusable(true);
                fBinding.homeFragSearch.setFocusableInTouchMode(true);
                fBinding.homeFragSearch.requestFocus();
                QMUIKeyboardHelper.showKeyboard(fBinding.homeFragSearch, 0);
            }
        });
        // A row of the name list opens the details screen with that row's fund code under the
        // extra key "FundCode".
        leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent toFundDetails = new Intent(getActivity(), DetailsActivity.class);
                ResHomeRankInfo fListRank = leftListAdapter.getData().get(position);
                toFundDetails.putExtra("FundCode", fListRank.getFCode());
                startActivity(toFundDetails);
            }
        });
        // The tag holds the banner's link, set by the ad reply. The fallback banner sets no tag,
        // so a tap then does nothing unless an earlier reply left one.
        fBinding.homeFragAdvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fBinding.homeFragAdvImg.getTag() != null) {
                    // 根据广告链接跳转至Web加载
                    String url = (String) fBinding.homeFragAdvImg.getTag();
                    // A link that is present but empty opens nothing.
                    if (!TextUtils.isEmpty(url)) {
                        Intent toFundWeb = new Intent(getActivity(), WebActivity.class);
                        toFundWeb.putExtra("FundWebPath", url);
                        startActivity(toFundWeb);
                    }
                }
            }
        });
        // Index switch. It is ignored when the icon list is missing or the same entry is tapped
        // again. Otherwise it records the position, takes the index's AdId and its first tab,
        // rebuilds the tabs and loads page one of the new ranking.
        fBinding.homeFragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断适配器对象为空或不需要切换跳过代码
                if (mGridAdapter.getListInfo() == null || iconPosition == position) {
                    return;
                } else {
                    // 定义为全局变量，以便开关互斥的识别
                    iconPosition = position;
                    // 记录请求指数类型代码
                    iconType = mGridAdapter.getListInfo().get(position).getAdId();
                    // The title shown above the ranking is whatever the grid adapter returns for
                    // this position, cast to String.
                    fBinding.homeFragRankText.setText((String) mGridAdapter.getItem(position));
                    // 默认选择第一TabName
                    tabType = mGridAdapter.getListInfo().get(position).getTList().get(0).getTId();
                    // InitTabs also sets tabPosition back to 0, so the first tab counts as
                    // selected.
                    InitTabs(position);
                    // 加载动画打开
                    ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                    // A new index resets all sort buttons to rising when its first page arrives,
                    // and asks for rising order from that page on.
                    isResetRiseDown = true;
                    // The request below reads mRiseDownState at once, while InitRiseDownImg only
                    // resets it when the reply arrives, so it is set here as well.
                    mRiseDownState = 1;
                    // 刷新排行榜
                    InitRankList(iconType, tabType, 1, true);
                }
            }
        });
        // Suggestion tap. The fund code is the info text before its first space; for example
        // "123456 ABC" gives "123456". The code goes into the box, the list is hidden, and the
        // keyboard is hidden if it is showing.
        mCheckFundListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ResCheckFundInfo item = mCheckFundListAdapter.getData().get(position);
                int index = item.getFundInfo().indexOf(" ");
                String fundCode = item.getFundInfo().substring(0, index);
                // Must be set before setText, because setText calls onTextChanged synchronously
                // and that is where the flag is read and cleared.
                isClicked = true;
                fBinding.homeFragSearch.setText(fundCode);
                setupCheckFundList(false, fBinding.homeFragCheckList, mCheckFundListAdapter);
                if (QMUIKeyboardHelper.isKeyboardVisible(getActivity())) {
                    QMUIKeyboardHelper.hideKeyboard(fBinding.homeFragSearch);
                }
            }
        });
        // The search button opens the details screen for the typed code; with an empty or blank
        // box it does nothing.
        fBinding.homeFragSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fBinding.homeFragSearch.getText().toString().trim())) {
                    setupCheckFundList(false, fBinding.homeFragCheckList, mCheckFundListAdapter);
                    Intent toFundDetails = new Intent(getActivity(), DetailsActivity.class);
                    toFundDetails.putExtra("FundCode", fBinding.homeFragSearch.getText().toString().trim());
                    startActivity(toFundDetails);
                }
            }
        });
        // Tab switch. Only a tab other than tabPosition reloads: the handler takes that tab's TId
        // and the selected index's AdId, sets the sort order back to rising and loads page one.
        fBinding.homeFragCenterTab.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView tabView, int index) {
                if (tabPosition != index) {
                    // 记录Tab位置
                    tabPosition = index;
                    // 更新TabId
                    tabType = mGridAdapter.getListInfo().get(iconPosition).getTList().get(index).getTId();
                    // The sort icons are reset below, so the tab lists the index's own ranking
                    iconType = mGridAdapter.getListInfo().get(iconPosition).getAdId();
                    // 打开APP加载动画
                    ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                    isResetRiseDown = true;
                    mRiseDownState = 1;
                    // 刷新排行榜
                    InitRankList(iconType, tabType, 1, true);
                    Log.d(TAG, String.format("查询排行:%s；类型:%s", mGridAdapter.getListInfo().get(iconPosition).getTitle(), mGridAdapter.getListInfo().get(iconPosition).getTList().get(index).getTypeName()));
                    // Returning false lets the segment select the new tab; returning true for the
                    // tab that is already selected stops the segment from handling the click.
                    return false;
                } else {
                    return true;
                }
            }
        });
        // Help icon: shows the selected index's remark in a dialog that closes on a back press or
        // a tap outside it.
        fBinding.homeFragAskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIDialog.MessageDialogBuilder mDialogBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                mDialogBuilder.setCancelable(true);
                mDialogBuilder.setCanceledOnTouchOutside(true);
                mDialogBuilder.setMessage(mGridAdapter.getListInfo().get(iconPosition).getRemark());
                mDialogBuilder.show();
            }
        });
        // Sort button with code 9; the buttons below repeat this with codes 10 to 15. A tap on a
        // button with tag 1 asks for order 0, and any other tag asks for 1. Only InitRiseDownImg
        // flips the tag, once the first page arrives, so after a failed request the tag is
        // unchanged and the next tap asks for the same order again.
        fBinding.dayRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 9;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.dayRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                // Example: with the day tag at 1, this asks for type 9, the current tabType, page
                // 1 and order 0. On success the day tag becomes 0 and changeRiseDown becomes 9.
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern as the day button, with code 10.
        fBinding.weekRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 10;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.weekRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern, with code 11.
        fBinding.monthRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 11;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.monthRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern, with code 12.
        fBinding.seasonRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 12;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.seasonRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern, with code 13.
        fBinding.halfYearRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 13;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.halfYearRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern, with code 14.
        fBinding.yearRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 14;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.yearRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });
        // Same pattern, with code 15.
        fBinding.scaleRankRoteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载动画打开
                ((BaseActivity) getActivity()).setupLoading(true, fBinding.mainLoading);
                iconType = 15;
                // 更新涨跌幅查询状态
                if ((Integer) fBinding.scaleRankRoteImg.getTag() == 1) {
                    // 从涨的条件变成跌的条件
                    mRiseDownState = 0;
                } else {
                    // 从跌的条件变成涨的条件
                    mRiseDownState = 1;
                }
                isResetRiseDown = false;
                InitRankList(iconType, tabType, 1, true);
            }
        });

    }

    // 初始化广告图
    private void InitAdv() {
        // 获取广告图；
        BasePresenter.create().RequestAdv(SyFragment.this, TAG, 1, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG, "连接Adv");
            }

            @Override
            public void onNext(@NonNull ResAdvList resAdvList) {
                Log.d(TAG, "处理Adv");
                // Only the first advert of the reply is shown. It is loaded with both the memory
                // cache and the disk cache off, so each load fetches the picture again. Its app
                // URL goes into the tag that the banner tap reads.
                if (resAdvList.isSuccess() && resAdvList.getResultObj() != null && resAdvList.getResultObj().size() > 0) {
                    Glide.with(getContext())
                            .load(resAdvList.getResultObj().get(0).getImg())
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(fBinding.homeFragAdvImg);
                    fBinding.homeFragAdvImg.setTag(resAdvList.getResultObj().get(0).getAppUrl());
                } else {
                    // Fallback when the reply fails or holds no adverts: a bundled banner
                    // drawable, with the tag left as it was.
                    Glide.with(getContext())
                            .load(ContextCompat.getDrawable(getContext(), R.drawable.banner_img))
                            .fitCenter()
                            .into(fBinding.homeFragAdvImg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "连接Adv失败");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "连接Adv成功");
            }
        });

        // The icon request runs alongside the advert request, not after it. Its reply builds the
        // grid and the first index's tabs, takes iconType and tabType from that index's first tab
        // and loads page one. iconPosition is not reset here.
        BasePresenter.create().ReqHomeIconInfo(((BaseActivity) getActivity()), TAG, new Observer<ResHomeIcon>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG, "Icon连接中");
            }

            @Override
            public void onNext(@NonNull ResHomeIcon resHomeIcon) {
                Log.d(TAG, "Icon处理中");
                if (resHomeIcon.isSuccess() && resHomeIcon.getResultObj() != null) {
                    // 设置请求Type和TabType
                    // iconType和TabType用来记录当前请求指数类型用于翻页请求的首参数
                    mGridAdapter = new HomeIconAdapter(getContext(), resHomeIcon.getResultObj());
                    fBinding.homeFragGridView.setAdapter(mGridAdapter);
                    // InitTabs reads mGridAdapter, so the adapter is assigned before this call.
                    InitTabs(0);
                    iconType = mGridAdapter.getListInfo().get(0).getAdId();
                    tabType = mGridAdapter.getListInfo().get(0).getTList().get(0).getTId();
                    // With this set, the first page's reply puts every sort button back to tag 1.
                    isResetRiseDown = true;
                    // 请求排行榜
                    InitRankList(iconType, tabType, 1, true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, String.format("连接Icon失败：%s", e.getMessage()));
                // A 401, recognised by this exact message text, sets the stored token back to
                // SpTool.DefValue and runs InitToken again. That fetches a new token and then
                // repeats InitRequest and InitAdv.
                if ("发生未知异常:HTTP 401 Unauthorized".equals(e.getMessage())) {
                    SpTool.SpToolInstance(getContext()).SaveValue(SpTool.TokenName, SpTool.DefValue);
                    InitToken();
                }
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "连接Icon成功");
            }
        });
    }

    /**
     * 设置排行榜滑动联动
     */
    private void setupSlidingLink() {
        // The two horizontal scroll views copy each other's offset, so both horizontally scrolled
        // areas stay at the same x and y.
        fBinding.rankParentScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int x, int y, int oldX, int oldY) {
                fBinding.rankScroll.scrollTo(x, y);
            }
        });
        fBinding.rankScroll.setScrollViewListener(new IHScrollViewListener() {
            @Override
            public void OnScrollViewChange(int x, int y, int oldX, int oldY) {
                fBinding.rankParentScroll.scrollTo(x, y);
            }
        });
        // Vertical follow: a scroll of the left list is repeated on the right list. The right
        // list's listener is called during that scrollBy; because isFollowing is set around it,
        // that listener returns at once instead of scrolling the left list back.
        fBinding.rankLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                if (!leftListAdapter.getLoadMoreModule().isLoading()) {
                    // Outside load-more, only scrolls that happen while the list is dragged or
                    // settling are copied; onScrolled calls made while the list is idle, such as
                    // after a layout pass, are left alone.
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.rankRight.scrollBy(dx, dy);
                    }
                } else {
                    fBinding.rankRight.scrollBy(dx, dy);
                }
                isFollowing = false;
            }
        });
        // Same as the left-list listener, with the two lists' roles swapped.
        fBinding.rankRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFollowing)
                    return;
                isFollowing = true;
                if (!rightListAdapter.getLoadMoreModule().isLoading()) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        fBinding.rankLeft.scrollBy(dx, dy);
                    }
                } else {
                    fBinding.rankLeft.scrollBy(dx, dy);
                }
                isFollowing = false;
            }
        });
    }

    /**
     * 刷新排行榜
     *
     * @param IconType icon类型
     * @param TabType  Tab类型
     * @param page     请求页
     * @param isInit   是否刷新列表(仅用于初始化与切换指数或类型使用)
     */
    private void InitRankList(int IconType, int TabType, int page, boolean isInit) {
        // Requests one page for the given type, tab and page, using the current mRiseDownState. A
        // successful reply replaces both lists when isInit is set and appends to them otherwise,
        // then sets the load-more state from the page numbers. A failed reply or an error marks
        // load-more as failed.
        BasePresenter.create().ReqHomeRankInfo((BaseActivity) getActivity(), IconType, TabType, page, mRiseDownState, TAG, new Observer<ResHomeRank>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG, String.format("排行榜(%d, %d)连接中", IconType, TabType));
            }

            @Override
            public void onNext(@NonNull ResHomeRank resHomeRank) {
                Log.d(TAG, String.format("排行榜(%d, %d)处理中", IconType, TabType));
                // Cleared on every reply, successful or not, so the next time a list reaches its
                // end it can ask again.
                isLoadingMore = false;
                if (resHomeRank.isSuccess() && resHomeRank.getResultObj() != null) {
                    rankObj = resHomeRank.getResultObj();
                    // With isInit the lists are cleared only on a successful reply, so a switch
                    // whose request fails keeps showing the old rows.
                    if (isInit) {
                        // 初始化或切换指数基金，清空现有数据加载新数据
                        leftListAdapter.getData().clear();
                        rightListAdapter.getData().clear();
                        leftListAdapter.notifyDataSetChanged();
                        rightListAdapter.notifyDataSetChanged();
                        // Load-more is switched back on for each new ranking, whatever state the
                        // previous ranking left.
                        leftListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        rightListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Runs here, when the reply arrives, so the buttons change only once the
                        // new order is on screen: on a reset all go back to tag 1, and after a
                        // sort tap only the tapped one flips.
                        InitRiseDownImg();
                    }
                    if (rankObj.getPageInfo() != null && rankObj.getPageInfo().size() > 0) {
                        // Each row goes into both adapters in the same order, which keeps the
                        // positions paired.
                        for (ResHomeRankInfo item : rankObj.getPageInfo()) {
                            leftListAdapter.addData(item);
                            rightListAdapter.addData(item);
                        }
                    }
                    // 数据处理，判断是否加载完成 (after the rows are added: on empty lists
                    // loadMoreEnd and loadMoreComplete do nothing)
                    if (rankObj.getCurrentPage() == rankObj.getPageCount()) {
                        // Example: on page 5 of 5 both lists show their end and stop asking for
                        // pages.
                        leftListAdapter.getLoadMoreModule().loadMoreEnd();
                        rightListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        // Example: page 1 of 5 ends loading normally, and the next time a list
                        // reaches its end it asks for page 2. A current page above the page count
                        // calls neither method.
                        if (rankObj.getPageCount() > rankObj.getCurrentPage()) {
                            leftListAdapter.getLoadMoreModule().loadMoreComplete();
                            rightListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    Log.d(TAG, String.format("%s或空Res", resHomeRank.getMessage()));
                    // The lists leave the loading state, so the page can be asked for again.
                    leftListAdapter.getLoadMoreModule().loadMoreFail();
                    // Both lists leave the loading state together, so their footers match.
                    rightListAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            // onComplete does not run after onError, so the error path itself clears the flag and
            // hides the loading view.
            @Override
            public void onError(@NonNull Throwable e) {
                isLoadingMore = false;
                Log.d(TAG, "排行榜连接失败");
                ((BaseActivity) getActivity()).setupLoading(false, fBinding.mainLoading);
                leftListAdapter.getLoadMoreModule().loadMoreFail();
                rightListAdapter.getLoadMoreModule().loadMoreFail();
            }

            // Hides the loading view after a normal end; on the first page of a new ranking this
            // is the point where the screen stops showing it.
            @Override
            public void onComplete() {
                Log.d(TAG, "排行榜连接成功");
                ((BaseActivity) getActivity()).setupLoading(false, fBinding.mainLoading);
            }
        });

    }

    /**
     * 加载更多事件
     */
    @SuppressLint("CheckResult")
    @Override
    public void onLoadMore() {
        // Each list keeps its own load-more state. When one enters loading, the other is put into
        // loading too, so both show the footer together. loadMoreToLoading calls this method
        // again, and the isLoadingMore check below turns that call into a no-op.
        if (leftListAdapter.getLoadMoreModule().isLoading() && !rightListAdapter.getLoadMoreModule().isLoading()) {
            rightListAdapter.getLoadMoreModule().loadMoreToLoading();
        } else if (rightListAdapter.getLoadMoreModule().isLoading() && !leftListAdapter.getLoadMoreModule().isLoading()) {
            leftListAdapter.getLoadMoreModule().loadMoreToLoading();
        }
        if (isLoadingMore)
            return;
        isLoadingMore = true;
        // No ranking has arrived yet, so this starts again from page one of the first index and
        // its first tab. It relies on the icon reply having set mGridAdapter.
        if (rankObj == null) {
            iconType = mGridAdapter.getListInfo().get(0).getAdId();
            tabType = mGridAdapter.getListInfo().get(0).getTList().get(0).getTId();
            isResetRiseDown = true;
            InitRankList(iconType, tabType, 1, true);
        } else {
            // Asks for the page after the last reply's current page (for example, current 2 gives
            // page 3), with the present iconType, tabType and order, and appends it without
            // clearing.
            InitRankList(iconType, tabType, rankObj.getCurrentPage() + 1, false);
        }
    }

    /**
     * 切换指数时，初始化Tab
     *
     * @param index 当前指数在Icon列表中的位置
     */
    private void InitTabs(int index) {
        // Rebuilds the tab strip from the index's tab list, one tab per entry, then selects the
        // first tab and records tabPosition as 0. Existing tabs are removed with reset only when
        // there are some.
        fBinding.homeFragCenterTab.selectTab(0);
        if (fBinding.homeFragCenterTab.getTabCount() > 0) {
            fBinding.homeFragCenterTab.reset();
        }
        for (ResHomeIconTab item : mGridAdapter.getListInfo().get(index).getTList()) {
            // One builder is reused, and only its text changes from tab to tab.
            qmuiTabBuilder.setText(item.getTypeName());
            fBinding.homeFragCenterTab.addTab(qmuiTabBuilder.build(getContext()));
        }
        fBinding.homeFragCenterTab.notifyDataChanged();
        fBinding.homeFragCenterTab.selectTab(0);
        tabPosition = 0;
    }

    /**
     * 刷新涨跌幅图标
     */
    private void InitRiseDownImg() {
        // Called when a first page arrives. The reset branch puts all seven buttons back to tag 1
        // with drawable rank_1, forgets the last sorted button and sets the order back to 1.
        if (isResetRiseDown) {
            fBinding.dayRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.dayRankRoteImg.setTag(1);

            fBinding.weekRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.weekRankRoteImg.setTag(1);

            fBinding.monthRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.monthRankRoteImg.setTag(1);

            fBinding.seasonRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.seasonRankRoteImg.setTag(1);

            fBinding.halfYearRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.halfYearRankRoteImg.setTag(1);

            fBinding.yearRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.yearRankRoteImg.setTag(1);

            fBinding.scaleRankRoteImg.setImageResource(R.drawable.rank_1);
            fBinding.scaleRankRoteImg.setTag(1);

            changeRiseDown = -1;
            mRiseDownState = 1;
        } else {
            // 用来记录和激活当前跟随点击的图标
            // 上次图标此次图标不一样，重置上次跟随图标
            if (changeRiseDown == -1) {
                // 首次切换，记录当前图标
                ChangeRiseDownImg(iconType, false);
                // The first button flipped since the last reset is only flipped and recorded.
                changeRiseDown = iconType;
            } else {
                // Example: day (9), then week (10). The first reply flips day to 0 and records 9.
                // The second reply flips week to 0, puts day back to 1 and records 10. Tapping day
                // twice flips it 1, then 0, then 1.
                if (changeRiseDown == iconType) {
                    // 这里是上一次的位置和这次的位置一样，只需要给这里设置就行
                    ChangeRiseDownImg(iconType, false);
                } else {
                    if (changeRiseDown != iconType) {
                        ChangeRiseDownImg(iconType, false);
                        ChangeRiseDownImg(changeRiseDown, true);
                        changeRiseDown = iconType;
                    }
                }
            }
        }
    }

    /**
     * 切换到其他指数时，重置跟随过的指数涨跌幅图标
     *
     * @param type  iconId
     * @param reset 是否重置
     */
    private void ChangeRiseDownImg(int type, boolean reset) {
        // Only codes 9 to 15 map to a button; any other code changes nothing. With reset false,
        // the button's tag and drawable flip between 1 (rank_1) and 0 (rank_0); with reset true
        // they are set to 1.
        switch (type) {
            case 9:
                // 处理涨跌幅图标
                if ((Integer) fBinding.dayRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.dayRankRoteImg.setTag(0);
                    fBinding.dayRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.dayRankRoteImg.setTag(1);
                    fBinding.dayRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 10, the week button.
            case 10:
                // 处理涨跌幅图标
                if ((Integer) fBinding.weekRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.weekRankRoteImg.setTag(0);
                    fBinding.weekRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.weekRankRoteImg.setTag(1);
                    fBinding.weekRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 11, the month button.
            case 11:
                // 处理涨跌幅图标
                if ((Integer) fBinding.monthRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.monthRankRoteImg.setTag(0);
                    fBinding.monthRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.monthRankRoteImg.setTag(1);
                    fBinding.monthRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 12, the season button.
            case 12:
                // 处理涨跌幅图标
                if ((Integer) fBinding.seasonRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.seasonRankRoteImg.setTag(0);
                    fBinding.seasonRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.seasonRankRoteImg.setTag(1);
                    fBinding.seasonRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 13, the half-year button.
            case 13:
                // 处理涨跌幅图标
                if ((Integer) fBinding.halfYearRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.halfYearRankRoteImg.setTag(0);
                    fBinding.halfYearRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.halfYearRankRoteImg.setTag(1);
                    fBinding.halfYearRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 14, the year button.
            case 14:
                // 处理涨跌幅图标
                if ((Integer) fBinding.yearRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.yearRankRoteImg.setTag(0);
                    fBinding.yearRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.yearRankRoteImg.setTag(1);
                    fBinding.yearRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
            // Code 15, the scale button.
            case 15:
                // 处理涨跌幅图标
                if ((Integer) fBinding.scaleRankRoteImg.getTag() == 1 && !reset) {
                    // 是涨则变成跌
                    fBinding.scaleRankRoteImg.setTag(0);
                    fBinding.scaleRankRoteImg.setImageResource(R.drawable.rank_0);
                } else {
                    // 恢复默认和重置全设为涨
                    fBinding.scaleRankRoteImg.setTag(1);
                    fBinding.scaleRankRoteImg.setImageResource(R.drawable.rank_1);
                }
                break;
        }
    }

    /**
     * A login status refresh does nothing on this screen.
     */
    @Override
    public void RefreshLoginStatus() {

    }


}
