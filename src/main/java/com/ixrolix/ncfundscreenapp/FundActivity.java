/*
 * Shows the details of one fund looked up by its code, with a live suggestion list under the
 * search box and a grid of link tiles. onCreate inflates the binding, moves the title below the
 * status bar and attaches the suggestion adapter. InitViews then loads the tiles, looks up any
 * code passed in the "FundCode" extra and wires the text box, and InitOnClicked wires the close,
 * tile and search controls. Typing requests suggestions, while picking one, pressing the search
 * key or tapping search calls InitInfo to fill the detail fields. The isClickList flag and the
 * checkRequest handle are shared between the list click and the text watcher.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrolix.ncfundscreenapp.databinding.ActivityFundBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResFundDetails;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.FundDetailsGridAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class FundActivity extends BaseActivity {

    private ActivityFundBinding mBinding;
    /**
     * Stays null until the tile request in InitAdv succeeds; before that the grid has no adapter
     * and so no items to tap.
     */
    private FundDetailsGridAdapter mGridAdapter;
    private final String TAG = "FundDetailsAct";
    /**
     * One buffer reused for every tile tap; SetupAppUrl empties it before building each URL.
     */
    private StringBuilder appurl;
    private CheckFundListAdapter mCheckFundListAdapter;
    /**
     * Set just before a programmatic setText so the text watcher skips exactly one suggestion
     * request; the watcher resets it to false.
     */
    private boolean isClickList = false;
    /**
     * The suggestion request in flight. The next text change drops it, so a late reply never shows
     * suggestions for older text.
     */
    private Disposable checkRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFundBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // A translucent status bar lets content draw under it, so the title's top margin is set to
        // the bar's height to keep it visible.
        QMUIStatusBarHelper.translucent(FundActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(FundActivity.this);
        ConstraintLayout.LayoutParams mMarginParams = (ConstraintLayout.LayoutParams) mBinding.fundTitle.getLayoutParams();
        mMarginParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(FundActivity.this);
        mBinding.fundTitle.setLayoutParams(mMarginParams);

        // The adapter is created before InitViews because InitViews sets its click listener and
        // InitInfo's reply clears its data.
        mCheckFundListAdapter = new CheckFundListAdapter(R.layout.check_fund_item);
        mBinding.fundCheckList.setLayoutManager(new LinearLayoutManager(FundActivity.this));
        mBinding.fundCheckList.setAdapter(mCheckFundListAdapter);

        InitViews();
        InitOnClicked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false for the loading view, the same call a details request makes when it ends.
        setupLoading(false,mBinding.fundLoading);
    }

    @Override
    void InitViews() {
        InitAdv();
        // The watcher is only added further down, so this setText does not start a suggestion
        // request.
        String mCode = getIntent().getStringExtra("FundCode");
        if (!TextUtils.isEmpty(mCode)){
            mBinding.fundContent.setText(mCode);
            InitInfo(mCode);
        }

        mCheckFundListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Expects the suggestion text to begin with the code followed by a space, e.g.
                // "000001 Name" gives "000001".
                String fundInfo = mCheckFundListAdapter.getData().get(position).getFundInfo();
                String fundCode = fundInfo.substring(0,fundInfo.indexOf(" "));
                // setText calls onTextChanged straight away; the flag makes that call clear itself
                // instead of searching again for the picked code.
                isClickList = true;
                mBinding.fundContent.setText(fundCode);
                InitInfo(fundCode);
                if (QMUIKeyboardHelper.isKeyboardVisible(FundActivity.this)){
                    QMUIKeyboardHelper.hideKeyboard(mBinding.fundContent);
                }
                setupCheckFundList(false);
            }
        });


        mBinding.fundContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every change drops the previous request, including changes that empty the box or
                // come from a list pick, so no stale reply can reopen the list.
                if (checkRequest != null) checkRequest.dispose();
                // Trimming makes text of only spaces count as empty, which hides and clears the
                // list.
                if (!TextUtils.isEmpty(charSequence.toString().trim())){
                    if (isClickList){
                        isClickList = false;
                    }else {
                        BasePresenter.create().RequestCheckFund(FundActivity.this, TAG, charSequence.toString().trim(), new Observer<ResCheckFund>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so the next keystroke can cancel this request.
                                checkRequest = d;
                                Log.d(TAG, "检索连接中");
                            }

                            @Override
                            public void onNext(ResCheckFund resCheckFund) {
                                Log.d(TAG, "检索处理中");
                                // On success the list is shown before its data is replaced; on
                                // failure it is hidden and emptied.
                                if (resCheckFund.isSuccess()) {
                                    setupCheckFundList(true);
                                    mCheckFundListAdapter.setList(resCheckFund.getResultObj());
                                } else {
                                    setupCheckFundList(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed suggestion request leaves the list as it was.
                                Log.d(TAG, "检索连接失败");
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "检索连接成功");
                            }
                        });
                    }
                }else {
                    setupCheckFundList(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.fundContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action does anything, but true is returned for every action, so
                // all of them are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                        Toast.makeText(FundActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // The search key looks the code up, the same as the search button.
                        InitInfo(textView.getText().toString().trim());
                    }
                    if (QMUIKeyboardHelper.isKeyboardVisible(FundActivity.this)){
                        QMUIKeyboardHelper.hideKeyboard(mBinding.fundContent);
                    }
                }
                return true;
            }
        });
    }

    /**
     * true shows the list above the other views and scrolls to its first row; false empties the
     * adapter's own data list in place, refreshes it and removes the list from the layout.
     */
    private void setupCheckFundList(boolean setup){
        if (setup){
            mBinding.fundCheckList.setVisibility(View.VISIBLE);
            mBinding.fundCheckList.bringToFront();
            mBinding.fundCheckList.scrollToPosition(0);
        }else {
            mCheckFundListAdapter.getData().clear();
            mCheckFundListAdapter.notifyDataSetChanged();
            mBinding.fundCheckList.setVisibility(View.GONE);
        }
    }

    @Override
    void RefreshLoginStatus() {
        //DoNothing
    }

    private void InitOnClicked(){
        mBinding.fundClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.fundGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tiles marked as needing login check the stored user id; a value equal to
                // SpTool.DefValue means no one is logged in, so a dialog offers the login page
                // instead of opening the link.
                if (mGridAdapter.getListInfo().get(position).isLogin()) {
                    if (SpTool.SpToolInstance(getApplicationContext()).GetValue(SpTool.UIdName).equals(SpTool.DefValue)) {
                        BasePresenter.create().CreateNormalDialog(FundActivity.this, "亲爱的用户", "您好，请先登录。", "好的", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                Intent intent = new Intent(FundActivity.this, LoginActivity.class);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }, "取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.cancel();
                            }
                        }).show();
                    } else {
                        SetupAppUrl(position);
                    }
                } else {
                    SetupAppUrl(position);
                }
            }
        });
        mBinding.fundSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QMUIKeyboardHelper.isKeyboardVisible(FundActivity.this)){
                    QMUIKeyboardHelper.hideKeyboard(mBinding.fundContent);
                }
                if (TextUtils.isEmpty(mBinding.fundContent.getText().toString().trim())){
                    Toast.makeText(FundActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    InitInfo(mBinding.fundContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Builds the link as the tile's URL followed directly by the code shown in fundCode, the code
     * from the last successful details reply rather than the typed text. Nothing opens if either
     * part is empty, for example before any details have loaded.
     */
    private void SetupAppUrl(int position){
        if (appurl == null){
            appurl = new StringBuilder();
        }
        if (appurl.length()>0){
            appurl.delete(0,appurl.length());
        }
        appurl.append(mGridAdapter.getListInfo().get(position).getAppUrl());
        // Empty branch: with no URL or no loaded code the tap is ignored.
        if (TextUtils.isEmpty(appurl) || TextUtils.isEmpty(mBinding.fundCode.getText().toString().trim())){

        }else {
            Intent intent = new Intent(FundActivity.this, WebActivity.class);
            appurl.append(mBinding.fundCode.getText().toString().trim());
            intent.putExtra("FundWebPath",appurl.toString());
            startActivity(intent);
        }
    }

    /**
     * Shows the loading view, then requests details for fCode. The loading view is turned off in
     * onError or onComplete, not in onNext. No handle is kept, so an earlier details request is
     * not cancelled and its reply can still arrive.
     */
    private void InitInfo(String fCode){
        setupLoading(true,mBinding.fundLoading);
        BasePresenter.create().RequestFundDetails(FundActivity.this, TAG, fCode, new Observer<ResFundDetails>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG,"基金详情连接中");
            }

            @Override
            public void onNext(ResFundDetails resFundDetails) {
                Log.d(TAG,"基金详情处理中");
                // Fields are filled only when the reply succeeds and carries a result; otherwise
                // the reply's message is shown and the previous details stay on screen.
                if (resFundDetails.isSuccess()&&resFundDetails.getResultObj()!=null){
                    mBinding.fundName.setText(resFundDetails.getResultObj().getName());
                    mBinding.fundCode.setText(resFundDetails.getResultObj().getFCode());
                    mBinding.fundType.setText(resFundDetails.getResultObj().getParentType());
                    // The net value label carries the reply's date inside the brackets.
                    mBinding.fundUnit.setText(String.format("单位净值(%s)",resFundDetails.getResultObj().getDate()));
                    mBinding.fundLeftValue.setText(resFundDetails.getResultObj().getUnitNet());
                    mBinding.fundRightValue.setText(resFundDetails.getResultObj().getProfitRate());
                }else {
                    Toast.makeText(FundActivity.this, resFundDetails.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Any details reply, good or bad, hides and clears the suggestion list.
                setupCheckFundList(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG,"基金详情连接失败");
                setupLoading(false,mBinding.fundLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"基金详情连接成功");
                setupLoading(false,mBinding.fundLoading);
            }
        });
    }
    /**
     * Requests the tile list with the argument 2; only a successful reply with a result creates
     * mGridAdapter, so on failure the grid stays empty and tile taps cannot happen.
     */
    private void InitAdv(){
        BasePresenter.create().RequestAdv(FundActivity.this, TAG, 2, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG,"连接Adv");
            }

            @Override
            public void onNext(ResAdvList resAdvList) {
                Log.d(TAG,"处理Adv");
                if (resAdvList.isSuccess()&&resAdvList.getResultObj()!=null){
                    mGridAdapter = new FundDetailsGridAdapter(FundActivity.this,resAdvList.getResultObj());
                    mBinding.fundGrid.setAdapter(mGridAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG,"连接Adv失败");
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"连接Adv成功");
            }
        });
    }
}
