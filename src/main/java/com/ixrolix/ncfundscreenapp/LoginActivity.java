/*
 * Phone-number login screen: the user ticks the agreement box, asks for an SMS code and then logs
 * in with phone and code. A tap on get-code fetches an access token first when none is stored,
 * then calls GetCodeNum, whose completion starts a countdown on that button. A tap on login checks
 * the box tag and both fields, then sends the request through BasePresenter. On success it stores
 * the phone and user id with SpTool, sets result code 1008 and closes itself. The agreement text
 * carries two clickable spans that open WebActivity.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.ixrolix.ncfundscreenapp.databinding.ActivityLoginBinding;
import com.ixrolix.ncfundscreenapp.response.ResLogin;
import com.ixrolix.ncfundscreenapp.response.ResOnlyObj;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rich.oauth.core.RichAuth;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mBinding;
    private final String TAG = "FundLoginAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // The translucent status bar lets content draw under it, so the close button is pushed
        // down by hand. For example, an action bar height of 168 px plus 16 dp (48 px at density
        // 3) gives a top margin of 216 px.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.loginClose.getLayoutParams();
        params.topMargin = QMUIDisplayHelper.getActionBarHeight(this) + QMUIDisplayHelper.dp2px(this,16);
        mBinding.loginClose.setLayoutParams(params);

        InitViews();
        InitOnClicked();
    }

    @Override
    void InitViews() {
        // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the two
        // agreement links would not respond. The transparent highlight color hides the tint that
        // would otherwise flash over a tapped link.
        mBinding.loginAgree.setText(getClickableSpan());
        mBinding.loginAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.loginAgree.setHighlightColor(ActivityCompat.getColor(this,R.color.qmui_config_color_transparent));
    }

    private void InitOnClicked(){

        mBinding.loginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG,"点击了输入框");
                // The field is made focusable only here, so requestFocus can succeed on the first
                // tap. The keyboard is then opened explicitly, because gaining focus alone may not
                // show it.
                mBinding.loginPhone.setFocusable(true);
                mBinding.loginPhone.setFocusableInTouchMode(true);
                mBinding.loginPhone.requestFocus();
                QMUIKeyboardHelper.showKeyboard(mBinding.loginPhone,0);

            }
        });

        mBinding.loginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG,"点击了输入框");
                mBinding.loginCode.setFocusable(true);
                mBinding.loginCode.setFocusableInTouchMode(true);
                mBinding.loginCode.requestFocus();
                QMUIKeyboardHelper.showKeyboard(mBinding.loginCode,0);
            }
        });

        // The tag string on the checkbox holds the agreement state, "uncheck" or "checked", and
        // the login button reads that same tag. The tag must therefore be one of these strings
        // before the first tap.
        mBinding.loginCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((String) view.getTag()).equals("uncheck")){
                    mBinding.loginCheckBox.setImageDrawable(ActivityCompat.getDrawable(LoginActivity.this,R.drawable.check_img));
                    mBinding.loginCheckBox.setTag("checked");
                    mBinding.loginBtn.setBackground(ActivityCompat.getDrawable(LoginActivity.this,R.drawable.selected_login_shape));

                }else{
                    mBinding.loginCheckBox.setImageDrawable(ActivityCompat.getDrawable(LoginActivity.this,R.drawable.uncheck_img));
                    mBinding.loginCheckBox.setTag("uncheck");
                    mBinding.loginBtn.setBackground(ActivityCompat.getDrawable(LoginActivity.this,R.drawable.unselected_login_shape));
                }
            }
        });

        mBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of checks decides which toast appears: agreement first, then an empty
                // phone, then an empty code. Because of trim, input made only of spaces counts as
                // empty.
                if(((String) mBinding.loginCheckBox.getTag()).equals("uncheck")){
                    Toast.makeText(LoginActivity.this, "请认真阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                }else{
                    String phone = mBinding.loginPhone.getText().toString().trim();
                    String code = mBinding.loginCode.getText().toString().trim();
                    if(TextUtils.isEmpty(phone)){
                        Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(code)){
                        Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    BasePresenter.create().RequestLogin(
                            LoginActivity.this,
                            TAG,
                            phone,
                            code,
                            new Observer<ResLogin>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    Log.d(TAG,"注册登录连接中");
                                }

                                @Override
                                public void onNext(@NonNull ResLogin resLogin) {
                                    Log.d(TAG,"注册登录处理中");
                                    if(resLogin!=null && resLogin.isSuccess()) {
                                        // Phone and user id come from the server response, not
                                        // from the typed fields, and are kept in SpTool for other
                                        // screens.
                                        SpTool.SpToolInstance(LoginActivity.this).SaveValue(SpTool.UPhoneName,resLogin.getResultObj().getPhone());
                                        SpTool.SpToolInstance(LoginActivity.this).SaveValue(SpTool.UIdName,resLogin.getResultObj().getUserId());
                                        // Result code 1008 reaches the activity that started this
                                        // one for a result. finish must follow so the result is
                                        // delivered.
                                        setResult(1008);

                                        // The RichAuth authorization page is closed as well, so no
                                        // RichAuth screen is left open after a successful login.
                                        RichAuth.getInstance().closeOauthPage();
                                        finish();

                                    } else {
                                        Toast.makeText(LoginActivity.this, resLogin.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Log.d(TAG,"注册登录失败");
                                    Toast.makeText(LoginActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                    Log.d(TAG,"注册登录成功");
                                }
                            });


                }
            }
        });

        mBinding.loginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mBinding.loginPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A stored token equal to SpTool.DefValue means none has been saved yet. In that
                // case the token is fetched first and the code request waits for that request to
                // finish.
                String nc_token = SpTool.SpToolInstance(LoginActivity.this).GetValue(SpTool.TokenName);
                if(nc_token.equals(SpTool.DefValue)) {
                    BasePresenter.create().RequestToken(
                            LoginActivity.this,
                            TAG,
                            new Observer<ResToken>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    Log.d(TAG,"Token连接中");
                                }

                                @Override
                                public void onNext(@NonNull ResToken resToken) {
                                    Log.d(TAG,"Token处理中");
                                    if (resToken.isSuccess()) {
                                        // The token is saved for later requests; only onComplete
                                        // below goes on to request the code.
                                        SpTool.SpToolInstance(LoginActivity.this).SaveValue(SpTool.TokenName, resToken.getResultObj().getAccess_token());

                                    } else {
                                        Log.d(TAG,"Token处理失败");
                                        Log.d(TAG,resToken.getMessage());
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // On a connection error only the toast is shown and no code is
                                    // requested, so the user must tap again.
                                    Log.d(TAG,"Token连接失败");
                                    Log.d(TAG,e.getMessage());
                                    Toast.makeText(LoginActivity.this, "暂无权限，请联系客服", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                    Log.d(TAG,"Token连接成功");
                                    // The code request starts only after the token response has
                                    // been handled in onNext.
                                    GetCodeNum(phone);
                                }
                            });
                }else{
                    GetCodeNum(phone);
                }
            }
        });

        mBinding.loginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    void RefreshLoginStatus() {

    }

    /**
     * Asks the server to send an SMS code to the given phone. The server's own message is shown on
     * both success and failure, and a fixed message is shown when the response is null. Only
     * onComplete starts BasePresenter's countdown on the get-code button and disables the button.
     * A failed connection therefore leaves the button usable for another try.
     */
    private void GetCodeNum(String phone){
        BasePresenter.create().RequestGetCode(
                this,
                TAG,
                phone,
                new Observer<ResOnlyObj>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG,"获取验证码连接中");
                    }

                    @Override
                    public void onNext(@NonNull ResOnlyObj resOnlyObj) {
                        Log.d(TAG,"获取验证码处理中");
                        if(resOnlyObj!=null && resOnlyObj.isSuccess()) {
                            Toast.makeText(LoginActivity.this, resOnlyObj.getMessage(), Toast.LENGTH_SHORT).show();

                        }else if(resOnlyObj!=null){
                            Toast.makeText(LoginActivity.this, resOnlyObj.getMessage(), Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(LoginActivity.this, "未知错误", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG,"获取验证码失败");
                        Toast.makeText(LoginActivity.this, "获取验证码失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG,"获取验证码成功");
                        BasePresenter.create().CountDownTime(LoginActivity.this,0,90, 1, mBinding.loginGetCode);
                        // Disabling the button right after starting the countdown stops a second
                        // code request while the countdown runs.
                        mBinding.loginGetCode.setEnabled(false);
                    }
                });
    }

    /**
     * Span offsets index "登录即代表同意《用户协议》和《隐私政策》". Characters 7 up to 13 are 《用户协议》 and 14 up to 20
     * are 《隐私政策》. Changing the text means recounting these offsets.
     */
    private SpannableString getClickableSpan(){
        SpannableString spanStr = new SpannableString("登录即代表同意《用户协议》和《隐私政策》");
        // The first span opens the user agreement page in WebActivity. The extras FundWebPath and
        // FundWebTitle carry the page address and the title shown there.
        spanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                Intent intent = new Intent(LoginActivity.this,WebActivity.class);
                                intent.putExtra("FundWebPath","https://fundapp.example/fundsystemapi/aspx/userxy.html");
                                intent.putExtra("FundWebTitle","《用户协议》");
                                startActivity(intent);
                            }},
                7,13,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each clickable range also gets the blue color, so both agreement names read as links.
        spanStr.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this,R.color.blue)),
                7,13,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span opens the privacy policy page the same way, with its own address and
        // title.
        spanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                Intent intent = new Intent(LoginActivity.this,WebActivity.class);
                                intent.putExtra("FundWebPath","https://fundapp.example/fundsystemapi/aspx/Privacy.html");
                                intent.putExtra("FundWebTitle","《隐私政策》");
                                startActivity(intent);
                            }},
                14,20,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this,R.color.blue)),
                14,20,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

}
