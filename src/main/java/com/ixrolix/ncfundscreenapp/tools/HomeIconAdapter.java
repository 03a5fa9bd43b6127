/*
 * Feeds a grid of home icons from ResHomeIconObj entries. Each cell shows a Glide-loaded image
 * with 4dp rounded corners above a title. getItem returns the entry's title, and getListInfo
 * exposes the backing list.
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
import com.ixrolix.ncfundscreenapp.response.ResHomeIconObj;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

//icon块（自定义的九宫格）
public class HomeIconAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResHomeIconObj> listInfo;

    public HomeIconAdapter(Context context, List<ResHomeIconObj> listInfo){
        this.mContext = context;
        this.listInfo = listInfo;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
        if(listInfo !=null){
            return listInfo.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the title at the position and expects a non-null list.
        return listInfo.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        return position;//设置Id
    }

    @Override
    public View getView(int Postion, View view, ViewGroup parent) {
        HomeIconAdapter.ViewHolder holder ;
        // Inflates main_grid_item only when no view is offered for reuse. Otherwise the holder is
        // taken back from the recycled view's tag.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.main_grid_item,null);
            holder = new ViewHolder();
            //获取控件
            holder.icon = view.findViewById(R.id.main_grid_img);
            holder.text = view.findViewById(R.id.main_grid_text);
            view.setTag(holder);//绑定ViewHolder
        }else{
            holder = (HomeIconAdapter.ViewHolder)view.getTag();//取出ViewHolder
        }

        //设置文字与图片
        if(listInfo !=null && listInfo.size()>0){
            Glide.with(mContext).load(listInfo.get(Postion).getImg())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4),QMUIDisplayHelper.dp2px(mContext,4))))
                    .into(holder.icon);
            holder.text.setText(listInfo.get(Postion).getTitle());//设置显示文字
        }
        return view;
    }

    public List<ResHomeIconObj> getListInfo() {
        return listInfo;
    }

    /**
     * Caches the icon and title views of one cell, stored on the cell through setTag.
     */
    private static class ViewHolder{
        ImageView icon;
        TextView text;
    }
}
