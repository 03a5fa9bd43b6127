/*
 * Shows the user's login state and a grid of account actions. onCreateView inflates the binding,
 * pushes the header below the status bar, then calls InitView and InitOnClick. InitView builds the
 * screen from whatever BaseActivity.CheckLogin reports and from the phone value stored in SpTool.
 * Tapping the number starts the one-key login through BasePresenter, and a successful login comes
 * back through RefreshLoginStatus. Both logout paths clear the same two SpTool keys. Every login
 * change ends by calling InitView again, so that method is the single place where the view is
 * synced with the stored state.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrolix.ncfundscreenapp.BaseActivity;
import com.ixrolix.ncfundscreenapp.FeedBackActivity;
import com.ixrolix.ncfundscreenapp.LoginActivity;
import com.ixrolix.ncfundscreenapp.WebActivity;
import com.ixrolix.ncfundscreenapp.databinding.FragmentMineBinding;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.LoginGridItemAdapter;
import com.ixrolix.ncfundscreenapp.tools.OneKeyLoginResult;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.ixrolix.ncfundscreenapp.tools.UpdateAppIfs;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rich.oauth.core.RichAuth;

//用户信息模块
public class MineFragment extends BaseFragment {
    /**
     * Used as the log tag and also passed as the tag argument to each BasePresenter call in this
     * fragment.
     */
    private final String TAG="FundMineFrag";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragmentMineBinding mBinding;
    private LoginGridItemAdapter mAdapter;

    public MineFragment() {}

    /**
     * The two strings go into the argument bundle rather than into fields, so the framework hands
     * them back when it recreates the fragment; onCreate then reads them back out.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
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
        mBinding= FragmentMineBinding.inflate(inflater,container,false);
        // Light mode gives the status bar dark icons, for a light header background.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.loginHead.getLayoutParams();
        // The header sits under a translucent status bar, so its top margin is the bar height plus
        // 16dp in pixels; for example, a 72px bar at density 3 gives 72 + 48 = 120px.
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext()) + QMUIDisplayHelper.dp2px(getContext(),16);
        mBinding.loginHead.setLayoutParams(layoutParams);
        // InitView sets a fresh adapter on the grid again each time it runs, including the call
        // just below.
        mAdapter=new LoginGridItemAdapter(getContext());
        mBinding.loginGrid.setAdapter(mAdapter);
        InitView();
        InitOnClick();
        return mBinding.getRoot();
    }

    /**
     * Runs when a transaction hides or shows this fragment. The status bar belongs to the
     * activity, so each time the fragment is shown again it re-applies translucency, light mode
     * and the header margin.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){ Log.d(TAG, "MineFrag隐藏了"); }
        else { Log.d(TAG, "MineFrag显示了");
            QMUIStatusBarHelper.translucent(getActivity());
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.loginHead.getLayoutParams();
            layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext()) + QMUIDisplayHelper.dp2px(getContext(),16);
            mBinding.loginHead.setLayoutParams(layoutParams);
        }
    }

    /**
     * Logged in, the row shows the stored phone value and the exit button. Logged out, it shows
     * the login prompt and hides the exit button. Called after every login or logout change, so it
     * must read only stored state.
     */
    private void InitView()
    {
        if(((BaseActivity)getActivity()).CheckLogin(getActivity().getApplicationContext()))
        {
            mBinding.loginNumber.setText(SpTool.SpToolInstance(getContext()).GetValue(SpTool.UPhoneName));
            mBinding.loginExit.setVisibility(View.VISIBLE);

        }
        else {
            mBinding.loginNumber.setText("点击登录");
            mBinding.loginExit.setVisibility(View.GONE);

        }
        // Rebuilding the adapter resets the grid each time the login state is redrawn.
        mAdapter=new LoginGridItemAdapter(getContext());
        mBinding.loginGrid.setAdapter(mAdapter);
    }
    private void InitOnClick()
    {
        mBinding.loginNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //一键登录
                // Only starts the login flow when CheckLogin is false; a tap while logged in does
                // nothing.
                if (!((BaseActivity)getActivity()).CheckLogin(getActivity().getApplicationContext()))
                    BasePresenter.create().PreLoginTx((BaseActivity) getActivity(), TAG, new OneKeyLoginResult() {
                                @Override
                                public void onLoginSuccess() {
                                    // The authorization page is closed before the view is
                                    // refreshed, so the updated number shows on this screen.
                                    RichAuth.getInstance().closeOauthPage();
                                    RefreshLoginStatus();
                                }

                                @Override
                                public void onLoginFail(int failView) {// 失败
                                    // A failView of 0 only shows a network toast. A value of 1
                                    // closes the authorization page and falls back to
                                    // LoginActivity, launched for a result with request code 1008.
                                    // Any other value does nothing.
                                    if (failView==0){ Toast.makeText(getContext(),"网络状态不佳",Toast.LENGTH_SHORT).show();}
                                    else if (failView==1) {
                                        RichAuth.getInstance().closeOauthPage();// 关闭弹窗
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivityForResult(intent, 1008);
                                    }
                                }
                            });
            }
        });
        mBinding.loginGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are the grid cells in adapter order, so this switch has to change
                // together with the item order in LoginGridItemAdapter.
                switch (position){ //各个小模块的跳转
                    case 0:  //客户反馈页面跳转
                        Intent intent=new Intent(getActivity(), FeedBackActivity.class);
                        startActivity(intent);
                        break;
                    case 1: //客户联系电话のDialog
                        // Dialog with no title, a dial action and a cancel action; both actions
                        // dismiss it with cancel.
                        BasePresenter.create().CreateNormalDialog(getContext(), null, "客服联系电话：020-12345678", "拨打", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and does not place the call, so the call phone
                                        // permission is not needed.
                                        Intent intent_call = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + "020-12345678");
                                        intent_call.setData(data);
                                        startActivity(intent_call);
                                        dialog.cancel();
                                    }
                                }, "取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.cancel();
                                    }
                                }).show();
                        break;
                    case 2: //关于我们页面跳转
                        // The three web pages share WebActivity, and each passes its address and
                        // screen title as the FundWebPath and FundWebTitle extras.
                        Intent intent_about=new Intent(getActivity(), WebActivity.class);
                        intent_about.putExtra("FundWebPath","https://app.example/headline_api/aspx/contact.html");
                        intent_about.putExtra("FundWebTitle","关于我们");
                        startActivity(intent_about);
                        break;
                    case 3://隐私政策
                        Intent intent_mind=new Intent(getActivity(), WebActivity.class);
                        intent_mind.putExtra("FundWebPath","https://app.example/fundsystemapi/aspx/Privacy.html");
                        intent_mind.putExtra("FundWebTitle","隐私政策");
                        startActivity(intent_mind);
                        break;
                    case 4: //用户协议
                        Intent intent_user_xy=new Intent(getActivity(), WebActivity.class);
                        intent_user_xy.putExtra("FundWebPath","https://app.example/fundsystemapi/aspx/userxy.html");
                        intent_user_xy.putExtra("FundWebTitle","用户协议");
                        startActivity(intent_user_xy);
                        break;
                    case 5: //检查更新
                        // starUpdate only starts a download if UpdatePerm returns true for the
                        // given address and version. The long id returned by DownLoadApp is then
                        // handed to the activity's UpdateListener.
                        BasePresenter.create().ToCheckVersion(true, new UpdateAppIfs() {
                            @Override
                            public void starUpdate(String updateUrl, String versionName) {
                                if(BasePresenter.create().UpdatePerm(updateUrl,versionName, (BaseActivity) getActivity(),TAG))
                                {
                                    long id=BasePresenter.create().DownLoadApp((BaseActivity)getActivity());
                                    Toast.makeText(getContext(),"更新下载中...",Toast.LENGTH_SHORT).show();
                                    ((BaseActivity)getActivity()).UpdateListener(id);
                                }
                            }
                        },TAG,(BaseActivity)getActivity());
                        break;
                    case 6: //退出登录
                        // Logging out writes DefValue to both the phone and id keys, the same
                        // steps as the exit button. InitView then re-reads the state, so it must
                        // run after both writes.
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.UPhoneName,SpTool.DefValue);
                        SpTool.SpToolInstance(getContext()).SaveValue(SpTool.UIdName,SpTool.DefValue);
                        InitView(); //刷新
                        break;
                    default:
                        break;
                }
            }
        });
        mBinding.loginExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出登录
                SpTool.SpToolInstance(getContext()).SaveValue(SpTool.UPhoneName,SpTool.DefValue);
                SpTool.SpToolInstance(getContext()).SaveValue(SpTool.UIdName,SpTool.DefValue);
                InitView(); //刷新
            }
        });
    }

    /**
     * The login success callback calls this to redraw the account row through InitView.
     */
    @Override
    public void RefreshLoginStatus() {//刷新登录信息
        Log.d(TAG, "登录更新视图");
        InitView();
    }
}
