/*
 * Draws its text with a light band that sweeps left to right across it. onSizeChanged builds a
 * horizontal gradient one view width wide, sets it as the paint shader and starts an endlessly
 * repeating animator. onDraw shifts the gradient by shineOffset through a shared matrix before
 * drawing. The animator is released when the view becomes invisible, gone or detached, and
 * restarted on attach or on becoming visible, but only once a width is known.
 */
package com.normetra.app.live.lib_commons.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.live.match2.ViewAnimatorUpdateListener;

import app.util3.AppUtils;

public final class ShineTextView extends TextViewWrapper {
    public int width;
    /**
     * Horizontal shift applied to the gradient in onDraw; the animator spans 0 to twice the width.
     */
    public float shineOffset;
    public final Matrix shaderMatrix = new Matrix();
    public ValueAnimator shineAnimator;
    public LinearGradient gradient;

    // 流光渐变色（闪光效果的核心）
    public final int[] shineColors = {
            Color.parseColor(AppUtils.unscramble("#8B8FDF")),
            Color.parseColor(AppUtils.unscramble("#FFFFFF")),
            Color.parseColor(AppUtils.unscramble("#8B8FDF"))
    };

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 仅当View已测量（有宽高）时，再启动动画（避免宽高为0）
        if (width > 0 && shineAnimator == null) {
            startShine();
        }
    }

    public final void startShine() {
        // 先取消旧动画（避免重复启动）
        ValueAnimator animator = shineAnimator;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            shineAnimator = null;
        }

        // 启动新动画
        animator = ValueAnimator.ofFloat(0, width * 2);
        // The range of twice the width lets the band travel fully across: with width 200 the
        // gradient spans -200 to 0 with white at -100, and at offset 400 white sits at 300, past
        // the right edge.
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(null); // 线性动画
        // The animator is kept in shineAnimator so every stop path can cancel it.
        ViewAnimatorUpdateListener listener = new ViewAnimatorUpdateListener(this, 1);
        animator.addUpdateListener(listener);
        animator.start();
        shineAnimator = animator;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        ValueAnimator shineAnimator = null;
        switch (visibility) {
            case VISIBLE:
                // View可见时，重启动画
                if (isAttachedToWindow() && width > 0 && this.shineAnimator == null) {
                    startShine();
                }
                break;
            case GONE:
            case INVISIBLE:
                // View不可见（或被完全隐藏）时，释放动画资源
                shineAnimator = this.shineAnimator;
                if (shineAnimator != null) {
                    shineAnimator.removeAllUpdateListeners();
                    shineAnimator.cancel();
                    this.shineAnimator = null;
                }
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 确保从窗口分离时，动画完全释放
        ValueAnimator shineAnimator = this.shineAnimator;
        if (shineAnimator != null) {
            shineAnimator.removeAllUpdateListeners();
            shineAnimator.cancel();
            this.shineAnimator = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The shader moves only while attached; the superclass draws the text either way.
        if (isAttachedToWindow()) {
            // 操作本地Matrix
            Matrix matrix = shaderMatrix;
            matrix.setTranslate(shineOffset, 0); // 自定义坐标系操作
            // 应用到Shader（流动核心）
            if (gradient != null) {
                gradient.setLocalMatrix(matrix);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width is skipped, so the gradient never collapses and the animator range is never
        // 0 to 0.
        if (w > 0) {
            // 获取View宽度
            width = w;
            // 创建线性渐变Shader（流光效果）
            gradient = new LinearGradient(
                    -width,    // 渐变起点（左侧外部）
                    0,         // Y轴不变（仅水平流动）
                    0,         // 渐变终点（View左边缘）
                    0,
                    shineColors, // 渐变色数组
                    null,        // 等间距渐变
                    Shader.TileMode.CLAMP // 边缘裁剪
            );
            // 应用Shader到画笔
            TextPaint paint = getPaint();
            // With CLAMP, pixels outside the gradient take its end colour, so text away from the
            // band keeps the first or last colour. startShine cancels any earlier animator, so
            // each size change restarts the sweep with the new width.
            paint.setShader(gradient);
            // 启动动画
            startShine();
        }
    }


}
