/*
 * Backs a grid of account-menu tiles, each an icon above a caption. The constructor picks one of
 * two fixed caption arrays once, depending on whether a stored user id differs from the default
 * value. getCount, getItem and getView then all index that chosen array, and the icon comes from
 * the same position.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class LoginGridItemAdapter extends BaseAdapter {

    private Context mContext;
    private String[] titles;
    /**
     * Seven captions, used when a user id is stored; the last entry exists only here, so it
     * appears only then.
     */
    private final String[] mtitles = new String[]{
            "意见反馈","联系客服","关于我们","隐私政策","用户协议","检查更新","注销账号"
    };
    private final String[] ntitles = new String[]{
            "意见反馈","联系客服","关于我们","隐私政策","用户协议","检查更新"
    };
    /**
     * Seven icons, one per entry of the longer array; with the six-entry array the last icon is
     * never indexed, because getCount returns six.
     */
    private final int[] icons = {
            R.drawable.yjfk,
            R.drawable.lxkf,
            R.drawable.gywm,
            R.drawable.gywm,
            R.drawable.gywm,
            R.drawable.gywm,
            R.drawable.gywm
    };

    public LoginGridItemAdapter(Context context){
        this.mContext = context;
        // Without a stored user id the "cancel account" entry is hidden
        if (SpTool.SpToolInstance(mContext).GetValue(SpTool.UIdName).equals(SpTool.DefValue)){
            titles = ntitles;
        }else {
            titles = mtitles;
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LoginGridItemAdapter.ViewHolder vh = null;
        // A recycled view already carries its ViewHolder in its tag, so the child lookups run only
        // when a cell is first inflated.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.login_grid_item,null);
            vh = new LoginGridItemAdapter.ViewHolder();
            vh.icon = view.findViewById(R.id.login_item_icon);
            vh.tag = view.findViewById(R.id.login_item_text);
            view.setTag(vh);
        }else {
            vh = (LoginGridItemAdapter.ViewHolder) view.getTag();
        }
        // Only the top-left and top-right corners are rounded by 4dp; both bottom radii are zero.
        Glide.with(mContext)
                .load(icons[position])
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(
                        QMUIDisplayHelper.dpToPx(4),
                        QMUIDisplayHelper.dpToPx(4),
                        0,
                        0
                )))
                .into(vh.icon);
        vh.tag.setText(titles[position]);
        return view;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView tag;
    }
}
