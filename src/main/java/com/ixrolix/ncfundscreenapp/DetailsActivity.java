/*
 * Shows one fund's details screen: a search box with live suggestions, the fund's name, code,
 * type, unit value and rate, five period gains, a stock list, and a grid of entries that open web
 * pages. onCreate inflates the binding, then InitViews sets up the three lists, requests the grid
 * entries, loads the fund passed as the FundCode extra and attaches the text watcher, and
 * InitOnClick adds the click handlers. Typing sends suggestion requests through BasePresenter;
 * picking a suggestion only fills the box, and tapping the search text loads details with
 * InitInfo. Grid taps go through SetupAppUrl, which needs the fund code that InitInfo writes into
 * detailsFundCode.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrolix.ncfundscreenapp.databinding.ActivityDetailsBinding;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResFundDetails;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.DetailsDate;
import com.ixrolix.ncfundscreenapp.tools.DetailsDatesAdapter;
import com.ixrolix.ncfundscreenapp.tools.DetailsGridAdapter;
import com.ixrolix.ncfundscreenapp.tools.DetailsListAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity {
    /**
     * Used for logging and also passed as the tag argument of all three BasePresenter requests in
     * this class.
     */
    private final String TAG = "DetailsAct";
    private ActivityDetailsBinding mBinding;
    private CheckFundListAdapter mCheckFundListAdapter;
    // Set when a suggestion is picked, so the resulting text change does not start a new search
    private boolean isClicked = false;
    /**
     * The suggestion request in flight. The next text change drops it, so a late reply never shows
     * suggestions for older text.
     */
    private Disposable checkRequest;
    private DetailsDatesAdapter dAdapter;
    private DetailsListAdapter lAdapter;
    /**
     * Null until InitAdv gets a successful reply; the grid has no adapter before then, and the
     * grid click handler reads this adapter's list.
     */
    private DetailsGridAdapter gAdapter;
    /**
     * Reused buffer for the web page path; SetupAppUrl empties it before each build.
     */
    private StringBuilder appurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        InitViews();
        InitOnClick();
    }

    /**
     * Hides the loading spinner when the screen closes, including while a details request is still
     * pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setupLoading(false, mBinding.detailLoading);
    }

    @Override
    void InitViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mainBlue));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mBinding.detailLoading.setColor(ContextCompat.getColor(this, R.color.fundTopBg));
        mBinding.detailLoading.setSize(100);

        mBinding.homeCheckList.setLayoutManager(new LinearLayoutManager(this));
        mCheckFundListAdapter = new CheckFundListAdapter(R.layout.check_fund_item);
        mBinding.homeCheckList.setAdapter(mCheckFundListAdapter);

        // Period gains scroll horizontally, while the stock list below scrolls vertically.
        mBinding.detailsDates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        dAdapter = new DetailsDatesAdapter(R.layout.details_dates_item,new ArrayList<>());
        mBinding.detailsDates.setAdapter(dAdapter);

        mBinding.detailsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        lAdapter = new DetailsListAdapter(R.layout.details_top_10_item,new ArrayList<>());
        mBinding.detailsRecycler.setAdapter(lAdapter);

        InitAdv();
        String FundCode = getIntent().getStringExtra("FundCode");
        if(!TextUtils.isEmpty(FundCode)){
            // Only the details request hides the spinner, so it shows only when a code is loaded.
            setupLoading(true, mBinding.detailLoading);
            // Set before the text watcher is attached further down, so filling in the passed code
            // does not send a suggestion request.
            mBinding.detailsSearch.setText(FundCode);
            InitInfo(FundCode);
        }

        mBinding.detailsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including a cleared box or a picked suggestion, first cancels
                // the pending suggestion request.
                if (checkRequest != null) checkRequest.dispose();
                // Empty or all-blank text hides the suggestion list instead of searching.
                if(TextUtils.isEmpty(s.toString().trim())){
                    setupCheckFundList(false, mBinding.homeCheckList, mCheckFundListAdapter);
                    return;
                }
                // A change caused by picking a suggestion uses up the flag once and hides the
                // list; the next typed character searches again.
                if(isClicked){
                    isClicked = false;
                    setupCheckFundList(false, mBinding.homeCheckList, mCheckFundListAdapter);
                    return;
                }
                // Sends the trimmed text; onSubscribe stores the handle so the next change can
                // cancel this request.
                BasePresenter.create().RequestCheckFund(DetailsActivity.this, TAG, s.toString().trim(), new Observer<ResCheckFund>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        checkRequest = d;
                        Log.d(TAG, "检索连接中");
                    }

                    @Override
                    public void onNext(ResCheckFund resCheckFund) {
                        Log.d(TAG, "检索处理中");
                        // A successful reply shows the list with its results; a failed reply hides
                        // it.
                        if(resCheckFund.isSuccess()){
                            setupCheckFundList(true, mBinding.homeCheckList, mCheckFundListAdapter);
                            mCheckFundListAdapter.setList(resCheckFund.getResultObj());
                        }else{
                            setupCheckFundList(false, mBinding.homeCheckList, mCheckFundListAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only logs, so the list stays as it was.
                        Log.d(TAG, "检索连接失败");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "检索连接成功");
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    void RefreshLoginStatus() {

    }

    private void InitOnClick(){
        mBinding.detailsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "点击了输入框");
                // Focus is enabled before requestFocus so the box can take input and the keyboard
                // opens on it.
                mBinding.detailsSearch.setFocusable(true);
                mBinding.detailsSearch.setFocusableInTouchMode(true);
                mBinding.detailsSearch.requestFocus();
                QMUIKeyboardHelper.showKeyboard(mBinding.detailsSearch,0);
            }
        });


        mBinding.detailsLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.this.finish();
            }
        });

        mBinding.detailGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries marked as needing login check the stored user id; when it still equals
                // SpTool.DefValue a dialog is shown and no page opens. Entries that need no login,
                // or a user id that differs from the default, go straight to SetupAppUrl.
                if(gAdapter.getListInfo().get(position).isLogin()){
                    if(SpTool.SpToolInstance(getApplicationContext()).GetValue(SpTool.UIdName)
                            .equals(SpTool.DefValue)){
                        // Both dialog buttons cancel the dialog; only the confirm button also
                        // opens LoginActivity.
                        BasePresenter.create().CreateNormalDialog(DetailsActivity.this,
                                "亲爱的用户","您好，请先登录。","好的",
                                        new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                Intent intent = new Intent(DetailsActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                dialog.cancel();
                                            }
                                        },"取消",new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }else{
                        SetupAppUrl(position);
                    }
                }else{
                    SetupAppUrl(position);
                }

            }
        });

        mCheckFundListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The fund code is the text before the first space of the item's info, e.g.
                // "000001 Name" gives "000001".
                String Info = mCheckFundListAdapter.getData().get(position).getFundInfo();
                String FundCode = Info.substring(0, Info.indexOf(" "));
                // Set before setText so the watcher treats the resulting change as a pick rather
                // than typing; a pick only fills the box and does not load details.
                isClicked = true;
                mBinding.detailsSearch.setText(FundCode);
                setupCheckFundList(false, mBinding.homeCheckList, mCheckFundListAdapter);
                if(QMUIKeyboardHelper.isKeyboardVisible(DetailsActivity.this)){
                    QMUIKeyboardHelper.hideKeyboard(mBinding.detailsSearch);
                }
            }
        });

        mBinding.detailsSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored; otherwise the suggestions are hidden and details for the
                // trimmed text are loaded.
                if(!TextUtils.isEmpty(mBinding.detailsSearch.getText().toString().trim())){
                    setupCheckFundList(false, mBinding.homeCheckList, mCheckFundListAdapter);
                    InitInfo(mBinding.detailsSearch.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Builds the web path as the tapped entry's app url followed by the code shown in
     * detailsFundCode, e.g. base "p/" and code "000001" give "p/000001", and opens WebActivity
     * with it as the FundWebPath extra. Nothing opens when either part is blank, so taps made
     * before InitInfo has filled the code do nothing.
     */
    private void SetupAppUrl(int position) {
        if(appurl == null){
            appurl = new StringBuilder();
        }
        // Empties the previous build so paths from earlier taps do not pile up in the shared
        // buffer.
        if(appurl.length()>0){
            appurl.delete(0, appurl.length());
        }
        appurl.append(gAdapter.getListInfo().get(position).getAppUrl());
        // The url is already in the buffer, but WebActivity only starts when both the url and the
        // displayed code are non-blank.
        if(!TextUtils.isEmpty(gAdapter.getListInfo().get(position).getAppUrl()) &&
                !TextUtils.isEmpty(mBinding.detailsFundCode.getText().toString().trim())){
            Intent intent = new Intent(DetailsActivity.this, WebActivity.class);
            // The code comes from the details header, not from the search box, so it matches the
            // fund whose details are shown.
            intent.putExtra("FundWebPath",appurl.append(mBinding.detailsFundCode.getText().toString().trim()).toString());
            startActivity(intent);
        }
    }

    /**
     * Loads details for the given code with the spinner shown; the spinner is hidden on completion
     * or error, and a failed or empty reply shows the reply's message as a toast.
     */
    private void InitInfo(String FundCode){
        setupLoading(true, mBinding.detailLoading);
        BasePresenter.create().RequestFundDetails(this, TAG, FundCode, new Observer<ResFundDetails>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG,"基金详情连接中");
            }

            @Override
            public void onNext(ResFundDetails resFundDetails) {
                Log.d(TAG,"基金详情处理中");
                // Fills the header fields from the reply; detailsFundCode receives the reply's
                // code, which SetupAppUrl later reads.
                if(resFundDetails.isSuccess() && resFundDetails.getResultObj() != null){
                    mBinding.detailsFundName.setText(resFundDetails.getResultObj().getName());
                    mBinding.detailsFundCode.setText(resFundDetails.getResultObj().getFCode());
                    mBinding.detailsType.setText(resFundDetails.getResultObj().getParentType());
                    mBinding.detailsUnit.setText(resFundDetails.getResultObj().getUnitNet());
                    mBinding.detailsRate.setText(resFundDetails.getResultObj().getProfitRate());
                    List<DetailsDate> dates = new ArrayList<>();
                    Log.d(TAG, String.valueOf(resFundDetails.getResultObj().getWeekRate()));
                    Log.d(TAG, String.valueOf(resFundDetails.getResultObj().getMonthRate()));
                    Log.d(TAG, String.valueOf(resFundDetails.getResultObj().getMonthRate3()));
                    Log.d(TAG, String.valueOf(resFundDetails.getResultObj().getMonthRate6()));
                    Log.d(TAG, String.valueOf(resFundDetails.getResultObj().getYearRate()));
                    // Five period entries in a fixed order, week, month, quarter, half year and
                    // year, shown in the horizontal list.
                    dates.add(new DetailsDate("周涨幅", resFundDetails.getResultObj().getWeekRate()));
                    dates.add(new DetailsDate("月涨幅", resFundDetails.getResultObj().getMonthRate()));
                    dates.add(new DetailsDate("季度涨幅", resFundDetails.getResultObj().getMonthRate3()));
                    dates.add(new DetailsDate("半年涨幅", resFundDetails.getResultObj().getMonthRate6()));
                    dates.add(new DetailsDate("年涨幅", resFundDetails.getResultObj().getYearRate()));

                    // setList replaces the previous fund's entries rather than adding to them, so
                    // searching again shows only the new fund.
                    dAdapter.setList(dates);
                    lAdapter.setList(resFundDetails.getResultObj().getListStock());
                }else{
                    Toast.makeText(DetailsActivity.this, resFundDetails.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is also hidden on error, otherwise a failed request would leave it
                // running.
                Log.d(TAG,"基金详情连接失败");
                setupLoading(false, mBinding.detailLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"基金详情连接成功");
                setupLoading(false, mBinding.detailLoading);
            }
        });
    }

    /**
     * Requests the grid entries; only a successful, non-null reply builds a new DetailsGridAdapter
     * and sets it on the grid, otherwise the grid stays empty and gAdapter stays null.
     */
    private void InitAdv() {
        BasePresenter.create().RequestAdv(this, TAG, 2, new Observer<ResAdvList>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG,"连接Adv");
            }

            @Override
            public void onNext(ResAdvList resAdv) {
                Log.d(TAG,"处理Adv");
                if(resAdv.isSuccess() && resAdv.getResultObj() != null){
                    gAdapter = new DetailsGridAdapter(DetailsActivity.this, resAdv.getResultObj());
                    mBinding.detailGrid.setAdapter(gAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed grid request only logs, leaving the grid without entries.
                Log.d(TAG, "连接Adv失败");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "连接Adv成功");
            }
        });
    }

}
