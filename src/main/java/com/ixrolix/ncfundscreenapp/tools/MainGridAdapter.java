/*
 * Supplies tiles for the main grid from one of two sources. One source is a caller-given list of
 * ResAdvListInfo items, whose image and title fill each cell. The other, used when no list is
 * given, is eight built-in captions paired by index with eight drawables. Whether the list field
 * is null decides the source in getCount, getItem and getView alike.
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
import com.ixrolix.ncfundscreenapp.response.ResAdvListInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class MainGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResAdvListInfo> listInfo;
    private final String[] title = new String[]{
            "总排名", "收益", "抗风险", "抗回撤", "择时能力", "跟踪误差", "收益稳定", "选股能力"
    };
    private final int[] tab = {
            R.drawable.ranking_list, R.drawable.profit, R.drawable.anti_risk, R.drawable.anti_withdrawal,
            R.drawable.timing, R.drawable.track, R.drawable.stable, R.drawable.stock_selection
    };

    /**
     * Leaves the list null, so the grid shows the eight built-in tiles.
     */
    public MainGridAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A non-null list, even an empty one, replaces the built-in tiles. The same list reference is
     * kept, not copied.
     */
    public MainGridAdapter(Context context, List<ResAdvListInfo> listInfo) {
        this.mContext = context;
        this.listInfo = listInfo;
    }

    @Override
    public int getCount() {
        // An empty list gives zero cells rather than falling back to the defaults. For example,
        // three items give three cells, and null gives eight.
        if (listInfo != null) {
            return listInfo.size();
        }
        return title.length;
    }

    @Override
    public Object getItem(int i) {
        // With an empty non-null list this returns the built-in caption at index i instead of a
        // list title.
        if (listInfo != null && (listInfo.size() > 0)) {
            return listInfo.get(i).getTitle();
        }
        return title[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.main_grid_item, null);
            vh = new ViewHolder();
            vh.icon = view.findViewById(R.id.main_grid_img);
            vh.text = view.findViewById(R.id.main_grid_text);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Built-in tiles load a drawable resource id, while list items load whatever getImg
        // returns; both round all four corners by 4dp.
        if (listInfo == null) {
            Glide.with(mContext)
                    .load(tab[position])
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(
                            QMUIDisplayHelper.dp2px(mContext, 4),
                            QMUIDisplayHelper.dp2px(mContext, 4),
                            QMUIDisplayHelper.dp2px(mContext, 4),
                            QMUIDisplayHelper.dp2px(mContext, 4)
                    )))
                    .into(vh.icon);
            vh.text.setText(title[position]);
        } else {
            // For an empty list the view is returned without its image or text being set.
            if (listInfo.size() > 0) {
                Glide.with(mContext)
                        .load(listInfo.get(position).getImg())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(
                                QMUIDisplayHelper.dp2px(mContext, 4),
                                QMUIDisplayHelper.dp2px(mContext, 4),
                                QMUIDisplayHelper.dp2px(mContext, 4),
                                QMUIDisplayHelper.dp2px(mContext, 4)
                        )))
                        .into(vh.icon);
                vh.text.setText(listInfo.get(position).getTitle());
            }
        }
        return view;
    }

    /**
     * Returns the same list instance the adapter reads from, or null after the one-argument
     * constructor.
     */
    public List<ResAdvListInfo> getListInfo() {
        return listInfo;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView text;
    }
}
