/*
 * Runs a screen with a fund search box that shows live suggestions, a pager of fund pages tied to
 * a tab strip, and a banner image that opens a web page. onCreateView sets up the status bar and
 * views, starts the token-then-banner request chain, and wires the listeners. Each text change
 * cancels the previous suggestion request and may start a new one, whose reply shows or hides the
 * list through setupCheckFundList. A layout listener hides the list once the keyboard is gone.
 * Picking a suggestion or pressing search opens FundActivity with a fund code. The banner's click
 * target travels from InitAdv to the click handler in the image's tag.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrolix.ncfundscreenapp.BaseActivity;
import com.ixrolix.ncfundscreenapp.FundActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.WebActivity;
import com.ixrolix.ncfundscreenapp.databinding.FragmentHomeBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.FundFragmentAdapter;
import com.ixrolix.ncfundscreenapp.tools.HomeTopView;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.jakewharton.rxbinding4.view.RxView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Used for logging and also passed as the tag argument of every BasePresenter request made
     * here.
     */
    private final String TAG = "FundHomeFrag";

    private FragmentHomeBinding fBinding;
    private FundFragmentAdapter mFragmentAdapter;

    private CheckFundListAdapter mCheckFundListAdapter;
    /**
     * True only between a suggestion tap and the text change that its own setText causes; that
     * change clears it and sends no request.
     */
    private boolean isClickList = false;
    /**
     * The suggestion request in flight. The next text change drops it, so a late reply never shows
     * suggestions for older text.
     */
    private Disposable checkRequest;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the argument bundle; stays null when the fragment was built without
     * arguments or a key is absent.
     */
    private String mParam1;
    private String mParam2;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The values go into the arguments bundle rather than fields, because the framework keeps
        // and restores arguments when it recreates the fragment.
        HomeFragment fragment = new HomeFragment();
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
        fBinding = FragmentHomeBinding.inflate(inflater, container, false);

        // With a translucent status bar the content draws under it, so the search box's top margin
        // is the status bar height plus 16dp; for example a 72px bar at density 3 gives 72 + 48 =
        // 120px.
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fBinding.homeSearch.getLayoutParams();
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext()) + QMUIDisplayHelper.dp2px(getContext(), 16);
        fBinding.homeSearch.setLayoutParams(params);
        //软键盘收起时，隐藏检索列表
        fBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs on every layout pass of the root. Whenever the keyboard is not
                // visible, a shown suggestion list is cleared and hidden, including after the
                // keyboard is dismissed. An already hidden list is left alone: clearing it asks
                // for another layout pass, which would come back here without end.
                if (!QMUIKeyboardHelper.isKeyboardVisible(getActivity()) && fBinding.homeCheckList.getVisibility() == View.VISIBLE){
                    setupCheckFundList(false);
                }
            }
        });
        // InitViews must come before SetupListener, which registers a click listener on the
        // adapter InitViews creates and would otherwise hit a null field.
        InitViews();
        InitRequest();
        SetupListener();
        return fBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity)getActivity()).setupLoading(false, fBinding.homeLoading);
    }

    @Override
    public void RefreshLoginStatus() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d(TAG, "HomeFrag隐藏了");
        }
        else {
            Log.d(TAG, "HomeFrag显示了");
            // Repeats the status bar and margin setup from onCreateView, so the same look is
            // applied each time the fragment is shown again after being hidden.
            QMUIStatusBarHelper.translucent(getActivity());
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fBinding.homeSearch.getLayoutParams();
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext()) + QMUIDisplayHelper.dp2px(getContext(), 16);
            fBinding.homeSearch.setLayoutParams(params);
        }
    }

    private void InitViews() {
        fBinding.homeTopView.addView(new HomeTopView(getContext()));
        // Looping and swiping are turned off, so the page only changes through the tab strip
        // linked below; an offscreen limit of 7 keeps up to 7 pages on each side of the current
        // one alive.
        fBinding.homeViewPager.setEnableLoop(false);
        fBinding.homeViewPager.setSwipeable(false);
        // With this behavior only the current page's fragment is resumed; the other pages kept
        // alive stay started.
        mFragmentAdapter = new FundFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fBinding.homeViewPager.setAdapter(mFragmentAdapter);
        fBinding.homeViewPager.setOffscreenPageLimit(7);//keep 7 pages offscreen
        fBinding.homeTab.setupWithViewPager(fBinding.homeViewPager);
        //CheckListView
        fBinding.homeCheckList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each suggestion row is inflated from check_fund_item.
        mCheckFundListAdapter = new CheckFundListAdapter(R.layout.check_fund_item);
        fBinding.homeCheckList.setAdapter(mCheckFundListAdapter);
    }

    private void SetupListener() {
        mCheckFundListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The suggestion text is expected to start with the fund code followed by a space;
                // for "000001 Some Fund" the code is "000001".
                String fundInfo = mCheckFundListAdapter.getData().get(position).getFundInfo();
                String fundCode = fundInfo.substring(0, fundInfo.indexOf(" "));
                // The flag is set before setText because setText calls onTextChanged
                // synchronously, and that call must see the flag so it skips a new suggestion
                // request.
                isClickList = true;
                fBinding.homeSearch.setText(fundCode);
                // Empties and hides the list at once instead of waiting for the layout listener to
                // react to the keyboard closing.
                setupCheckFundList(false);
                if (QMUIKeyboardHelper.isKeyboardVisible(getActivity()))
                    QMUIKeyboardHelper.hideKeyboard(fBinding.homeSearch);
                //启动跳转
                Intent intent = new Intent(getActivity(), FundActivity.class);
                intent.putExtra("FundCode", fundCode);
                startActivity(intent);
            }
        });
        fBinding.homeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The earlier request is dropped on every change, including when the text becomes
                // blank, so an old reply can't reopen the list.
                if (checkRequest != null) checkRequest.dispose();
                // Blank or space-only text sends no request and only hides the list. Other text
                // sends a request unless this change came from a suggestion tap.
                if (!TextUtils.isEmpty(s.toString().trim()))
                {if (isClickList) {
                    isClickList = false;
                }
                else
                    BasePresenter.create().RequestCheckFund(HomeFragment.this, TAG, s.toString().trim(), new Observer<ResCheckFund>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // The handle is stored here so the next text change can cancel this
                            // request.
                            checkRequest = d;
                            Log.d(TAG, "检索连接中");
                        }

                        @Override
                        public void onNext(@NonNull ResCheckFund resCheckFund) {
                            Log.d(TAG, "检索处理中");
                            // A successful reply shows the list and replaces its rows with the
                            // results. An unsuccessful one clears and hides the list.
                            if (resCheckFund.isSuccess()) {
                                setupCheckFundList(true);
                                mCheckFundListAdapter.setList(resCheckFund.getResultObj());
                            }
                            else
                                setupCheckFundList(false);
                        }

                        // A failed request is only logged, so the list keeps whatever it showed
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
                } else {
                    setupCheckFundList(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fBinding.homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but true is returned for every action, so the
                // editor's default handling never runs. Blank text gets a toast. Other text is
                // sent as the fund code even if it was never picked from the suggestions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString().trim()))
                        Toast.makeText(getContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    else {
                        //启动跳转
                        Intent intent = new Intent(getActivity(), FundActivity.class);
                        intent.putExtra("FundCode", v.getText().toString().trim());
                        startActivity(intent);
                    }
                    // The keyboard is hidden in both branches; once it closes, the layout listener
                    // also hides any visible suggestion list.
                    if (QMUIKeyboardHelper.isKeyboardVisible(getActivity()))
                        QMUIKeyboardHelper.hideKeyboard(fBinding.homeSearch);
                }
                return true;
            }
        });
        //RxBinding
        RxView.clicks(fBinding.homeTopPic)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // After a click passes the 2-second throttle, the tag is checked. It holds
                        // the banner link set by InitAdv, so clicks before a banner has loaded, or
                        // with an empty link, do nothing.
                        if (fBinding.homeTopPic.getTag() != null) {
                            String path = (String) fBinding.homeTopPic.getTag();
                            if (!TextUtils.isEmpty(path))
                            {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("FundWebPath", path);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    private void InitRequest() {
        ((BaseActivity)getActivity()).setupLoading(true, fBinding.homeLoading);
        boolean TokenState = ((BaseActivity)getActivity()).CheckToken(getActivity().getApplicationContext());
        // A valid stored token leads straight to the banner request. Otherwise a token is fetched
        // first, saved, and only then is the banner requested.
        if (TokenState)
            InitAdv();
        else {
            BasePresenter.create().RequestToken(this, TAG, new Observer<ResToken>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Log.d(TAG, "连接Token");
                }

                @Override
                public void onNext(@NonNull ResToken resToken) {
                    Log.d(TAG, "处理Token");
                    // On an unsuccessful token reply the server message is shown and the banner is
                    // never requested; onComplete still turns loading off.
                    if (resToken.isSuccess()) {
                        SpTool.SpToolInstance(getContext())
                                .SaveValue(SpTool.TokenName, resToken.getResultObj().getAccess_token());
                        InitAdv();
                    }
                    else
                        Toast.makeText(getContext(), resToken.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "连接Token失败");
                    ((BaseActivity)getActivity()).setupLoading(false, fBinding.homeLoading);
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "连接Token成功");
                    ((BaseActivity)getActivity()).setupLoading(false, fBinding.homeLoading);
                }
            });
        }
    }

    private void InitAdv() {
        BasePresenter.create().RequestAdv(this, TAG, 1, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG, "连接Adv");
            }

            @Override
            public void onNext(@NonNull ResAdvList resAdvList) {
                Log.d(TAG, "处理Adv");
                // Only the first item of a non-empty, successful result is used. In any other case
                // the banner image and its tag are left unchanged.
                if (resAdvList.isSuccess() && resAdvList.getResultObj() != null && resAdvList.getResultObj().size() > 0) {
                    Glide.with(getContext())
                            .load(resAdvList.getResultObj().get(0).getImg())
                            .centerCrop()
                            .into(fBinding.homeTopPic);
                    //Tag
                    fBinding.homeTopPic.setTag(resAdvList.getResultObj().get(0).getAppUrl());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "连接Adv失败");
                ((BaseActivity)getActivity()).setupLoading(false, fBinding.homeLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "连接Adv成功");
                ((BaseActivity)getActivity()).setupLoading(false, fBinding.homeLoading);
            }
        });
    }

    /**
     * Showing brings the list in front of its siblings and scrolls it to the top. Hiding empties
     * the adapter's rows before setting the list to GONE, so a later show doesn't display old
     * results first.
     */
    private void setupCheckFundList(boolean isShow) {
        if (isShow) {
            fBinding.homeCheckList.setVisibility(View.VISIBLE);
            fBinding.homeCheckList.bringToFront();
            fBinding.homeCheckList.scrollToPosition(0);
        }
        else {
            // The adapter's own data list is cleared in place, so notifyDataSetChanged is needed
            // to make the RecyclerView redraw with no rows.
            mCheckFundListAdapter.getData().clear();
            mCheckFundListAdapter.notifyDataSetChanged();
            fBinding.homeCheckList.setVisibility(View.GONE);
        }
    }
}
