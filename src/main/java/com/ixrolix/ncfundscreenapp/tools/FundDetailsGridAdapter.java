/*
 * Supplies an AdapterView grid with image-only cells built from ResAdvListInfo entries. Each image
 * is loaded by Glide with center cropping and 4dp rounded corners. getItem returns the entry's app
 * URL, so click handlers receive that URL rather than the entry. getListInfo exposes the same
 * backing list.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixrolix.ncfundscreenapp.R;
import com.ixrolix.ncfundscreenapp.response.ResAdvListInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class FundDetailsGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResAdvListInfo> listInfo;

    public FundDetailsGridAdapter(Context context, List<ResAdvListInfo> listInfo){
        this.listInfo = listInfo;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        if(listInfo !=null){
            return listInfo.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(listInfo!=null){
            // Returns null for a null or empty list, otherwise the app URL at that position.
            if(listInfo.size()>0)
                return listInfo.get(position).getAppUrl();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;//设置Id
    }

    @Override
    public View getView(int Postion, View view, ViewGroup parent) {
        FundDetailsGridAdapter.ViewHolder holder ;
        // A new fund_grid_item view is inflated only when there is no view to recycle. A recycled
        // view brings its holder back through getTag.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.fund_grid_item,null);
            holder = new FundDetailsGridAdapter.ViewHolder();
            //获取控件
            holder.icon = view.findViewById(R.id.fund_grid_img);
            view.setTag(holder);//绑定ViewHolder
        }else{
            holder = (FundDetailsGridAdapter.ViewHolder)view.getTag();//取出ViewHolder
        }

        //设置图片
        Glide.with(mContext).load(listInfo.get(Postion).getImg())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4))))
                .into(holder.icon);

        // The image is reloaded on every call, so a reused cell never keeps the previous
        // position's picture.
        return view;
    }

    public List<ResAdvListInfo> getListInfo() {
        return listInfo;
    }

    /**
     * Caches only the image view, since these cells have no text.
     */
    private static class ViewHolder{
        ImageView icon;
    }
}
