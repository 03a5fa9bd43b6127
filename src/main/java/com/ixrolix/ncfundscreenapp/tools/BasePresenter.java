/*
 * Builds one shared Retrofit client and turns most screen requests into the same RxJava chain:
 * fill a request object, send the stored token with a "Bearer " prefix as the header, retry on
 * IOException, run on an IO thread with main-thread callbacks, and drop the callbacks when the
 * owning activity or fragment is destroyed. It also holds UI and system helpers: a common dialog
 * builder, a resend countdown, and a version check whose dialog hands the chosen download to an
 * UpdateAppIfs callback. UpdatePerm stores the update URL and version that DownLoadApp later
 * reads, so it must run first. One-key login goes through RichAuth and falls back to
 * LoginActivity, and a set of checks requests runtime and special permissions.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.ixrolix.ncfundscreenapp.BaseActivity;
import com.ixrolix.ncfundscreenapp.LoginActivity;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.fragments.BaseFragment;
import com.ixrolix.ncfundscreenapp.requestes.ReqBusinessData;
import com.ixrolix.ncfundscreenapp.requestes.ReqBusinessLevelType;
import com.ixrolix.ncfundscreenapp.requestes.ReqCheckFund;
import com.ixrolix.ncfundscreenapp.requestes.ReqFeedBack;
import com.ixrolix.ncfundscreenapp.requestes.ReqFundDetails;
import com.ixrolix.ncfundscreenapp.requestes.ReqHomeRank;
import com.ixrolix.ncfundscreenapp.requestes.ReqLogin;
import com.ixrolix.ncfundscreenapp.requestes.ReqOneKey;
import com.ixrolix.ncfundscreenapp.requestes.ReqOnlyId;
import com.ixrolix.ncfundscreenapp.requestes.ReqOnlyPhone;
import com.ixrolix.ncfundscreenapp.requestes.ReqRank;
import com.ixrolix.ncfundscreenapp.requestes.ReqUpdateApk;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChart;
import com.ixrolix.ncfundscreenapp.response.ResBusinessLevelType;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRank;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResConceptSelect;
import com.ixrolix.ncfundscreenapp.response.ResDefault;
import com.ixrolix.ncfundscreenapp.response.ResFundDetails;
import com.ixrolix.ncfundscreenapp.response.ResHomeIcon;
import com.ixrolix.ncfundscreenapp.response.ResHomeRank;
import com.ixrolix.ncfundscreenapp.response.ResLogin;
import com.ixrolix.ncfundscreenapp.response.ResOneKey;
import com.ixrolix.ncfundscreenapp.response.ResOnlyObj;
import com.ixrolix.ncfundscreenapp.response.ResRank;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.response.ResUpdateApk;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single instance built through create(); the private constructor keeps every caller on
 * the same Retrofit service.
 */
public class BasePresenter
{
    /**
     * Kept volatile so the double-checked lock in create() never hands another thread a half-built
     * instance.
     */
    private volatile static BasePresenter mBase = null;
    /**
     * Retrofit-generated service; every network method here reads it, and it is set once in the
     * constructor.
     */
    private ReqFundScreen mReqBase;
    /**
     * Scheme prefix joined to the saved token to form the authorization header value, e.g. "Bearer
     * " plus "abc" gives "Bearer abc".
     */
    private final String HeaderValue = "Bearer ";
    /*App升级下载路径*/
    private String updateUrl;
    /**
     * Version string of the pending update; DownLoadApp builds the APK file name from it.
     */
    private String versionName;
    private BasePresenter()
    {
        CreateRetrofit();
    }
    /**
     * Registers the Gson converter so request and response classes map to JSON, and the RxJava3
     * adapter so service methods return Observables that the wrappers below can chain.
     */
    private void CreateRetrofit()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(System.getProperty("fund.api", "https://fund-api.example/FundSystemAPI/"))//请求接口网址，可由系统属性 fund.api 指定
                .build();
        mReqBase = retrofit.create(ReqFundScreen.class);
    }

    /**
     * Lazy double-checked singleton: the unsynchronized first test avoids taking the lock on every
     * call once the instance exists.
     */
    public static BasePresenter create()
    {
        if(mBase==null)
        {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each building an instance.
            synchronized (BasePresenter.class)
            {
                if(mBase==null)
                {
                    mBase = new BasePresenter();
                }
            }
        }
        return mBase;
    }

    /**
     * 对话框管理器，统一对话框
    * @param context
    * @param title
    * @param message
    * @param strOk
    * @param okListener
    * @param strCancel
    * @param cancelListener
    * @return 返回一个对话框
    * */
    public QMUIDialog CreateNormalDialog(
            Context context, String title, CharSequence message,
            String strOk, final QMUIDialogAction.ActionListener okListener,
            String strCancel, final QMUIDialogAction.ActionListener cancelListener)
    {
        // The dialog can be closed with back or by touching outside it, so a caller's cancel
        // listener may never be called.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(message)
                .addAction(strOk,okListener)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // A null or empty title leaves the dialog without a title bar.
        if(!TextUtils.isEmpty(title))
            builder.setTitle(title);
        // Only a null label omits the second button; an empty string still adds an action with no
        // text.
        if(strCancel!=null)
            builder.addAction(strCancel,cancelListener);
        return builder.create();
    }

    /**
     * Resubscribes to the request whenever it fails with an IOException, waiting 2 seconds before
     * each new attempt and with no limit on the number of attempts. Any other error ends the chain
     * with a new plain Throwable that carries only the original message, so observers cannot check
     * the original exception type.
     */
    private Observable AddRetryReq(Observable obse,String TAG)
    {
        return obse.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>()
        {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Throwable
            {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>()
                {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Throwable
                    {
                        // Emitting a value from this inner Observable is what tells retryWhen to
                        // resubscribe; the 2-second delay sets the gap between attempts.
                        if (throwable instanceof IOException)
                        {
                            Log.d(TAG, String.format("发生异常:%s,2s后重试请求",throwable.getMessage()));
                            return Observable.just(1)
                                    .delay(2, TimeUnit.SECONDS);
                        }
                        // Returning an error here stops retryWhen and passes the failure on to the
                        // caller's onError.
                        Log.d(TAG, String.format("发生未知异常:%s",throwable.getMessage()));
                        return Observable.error(new Throwable(String.format("发生未知异常:%s",throwable.getMessage())));
                    }
                });
            }
        });
    }
    /**
     * Applied outside the retry wrapper, so retries and their delays happen before the main-thread
     * hop. Disposal on DESTROY also cancels any retry still waiting.
     */
    private Observable AddExtraReqOfAct(Observable obse,String TAG,BaseActivity act)
    {
        return obse
                .subscribeOn(Schedulers.io())     //指定io线程去请求
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程回调
                .compose(act.bindUntilEvent(ActivityEvent.DESTROY));//当销毁的时候取消请求回调
    }
    /**
     * Fragment counterpart of AddExtraReqOfAct; the chain is tied to the fragment's own DESTROY
     * event rather than its activity's.
     */
    private Observable AddExtraReqOfFrag(Observable obse,String TAG,BaseFragment frag)
    {
        return obse
                .subscribeOn(Schedulers.io())     //指定io线程去请求
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程回调
                .compose(frag.bindUntilEvent(FragmentEvent.DESTROY));//当销毁的时候取消请求回调
    }


    /*
    * 倒计时
    * */
    public void CountDownTime(BaseActivity act, int startTime, int sumTime, int interval, TextView countText)
    {
        // Emits startTime, startTime+1, ... for sumTime+1 ticks, the first at once and then one
        // every interval seconds. With startTime 0 and sumTime 60 it emits 0..60, so the label
        // counts 60 s down to 0 s.
        Observable CountTime = Observable.intervalRange(startTime, sumTime + 1, 0, interval, TimeUnit.SECONDS);
        AddExtraReqOfAct(CountTime,"FundCountTime",act).subscribe(new Observer<Long>()
        {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
                // Remaining seconds are sumTime minus the emitted tick, e.g. tick 15 of a
                // 60-second run shows "15 s" left as 45 s.
                int time = (int) (sumTime - aLong);
                countText.setText(String.format("%d s",time));
            }

            @Override
            public void onError(Throwable e) {
            }

            // Runs after the last tick; the label becomes the resend text and the view is enabled
            // again. Callers are expected to disable it before starting the countdown.
            @Override
            public void onComplete() {
                countText.setText("重新发送");
                countText.setEnabled(true);
            }
        });
    }

    /**
     * The only request sent without the Bearer header; its ResToken response is handed directly to
     * the observer.
     */
    public void RequestToken(BaseActivity act, String TAG, Observer<ResToken> obs)
    {
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestToken(),TAG),TAG,act).subscribe(obs);
    }
    public void RequestToken(BaseFragment frag,String TAG,Observer<ResToken> obs)
    {
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestToken(),TAG),TAG,frag).subscribe(obs);
    }
    /**
     * Every token-bearing request reads the saved token from SpTool at call time, so a token saved
     * after login is used by the next request.
     */
    public void RequestAdv(BaseActivity act,String TAG,int id,Observer<ResAdvList> obs)
    {
        ReqOnlyId reqId = new ReqOnlyId();
        reqId.setId(id);
        // The header is the fixed prefix plus whatever SpTool returns for TokenName at this
        // moment.
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestAdvList(Token,reqId),TAG),TAG,act).subscribe(obs);
    }
    public void RequestAdv(BaseFragment frag,String TAG,int id,Observer<ResAdvList> obs)
    {
        ReqOnlyId reqId = new ReqOnlyId();
        reqId.setId(id);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestAdvList(Token,reqId),TAG),TAG,frag).subscribe(obs);
    }
    /**
     * Sends the page number, page size and type together in one ReqRank body; paging is driven
     * entirely by the caller's arguments.
     */
    public void RequestFundRank(BaseActivity act,String TAG,int type,int currentPage,int pageSize,Observer<ResRank> obs)
    {
        ReqRank req = new ReqRank();
        req.setCurrentpage(currentPage);
        req.setPagesize(pageSize);
        req.setType(type);
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestFundRank(Token,req),TAG),TAG,act).subscribe(obs);
    }
    public void RequestFundRank(BaseFragment frag,String TAG,int type,int currentPage,int pageSize,Observer<ResRank> obs)
    {
        ReqRank req = new ReqRank();
        req.setCurrentpage(currentPage);
        req.setPagesize(pageSize);
        req.setType(type);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestFundRank(Token,req),TAG),TAG,frag).subscribe(obs);
    }
    /**
     * This activity overload skips AddRetryReq, so an IOException reaches obs.onError straight
     * away. The fragment overload below retries instead.
     */
    public void RequestCheckFund(BaseActivity act,String TAG,String data,Observer<ResCheckFund> obs)
    {
        ReqCheckFund req = new ReqCheckFund();
        req.setFundcode(data);
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(mReqBase.requestCheckFund(Token,req),TAG,act).subscribe(obs);
    }
    public void RequestCheckFund(BaseFragment frag,String TAG,String data,Observer<ResCheckFund> obs)
    {
        ReqCheckFund req = new ReqCheckFund();
        req.setFundcode(data);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestCheckFund(Token,req),TAG),TAG,frag).subscribe(obs);
    }

    /**
     * Sends the phone number in a ReqOnlyPhone body; the ResOnlyObj reply goes to obs unchanged.
     */
    public void RequestGetCode(BaseActivity act, String TAG, String phone, Observer<ResOnlyObj> obs)
    {
        ReqOnlyPhone req = new ReqOnlyPhone();
        req.setPhone(phone);
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestGetCode(Token,req),TAG),TAG,act).subscribe(obs);
    }
    /**
     * The platform is always sent as "android" alongside the phone and code.
     */
    public void RequestLogin(BaseActivity act, String TAG, String phone, String code, Observer<ResLogin> obs)
    {
        ReqLogin req = new ReqLogin();
        req.setPhone(phone);
        req.setCode(code);
        req.setPlatform("android");
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestLogin(Token,req),TAG),TAG,act).subscribe(obs);
    }

    public void RequestFundDetails(BaseActivity act, String TAG, String fundCode, Observer<ResFundDetails> resObs)
    {
        ReqFundDetails req = new ReqFundDetails();
        req.setFundcode(fundCode);
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestFundDetails(Token,req),TAG),TAG,act).subscribe(resObs);
    }

    /**
     * The multipart image part goes through unchanged as the upload body.
     */
    public void RequestLoadPic(BaseActivity act, String TAG, MultipartBody.Part images, Observer<ResOnlyObj> obs)
    {
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestLoadPic(Token,images),TAG),TAG,act).subscribe(obs);
    }

    /**
     * Sends the feedback text, contact phone and image URLs in one request; the body is logged as
     * JSON under the tag FundFeedBack before it is sent.
     */
    public void RequestFeedBack(BaseActivity act, String TAG, String msg,StringBuilder urls, String phoneNo, Observer<ResOnlyObj> resObs)
    {
        ReqFeedBack req = new ReqFeedBack();
        req.setContent(msg);
        req.setPhone(phoneNo);
        // A null URL list is sent as an empty string, so the img field is always present.
        if(urls!=null)
            req.setImg(urls.toString());
        else
            req.setImg("");
        Log.d("FundFeedBack",new Gson().toJson(req));
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestSaveFeedBack(Token,req),TAG),TAG,act).subscribe(resObs);
    }

    /**
     * Takes no body; only the token header goes with the request.
     */
    public void RequestDefault(BaseFragment frag, String TAG, Observer<ResDefault> resObs)
    {
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestDefault(Token),TAG),TAG,frag).subscribe(resObs);
    }

    /**
     * A null group is sent as an empty parent string together with the given level.
     */
    public void RequestLevelSelect(BaseFragment frag, String TAG, int level, String group, Observer<ResBusinessLevelType> resObs)
    {
        ReqBusinessLevelType req = new ReqBusinessLevelType();
        if(group==null)
            req.setParent("");
        else
            req.setParent(group);
        req.setLevel(level);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestLevelSelect(Token,req),TAG),TAG,frag).subscribe(resObs);
    }

    public void RequestBusinessChart(BaseFragment frag, String TAG, String id, Observer<ResBusinessChart> resObs)
    {
        ReqBusinessData req = new ReqBusinessData();
        req.setCode(id);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestBusinessChart(Token,req),TAG),TAG,frag).subscribe(resObs);
    }

    public void RequestConceptChart(BaseFragment frag, String TAG, String id, Observer<ResBusinessChart> resObs)
    {
        ReqBusinessData req = new ReqBusinessData();
        req.setCode(id);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestConceptChart(Token,req),TAG),TAG,frag).subscribe(resObs);
    }

    /**
     * Business and concept ranks share the ReqBusinessData body and differ only in the service
     * method called.
     */
    public void RequestBusinessRank(BaseFragment frag, String TAG, String id, int currentPage, int pageSize, Observer<ResBusinessRank> resObs)
    {
        ReqBusinessData req = new ReqBusinessData();
        req.setCode(id);
        req.setCurrentpage(currentPage);
        req.setPagesize(pageSize);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestBusinessRank(Token,req),TAG),TAG,frag).subscribe(resObs);
    }

    public void RequestConceptRank(BaseFragment frag, String TAG, String id, int currentPage, int pageSize, Observer<ResBusinessRank> resObs)
    {
        ReqBusinessData req = new ReqBusinessData();
        req.setCode(id);
        req.setCurrentpage(currentPage);
        req.setPagesize(pageSize);
        String Token = HeaderValue+SpTool.SpToolInstance(frag.getContext()).GetValue(SpTool.TokenName);
        AddExtraReqOfFrag(AddRetryReq(mReqBase.requestConceptRank(Token,req),TAG),TAG,frag).subscribe(resObs);
    }

    public void RequestConceptItems(BaseActivity act, String TAG, Observer<ResConceptSelect> obs)
    {
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestConceptSelect(Token),TAG),TAG,act).subscribe(obs);
    }

    /**
     * Fetches the latest Android release and compares it with the installed version. An older
     * local version opens a dialog whose download button passes the URL and version to ifs;
     * otherwise a toast appears only when hasToast is true. Failures are only logged.
     */
    public void ToCheckVersion(boolean hasToast,UpdateAppIfs ifs,String TAG, BaseActivity ctx)
    {
        ReqUpdateApk req = new ReqUpdateApk();
        req.setPlateform("android");
        String Token = HeaderValue+SpTool.SpToolInstance(ctx).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestUpdateApk(Token,req),TAG),TAG,ctx).subscribe(new Observer<ResUpdateApk>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                Log.d(TAG, "检查版本链接中");
            }

            @Override
            public void onNext(ResUpdateApk obj)
            {
                // A null response, an unsuccessful one, or one without a result object is ignored
                // silently, with no dialog and no toast.
                if(obj!=null&&obj.isSuccess()&&obj.getResultObj()!=null)
                {
                    // Both version strings are assumed to carry a one-character prefix before the
                    // dotted numbers, which substring(1) removes.
                    String version = QMUIPackageHelper.getAppVersion(ctx);
                    String[] sAppVer = version.substring(1).split("\\.");
                    String[] sServerNewVer = obj.getResultObj().getVersionNum().substring(1).split("\\.");
                    // 逐段按数字比较，如1.10新于1.9
                    int CompVer = 0;
                    // Compares segment by segment and stops at the first difference, counting
                    // missing segments as 0. Example: app "v1.9" against server "v1.10" gives
                    // [1,9] and [1,10]; segment 0 ties and segment 1 gives 9<10, so CompVer is -1.
                    // "v1.2" against "v1.2.0" ends at 0.
                    for (int i = 0; CompVer == 0 && i < Math.max(sAppVer.length, sServerNewVer.length); i++)
                        CompVer = Integer.compare(i < sAppVer.length ? Integer.parseInt(sAppVer[i]) : 0,
                                i < sServerNewVer.length ? Integer.parseInt(sServerNewVer[i]) : 0);
                    // Only a strictly newer server version triggers the dialog; equal or older
                    // versions fall to the up-to-date branch.
                    if(CompVer<0)
                    {
                        String msg;
                        if(TextUtils.isEmpty(obj.getResultObj().getDesc()))
                            msg = "检测到新版本，建议更新";
                        else
                            msg = obj.getResultObj().getDesc();
                        CreateNormalDialog(ctx, "检查更新", msg, "下载更新", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                ifs.starUpdate(obj.getResultObj().getUrl(),obj.getResultObj().getVersionNum());
                                dialog.dismiss();
                            }
                        }, "下次提醒", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.cancel();
                            }
                        }).show();
                    }
                    else
                    {
                        // The toast is optional so that a silent check at startup stays quiet,
                        // while a manual check can confirm the version is current.
                        if(hasToast)
                            Toast.makeText(ctx,"已是最新版本",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(Throwable e)
            {
                Log.d(TAG,String.format("检查版本失败:%s",e.getMessage()));
            }
            @Override
            public void onComplete() {
                Log.d(TAG, "检查版本成功");
            }
        });
    }

    /**
     * Stores the URL and version for DownLoadApp, then reports whether installing packages is
     * allowed. When it is not, it opens the matching settings screen or permission prompt with
     * request code 201 and returns false. The caller then waits for that result before
     * downloading.
     */
    public boolean UpdatePerm(String updateUrl,String versionName,BaseActivity ctx,String TAG)
    {
        this.updateUrl = updateUrl;
        this.versionName = versionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Log.d(TAG, "SDK>=Android8");
            // From Android 8 on, installing APKs is a per-app special access checked through the
            // package manager, so the user must grant it on the system settings page.
            if(!ctx.getPackageManager().canRequestPackageInstalls())
            {
                // 跳转到安装未知应用的设置页
                Log.d(TAG, "缺少权限");
                Uri packageURI = Uri.parse("package:" + ctx.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ctx.startActivityForResult(intent,201);
                return false;
            }
        }
        else
        {
            Log.d(TAG, "SDK<Android8");
            // Below Android 8 the check goes through the ordinary runtime-permission API, with the
            // answer arriving in the activity's permission callback under code 201.
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(ctx, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 201);
                Log.d(TAG, "缺少权限");
                return false;
            }
        }
        // Reached when the install check passes or on an SDK branch with nothing to ask.
        return true;
    }

    /**
     * Queues the APK download with the system DownloadManager, using the URL and version set by
     * UpdatePerm, and returns the download id that identifies the task later.
     */
    public long DownLoadApp(BaseActivity ctx)
    {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateUrl));
        // 设置允许使用的网络类型，这里只允许移动网络
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE);
        // The file lands in the app's external Downloads directory, named from the version, e.g.
        // version "v2.1" gives ncfundscreen_v2.1.apk.
        request.setDestinationInExternalFilesDir(ctx, Environment.DIRECTORY_DOWNLOADS, "ncfundscreen_"+versionName+".apk");
        /*
         * 设置下载的路径
         * 区别:Environment.getExternalStoragePublicDirectory() vs Environment.getExternalFilesDir()
         * Environment.getExternalStoragePublicDirectory() :这个是在SD卡中的一个公共目录，这个目录下的文件是完全公开的，对于一些文件需要共享的可以使用这个方法。
         * Environment.getExternalFilesDir():这个也是在SD卡中，但是这个目录相对具有私密性，该应用程序被删除后这些文件就会被删除。
         */

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("基金通更新下载中");
        request.setDescription("下载完成后点击安装");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();  //表示允许MediaScanner扫描到这个文件，默认不允许。
        request.setMimeType("application/vnd.android.package-archive");

        // The system service runs the download outside this process, so the transfer continues
        // independently of the calling activity.
        DownloadManager downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);

        // 添加一个下载任务
       return downloadManager.enqueue(request);
    }

    /**
     * The pre-login step must succeed before the authorization page opens. On success it moves on
     * to ToLoginTx; on failure it opens LoginActivity for result code 1008 and closes any open
     * authorization page.
     */
    public void PreLoginTx(BaseActivity ctx,String TAG, OneKeyLoginResult result)
    {
        RichAuth.getInstance().preLogin(ctx, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                Log.d(TAG, "一键登录预登录成功");
                // 预登录成功，拉起授权页
                ToLoginTx(ctx,TAG,result);
            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                Log.d(TAG, String.format("一键登录预登录失败:%s",errorMsg));
                // 预登录失败，拉起其他登录页面
                Intent intent = new Intent(ctx,LoginActivity.class);
                ctx.startActivityForResult(intent,1008);
                RichAuth.getInstance().closeOauthPage();
            }
        });
    }

    /**
     * Opens the carrier authorization page with the UI from SetupLoginUI. The carrier token it
     * yields is exchanged with the server through ReqOneKeyInfo, and the outcome is reported to
     * result.
     */
    public void ToLoginTx(BaseActivity ctx,String TAG,OneKeyLoginResult result)
    {
        RichAuth.getInstance().login(ctx, new TokenCallback()
        {
            @Override
            public void onTokenSuccessResult(String token, String operator) {
                Log.d(TAG, String.format("运营商=%s",operator));
                // The carrier token and operator name go into the request body, while the app's
                // saved token is still sent as the header.
                ReqOneKeyInfo(ctx, token, operator, TAG, new Observer<ResOneKey>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        Log.d(TAG, "一键登录连接中");
                    }
                    @Override
                    public void onNext(ResOneKey obj)
                    {
                        Log.d(TAG, "一键登录处理中");
                        // On success the phone number and user id are saved to SpTool before
                        // onLoginSuccess, so the caller can read them at once.
                        if(obj.isSuccess()&&obj.getResultObj()!=null)
                        {
                            SpTool.SpToolInstance(ctx).SaveValue(SpTool.UPhoneName,obj.getResultObj().getPhone());
                            SpTool.SpToolInstance(ctx).SaveValue(SpTool.UIdName,obj.getResultObj().getUserId());
                            Log.d(TAG, "一键登录成功");
                            result.onLoginSuccess();
                        }
                        else
                        {
                            Log.d(TAG, obj.getMessage());
                            Log.d(TAG, "一键登录出错");
                            // Code 1 means the server answered but rejected the login or returned
                            // no data.
                            result.onLoginFail(1);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.d(TAG, "一键登录失败");
                        // Code 0 means the request itself failed: a non-IO error, or disposal
                        // before a reply. IO errors are retried first and do not land here
                        // directly.
                        result.onLoginFail(0);
                    }
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "一键登录完成");
                    }
                });
            }

            // A token failure is only logged; result receives no callback on this path.
            @Override
            public void onTokenFailureResult(String msg) {
                Log.d(TAG, String.format("获取Token失败：%s",msg));
            }

            // Chosen from the authorization page, this opens the same fallback LoginActivity with
            // code 1008 that a failed pre-login uses.
            @Override
            public void onOtherLoginWayResult() {
                Log.d(TAG, "点击了其他登录方式");
                Intent intent = new Intent(ctx,LoginActivity.class);
                ctx.startActivityForResult(intent,1008);
            }

            @Override
            public void onBackPressedListener() {
                Log.d(TAG, "一键登录界面关闭");
            }
        }, SetupLoginUI(ctx.getApplicationContext()));
    }

    /**
     * 构建一键登录页面UI
     *
     * @param context context
     * @return SDK UI配置
     */
    private UIConfigBuild SetupLoginUI(Context context) {
        // Builds the authorization page from two layouts: a root layout and a content view with
        // close and other-way controls.
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        builder.setAuthLayoutResID(R.layout.oauth_root_view);
        // Sets the page window to the full screen width in pixels.
        builder.setAuthPageWindowWith(QMUIDisplayHelper.getScreenWidth(context));

        builder.setAuthContentView(getContentView(context, R.layout.oauth_root_view2));

        builder.setLoginBtnHight(40);

        builder.setLogBtnMarginLeft(60);
        builder.setLogBtnMarginRight(30);

        builder.setProtocol("隐私政策","https://fund-api.example/fundsystemapi/aspx/Privacy.html");
        builder.setSecondProtocol("用户协议","https://fund-api.example/headline_api/aspx/userxy.html");

        builder.setIsGravityCenter(true);
        return builder.build();
    }

    /**
     * Inflates the content layout against a full-size RelativeLayout so its layout params resolve,
     * but returns the inflated layout itself rather than the wrapper. The layout must contain
     * backImg and otherWay, since both are used without null checks.
     */
    private View getContentView(Context context, int layoutResID) {
        RelativeLayout mContentView = new RelativeLayout(context);
        mContentView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(layoutResID, mContentView, false);
        ImageView mCloseImage = inflate.findViewById(R.id.backImg);
        TextView mOtherWay = inflate.findViewById(R.id.otherWay);

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        //监听备用登录方式的视图
        mOtherWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the other-way tap to the SDK with argument 1 instead of starting an
                // activity here.
                RichAuth.getInstance().onLoginOtherWayListener(1);
            }
        });

        return inflate;
    }

    /**
     * Loads the home icons with only the token header and no body.
     */
    public void ReqHomeIconInfo(BaseActivity act, String TAG, Observer<ResHomeIcon> resObs)
    {
         String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestHomeIcon(Token),TAG),TAG,act).subscribe(resObs);
    }
    public void ReqHomeRankInfo(BaseActivity act,int adId,int tid,int currentPage,int sort, String TAG, Observer<ResHomeRank> resObs)
    {
        ReqHomeRank req = new ReqHomeRank();
        req.setAdid(adId);
        req.setTid(tid);
        req.setCurrentpage(currentPage);
        // The home rank page size is fixed at 10; only the page number, sort order and the two ids
        // come from the caller.
        req.setPagesize(10);
        req.setSort(sort);
        String Token = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestHomeRank(Token,req),TAG),TAG,act).subscribe(resObs);
    }
    /**
     * Needs two tokens: Token is the carrier token placed in the body, while UToken is the app's
     * saved token sent as the header.
     */
    public void ReqOneKeyInfo(BaseActivity act,String Token,String Carrier, String TAG, Observer<ResOneKey> resObs)
    {
        ReqOneKey req = new ReqOneKey();
        req.setCarrier(Carrier);
        req.setPlatform("android");
        req.setToken(Token);
        String UToken = HeaderValue+SpTool.SpToolInstance(act).GetValue(SpTool.TokenName);
        AddExtraReqOfAct(AddRetryReq(mReqBase.requestOneKeyLogin(UToken,req),TAG),TAG,act).subscribe(resObs);
    }

    /*检查基础权限*/
    public void CheckBasePer(String TAG, Context context, BaseActivity act)
    {
        // Runs all three checks in turn and ignores their results, so several permission prompts
        // or settings screens may be started one after another.
        HasWRPerm(TAG, context, act);
        HasPhonePerm(TAG, context, act);
        HasSetPre(TAG, context, act);
    }
    /*检查读写权限*/
    public boolean HasWRPerm(String TAG, Context context, BaseActivity act)
    {
        // Asks for one thing at a time: a missing read permission returns false before write is
        // checked, so write is asked only on a later call.
        Log.d(TAG,"读写权限");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Log.d(TAG, ">=Android6");
            // The read prompt uses request code 101, and the write prompt below uses 102.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},101);
                return false;
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
                return false;
            }

            // From Android 11 on, this also needs the all-files access special permission, granted
            // on a settings page that reports back under code 103.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                Log.d(TAG, ">=Android11");
                if(Environment.isExternalStorageManager())
                {
                    return true;
                }
                else
                {
                    // After starting the settings page, control falls through to return true
                    // without waiting for the user's choice.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:"+act.getPackageName());
                    intent.setData(uri);
                    act.startActivityForResult(intent,103);
                }
            }
        }
        // Reached below Android 6, or when everything above passed; the settings path reaches it
        // too.
        return true;
    }
    /*检查电话权限*/
    public boolean HasPhonePerm(String TAG, Context context, BaseActivity act)
    {
        // Checks phone state first (code 701) and, from Android 11, phone numbers (code 702), each
        // returning false once a prompt is shown.
        Log.d(TAG,"电话权限");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Log.d(TAG, ">=Android6");
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_PHONE_STATE},701);
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                Log.d(TAG, ">=Android11");
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.READ_PHONE_NUMBERS},702);
                    return false;
                }
            }
        }
        return true;
    }
    /*检查设置权限*/
    public boolean HasSetPre(String TAG, Context context, BaseActivity act)
    {
        // Always returns true; when writing system settings is not allowed it only opens the
        // settings page, which reports under code 801.
        Log.d(TAG,"系统设置权限");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // 特殊权限，不经checkSelfPermission授予
            if (!Settings.System.canWrite(context))
            {
                // The package URI points the settings screen at this app's own entry.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                Uri uri = Uri.parse("package:"+act.getPackageName());
                intent.setData(uri);
                act.startActivityForResult(intent,801);
            }
        }
        return true;
    }
}
