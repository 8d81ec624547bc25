/*
 * setPreviewListener must run first: until it does, textureView is null and
 * getCameraPreviewTexture throws. setCameraPreviewSize stores the camera frame size and requests
 * layout. onMeasure then sizes the child to full width at that aspect ratio, and onLayout centres
 * it, so anything taller than this view is cut off equally at the top and bottom.
 */
package com.norraria.android.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 相机预览: 持有一个TextureView, 按相机画面的宽高比铺满自身宽度, 上下居中, 超出部分被裁掉
 */
public class VideoPreviewView extends ViewGroup {

    private TextureView textureView;

    /**
     * 相机画面的宽高, 0时按自身大小显示
     */
    private int previewWidth, previewHeight;

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * Puts in a new TextureView whose surface reports to the listener, so the listener gets
     * onSurfaceTextureAvailable even when the previous view was removed.
     */
    public void setPreviewListener(TextureView.SurfaceTextureListener listener) {
        if (textureView != null) {
            removeView(textureView);
        }
        // A fresh TextureView is made on every call, so a caller still holding the old one from
        // getTextureView has a detached view.
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(listener);
        addView(textureView);
    }

    public SurfaceTexture getCameraPreviewTexture() {
        // The texture is null until the new view's surface becomes available, which the listener
        // is told about.
        return textureView.getSurfaceTexture();
    }

    public void setCameraPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 至少与父布局一样大: 录完后布局参数只有4x4, 作品仍铺满屏幕宽度
        View parent = (View) getParent();
        // The parent must be a View. parent.getWidth() is 0 until the parent has been laid out, so
        // on the first pass the spec size alone decides.
        int width = Math.max(MeasureSpec.getSize(widthMeasureSpec), parent.getWidth());
        int height = Math.max(MeasureSpec.getSize(heightMeasureSpec), parent.getHeight());
        int childHeight = height;
        // 宽度铺满, 高度按画面比例, 例如宽1080、画面720x1280时高1920
        if (previewWidth > 0 && previewHeight > 0) {
            // Integer division rounds down. The view's own height is not used here, so the child
            // can be taller than this view.
            childHeight = width * previewHeight / previewWidth;
        }
        // This view keeps the full width and height; only the child follows the camera ratio.
        setMeasuredDimension(width, height);
        if (textureView != null) {
            textureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (textureView != null) {
            // 上下居中, 与录完后居中裁成正方形一致
            int top = (b - t - textureView.getMeasuredHeight()) / 2;
            // Example: height 1500 and child height 1920 give top = (1500 - 1920) / 2 = -210, so
            // 210 px are cut from each end. Left 0 and right r - l fill the width in local
            // coordinates.
            textureView.layout(0, top, r - l, top + textureView.getMeasuredHeight());
        }
    }
}
