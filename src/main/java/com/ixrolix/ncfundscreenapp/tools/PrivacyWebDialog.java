/*
 * Builds a full-width dialog that back presses and outside taps cannot cancel, from the web_dialog
 * layout: a title, a message that can hold tappable links, and two buttons. The constructor caches
 * the four views. Callers fill them through SetupText and attach actions through SetupClicked.
 * onCreate stretches the window to the screen width when the dialog is first shown.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class PrivacyWebDialog extends AppCompatDialog {
    private TextView title,msg,yes_tag,no_tag;
    public PrivacyWebDialog(Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.web_dialog,null);
        //初始化对话框标题
        title = view.findViewById(R.id.dialog_title);
        //初始化对话框内容
        msg = view.findViewById(R.id.dialog_content);
        //初始化对话框确定按钮
        yes_tag = view.findViewById(R.id.dialog_yes);
        //初始化对话框取消按钮
        no_tag = view.findViewById(R.id.dialog_no);
        //声明对话框为无标题样式
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both no-title requests must run before setContentView on the next line, because
        // requesting a window feature after content is added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        //设置弹出框无法通过点击物理返回键或外部关闭
        setCancelable(false);
        // With back presses and outside taps disabled, the dialog closes only when code calls
        // dismiss, for example from the listeners passed to SetupClicked.
        setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对话框宽度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is changed. For example, on a 1080-pixel-wide screen p.width becomes
        // 1080, while the height keeps its existing value.
        p.width = QMUIDisplayHelper.getScreenWidth(getContext());
        getWindow().setAttributes(p);
    }

    //设置对话框点击事件
    public void SetupClicked(View.OnClickListener yes_clicked,View.OnClickListener no_clicked){
        // A view is null only if its id is missing from the inflated layout; in that case its
        // listener or text is skipped silently.
        if (yes_tag!=null){
            yes_tag.setOnClickListener(yes_clicked);
        }
        if (no_tag!=null){
            no_tag.setOnClickListener(no_clicked);
        }
    }
    //设置对话框标题和内容文本
    public void SetupText(String s_title, SpannableString s_msg){
        if (title!=null){
            title.setText(s_title);
        }
        if (msg!=null){
            //为TextView添加超链接功能
            msg.setMovementMethod(LinkMovementMethod.getInstance());
            //设置TextView不添加自带样式
            msg.setHighlightColor(Color.TRANSPARENT);
            //setText设置要显示在textView中的内容,可以包含超链接
            msg.setText(s_msg);
        }
    }
}
