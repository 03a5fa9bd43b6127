/*
 * Custom view that paints a large orange gradient circle over a gray background, so that only its
 * lower arc is visible. onLayout allocates an offscreen bitmap the size of the view. onDraw paints
 * the circle into that bitmap and then copies the bitmap onto the screen canvas. This means a
 * layout pass must happen before the first draw.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixrolix.ncfundscreenapp.R;

public class HomeTopView extends View {
    private Canvas mCanvas;
    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;

    public HomeTopView(Context context) {
        super(context);
        Init();
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init();
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A fresh bitmap is created on every layout pass and earlier drawings are discarded. A
        // zero width or height makes createBitmap throw.
        mBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);//缓冲区
        mCanvas = new Canvas(mBitmap);//初始化画布
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DrawView();
        mCanvas.drawPath(mPath,mPaint);
        // Copies the finished buffer to the screen at the origin.
        canvas.drawBitmap(mBitmap,0,0,null);
    }

    private void Init(){
        // The null check keeps setup from repeating, whichever constructor ran.
        if(mPaint == null && mPath == null){
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.topGrayBg));//设置背景色
            mPaint = new Paint();//初始化画笔
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(2);
            mPath = new Path();//初始化绘制路径
        }
    }

    private void DrawView(){
        // A vertical gradient from topOrange at y 0 to bottomOrange at the bottom edge, rebuilt
        // each draw to match the current size.
        mPaint.setShader(new LinearGradient(getWidth()/2f,0,getWidth()/2f,getHeight(),ContextCompat.getColor(getContext(), R.color.topOrange),ContextCompat.getColor(getContext(), R.color.bottomOrange), Shader.TileMode.REPEAT));
        // The centre sits above the view at y = -height and the radius is 1.9 × height, so the
        // bottom of the circle is at 0.9 × height. For example, height 100 puts the centre at y
        // -100 and the bottom at y 90, leaving a 10px gray band.
        mCanvas.drawCircle(getWidth()/2f,-1*getHeight(),1.9f*getHeight(),mPaint);
    }
}
