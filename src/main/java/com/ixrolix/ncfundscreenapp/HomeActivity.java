/*
 * Hosts the app's three bottom-navigation tabs and, on a first launch, a consent prompt. onCreate
 * builds the view, then InitViews either takes back fragments restored by the fragment manager or
 * adds the home tab. A bottom-bar listener then routes each selection through SetupFragment, which
 * hides the tab in current and adds or shows the chosen one in a single transaction. The three
 * fragment fields and current are the shared state these steps keep in step. Consent runs through
 * two dialogs whose text gets clickable links from getClickableSpan, and declining both closes the
 * activity.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrolix.ncfundscreenapp.databinding.ActivityHomeBinding;
import com.ixrolix.ncfundscreenapp.fragments.FindFragment;
import com.ixrolix.ncfundscreenapp.fragments.MineFragment;
import com.ixrolix.ncfundscreenapp.fragments.SyFragment;
import com.ixrolix.ncfundscreenapp.tools.PrivacyWebDialog;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class HomeActivity extends BaseActivity {

    private final String TAG = "FundHomeAct";

    /**
     * Each tab fragment stays null until it is first selected or restored. After that it is kept
     * and only hidden, never removed, so its state survives tab switches.
     */
    private SyFragment syFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;

    /**
     * Index of the tab on screen: 0 home, 1 find, 2 mine, or -1 while none has been shown.
     * SetupFragment reads it to know which tab to hide.
     */
    private int current = -1;

    ActivityHomeBinding mBinding;

    /**
     * The offsets 24–30 and 31–37 passed to getClickableSpan pick out the two bracketed titles in
     * this text, so editing the wording before or inside them means recounting those numbers.
     */
    private final String mPrivacyContent = "欢迎使用基金通客户端。在使用前，请充分阅读并理解《隐私政策》和《用户协议》的全部条款。\n" +
            "在您使用的过程中，我们可能会对您的部分个人信息进行收集、使用和共享，请确认我们对您个人信息的处理规则，" +
            "接受以上条款并点击“同意并使用”后，将视为您接受其完整内容。";

    /**
     * The offsets 5–11 and 12–18 passed to getClickableSpan mark the two bracketed titles here,
     * and they change whenever the text before or inside them changes.
     */
    private final String mAgainPrivacy = "您需要同意《隐私政策》和《用户协议》后，才能使用我们产品和服务。";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before InitViews, which reads the bottom bar and frame from it.
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        /// 沉浸式布局
        QMUIStatusBarHelper.translucent(this);

        InitViews();

        // The prompt appears only while the stored first-launch flag is true. Only the first
        // listener of either dialog clears that flag, so leaving by any other route shows the
        // prompt again on the next launch.
        if (SpTool.SpToolInstance(this).GetFirst()){
            PrivacyWebDialog dialog = new PrivacyWebDialog(this);
            String title = "用户隐私政策概要";
            // Counting characters from zero, the first title's opening bracket sits at 24 and its
            // closing bracket at 29, so the exclusive end 30 covers the whole title. The second
            // title runs from 31 to 36, so its end is 37.
            dialog.SetupText(title,getClickableSpan(mPrivacyContent,24,30,31,37));
            dialog.SetupClicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the stored flag is what keeps this dialog from showing on later
                    // launches.
                    SpTool.SpToolInstance(getApplicationContext()).SaveIsFirst(false);
                    dialog.cancel();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining here only moves on to the second prompt, and the flag stays true.
                    dialog.cancel();
                    AgainTip();
                }
            });

            dialog.show();
        }
    }

    /**
     * Second consent prompt, shown after the first is declined. Its first listener records consent
     * just as the first dialog does, while its second closes the activity, so there is never a
     * third prompt.
     */
    private void AgainTip(){
        PrivacyWebDialog dialog = new PrivacyWebDialog(this);
        String title = "温馨提示";
        dialog.SetupText(title,getClickableSpan(mAgainPrivacy,5,11,12,18));
        dialog.SetupClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpTool.SpToolInstance(getApplicationContext()).SaveIsFirst(false);
                dialog.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish(); /// 关闭当前Activity
            }
        });

        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs once from onCreate. The listener set at the end maps the three menu ids to positions 0,
     * 1 and 2. Any other id changes nothing but still returns true, which keeps the item shown as
     * selected.
     */
    @Override
    void InitViews() {

        mBinding.homeBottomBar.setItemIconTintList(null); /// 保留Icon颜色

        // After a recreate the fragment manager has put the tabs back: they are taken up again, the
        // one on screen as current, instead of adding a second home tab over them.
        for (Fragment restored : getSupportFragmentManager().getFragments()){
            if (restored instanceof SyFragment) syFragment = (SyFragment) restored;
            else if (restored instanceof FindFragment) findFragment = (FindFragment) restored;
            else if (restored instanceof MineFragment) mineFragment = (MineFragment) restored;
            else continue;
            // Only a restored fragment that is not hidden sets current. If every restored tab is
            // hidden, current stays -1 and the home tab goes through SetupFragment below, which
            // shows the existing fragment instead of adding a new one.
            if (!restored.isHidden()) current = restored == syFragment ? 0 : restored == findFragment ? 1 : 2;
        }
        // Otherwise the home tab is added before the listener exists, so current is 0 before any
        // selection arrives.
        if (current == -1)
            SetupFragment(getSupportFragmentManager().beginTransaction(),mBinding.homeFrame.getId(),0);
        mBinding.homeBottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.home: {

                        SetupFragment(getSupportFragmentManager().beginTransaction(),mBinding.homeFrame.getId(),0);
                        break;
                    }
                    case R.id.find: {

                        SetupFragment(getSupportFragmentManager().beginTransaction(),mBinding.homeFrame.getId(),1);
                        break;
                    }
                    case R.id.mine: {

                        SetupFragment(getSupportFragmentManager().beginTransaction(),mBinding.homeFrame.getId(),2);
                        break;
                    }
                }

                return true;
            }
        });
    }

    @Override
    void RefreshLoginStatus() {
        // Before the mine tab is first opened or restored there is no fragment, so the refresh is
        // skipped.
        if (mineFragment != null){
            mineFragment.RefreshLoginStatus();
        }
    }

    /**
     * Commits the transaction it is given, so each call needs a fresh transaction that nothing is
     * added to afterwards. For example, with current 0 and position 2 on the first visit, home is
     * hidden, a new MineFragment is added to containerId and current becomes 2. Selecting 0 again
     * then hides mine and shows home.
     */
    public void SetupFragment(FragmentTransaction transaction,int containerId,int position){
        if (current != -1){
            // Reselecting the tab already on screen skips the hide. ShowFragment then finds it
            // visible, and the commit carries no change.
            if (current != position){
                HiddenFragment(current,transaction);
            }
        }

        switch (position){
            case 0: {
                if (syFragment == null){
                    syFragment = new SyFragment();
                    AddFragments(transaction,containerId,syFragment);
                }
                else {
                    ShowFragment(position,transaction);
                }
                transaction.commit();
                // Recording the position is what lets the next selection hide this tab.
                current = 0;
                break;
            }
            case 1: {
                if (findFragment == null){
                    findFragment = new FindFragment();
                    AddFragments(transaction,containerId,findFragment);
                }
                else {
                    ShowFragment(position,transaction);
                }
                transaction.commit();
                current = 1;
                break;
            }
            case 2: {
                if (mineFragment == null){
                    mineFragment = new MineFragment();
                    AddFragments(transaction,containerId,mineFragment);
                }
                else {
                    ShowFragment(position,transaction);
                }
                transaction.commit();
                current = 2;
                break;
            }
        }
    }

    private void AddFragments(FragmentTransaction transaction,int containerId,Fragment toAdd){
        transaction.add(containerId,toAdd);
    }

    /**
     * Only ever called with current, which is set only once its fragment field exists, so the
     * fragment to hide is never null.
     */
    private void HiddenFragment(int position, FragmentTransaction transaction){
        switch (position){
            case 0: {
                transaction.hide(syFragment);
                break;
            }
            case 1: {
                transaction.hide(findFragment);
                break;
            }
            case 2: {
                transaction.hide(mineFragment);
                break;
            }
        }
    }

    /**
     * The isHidden check skips a tab that is already visible. The status-bar mode changes only
     * here, so the first time a tab is added the mode is left as it was.
     */
    private void ShowFragment(int position, FragmentTransaction transaction){
        switch (position){
            case 0: {
                if (syFragment != null && syFragment.isHidden()){
                    transaction.show(syFragment);
                    QMUIStatusBarHelper.setStatusBarDarkMode(this);
                }
                break;
            }
            case 1: {
                if (findFragment != null && findFragment.isHidden()){
                    transaction.show(findFragment);
                    QMUIStatusBarHelper.setStatusBarLightMode(this);
                }
                break;
            }
            case 2: {
                if (mineFragment != null && mineFragment.isHidden()){
                    transaction.show(mineFragment);
                    QMUIStatusBarHelper.setStatusBarLightMode(this);
                }
                break;
            }
        }
    }

    /**
     * Builds a string with two clickable, blue ranges. The range start1 to end1 opens the privacy
     * page in WebActivity, and start2 to end2 opens the user agreement, each passing its address
     * and title as the FundWebPath and FundWebTitle extras. Ends are exclusive, so each end is one
     * past the last character, and offsets beyond the string's length make setSpan throw.
     */
    private SpannableString getClickableSpan(String str,int start1,int end1,int start2,int end2){

        SpannableString spannableString = new SpannableString(str);
        /// 为 "《隐私政策》" 设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "点击了隐私政策");
                /// 跳转Web
                Intent intent = new Intent(HomeActivity.this,WebActivity.class);
                intent.putExtra("FundWebPath","https://app.example/fundsystemapi/aspx/Privacy.html");
                intent.putExtra("FundWebTitle","《隐私政策》");
                startActivity(intent);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour span covers the same range as the click span, so the linked title stands out
        // from the surrounding text.
        spannableString.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this,R.color.blue)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /// 为 "《用户协议》" 设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "点击了用户协议");
                /// 跳转Web
                Intent intent = new Intent(HomeActivity.this,WebActivity.class);
                intent.putExtra("FundWebPath","https://app.example/fundsystemapi/aspx/userxy.html");
                intent.putExtra("FundWebTitle","《用户协议》");
                startActivity(intent);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this,R.color.blue)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


}
