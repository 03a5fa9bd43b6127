package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数折线图: draws the close values it is given, in the order added, as one polyline, with the
 * first and last dates under it. Callers clear getChartDataList(), AddData each point, call
 * setMaxV_ItemSize(max close, point count), then isInitData() to redraw.
 */
public class LineChartView extends View {
    //数据:收盘值,日期
    private final List<Pair<Float, String>> chartDataList = new ArrayList<>();
    private float maxV;
    private int itemSize;
    //数据设置完毕后才绘制
    private boolean initData = false;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(QMUIDisplayHelper.dp2px(context, 2));
        linePaint.setColor(ContextCompat.getColor(context, R.color.mainBlue));
        textPaint.setTextSize(QMUIDisplayHelper.sp2px(context, 10));
        textPaint.setColor(ContextCompat.getColor(context, R.color.textColor));
    }

    public List<Pair<Float, String>> getChartDataList() {
        return chartDataList;
    }

    public void AddData(float close, String date) {
        chartDataList.add(new Pair<>(close, date));
    }

    //最大值(图顶)和点数(横向等分)
    public void setMaxV_ItemSize(float maxV, int itemSize) {
        this.maxV = maxV;
        this.itemSize = itemSize;
    }

    //数据已更新，重绘
    public void isInitData() {
        initData = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initData || chartDataList.isEmpty())
            return;
        float pad = QMUIDisplayHelper.dp2px(getContext(), 8);
        float textH = textPaint.getFontSpacing();
        float chartW = getWidth();
        float chartH = getHeight() - textH - pad * 2;

        // The bottom of the chart is the lowest close, the top the given maximum.
        float minV = maxV;
        for (Pair<Float, String> data : chartDataList)
            minV = Math.min(minV, data.first);
        float range = maxV - minV;
        if (range == 0)
            range = 1;
        float stepX = itemSize > 1 ? chartW / (itemSize - 1) : 0;

        linePath.reset();
        for (int i = 0; i < chartDataList.size(); i++) {
            float x = i * stepX;
            float y = pad + chartH * (maxV - chartDataList.get(i).first) / range;
            if (i == 0)
                linePath.moveTo(x, y);
            else
                linePath.lineTo(x, y);
        }
        canvas.drawPath(linePath, linePaint);

        // 首尾日期
        float textY = getHeight() - pad;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(chartDataList.get(0).second, 0, textY, textPaint);
        if (chartDataList.size() > 1) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(chartDataList.get(chartDataList.size() - 1).second, chartW, textY, textPaint);
        }
    }
}
