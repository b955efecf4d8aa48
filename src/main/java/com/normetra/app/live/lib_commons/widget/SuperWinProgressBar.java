/*
 * Wraps a rounded progress bar with a percentage label that follows the end of the filled part.
 * The constructor inflates the layout into this view, looks up the bar and two text views, and
 * registers a progress listener on the bar. Each progress change the bar reports moves the label's
 * left margin and rewrites its text. setProgress only forwards the value to the bar.
 */
package com.normetra.app.live.lib_commons.widget;

import V2.ErrorDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.util3.Logger2;
import app.util3.AppUtils;

/**
 * 大奖进度条组件：包含主进度条（RoundCornerProgressBar）、进度文本、辅助文本
 */
final public class SuperWinProgressBar extends FrameLayoutWrapper {
    public final View rootView;
    public final RoundCornerProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView secondaryLabel;

    public SuperWinProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperWinProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载布局文件并绑定控件（根布局指定为当前FrameLayout，无需手动addView）
        rootView = InflaterProvider.from(context)
                .inflate(R.layout.mcj, this, true);

        // 初始化核心控件（无需手动addView，FrameLayout会自动包含rootView）
        progressBar = (RoundCornerProgressBar) rootView.findViewById(R.id.kr3);
        progressLabel = (TextView) rootView.findViewById(R.id.iky);
        secondaryLabel = (TextView) rootView.findViewById(R.id.iku);

        // 设置进度条进度变化监听
        progressBar.setOnProgressChangeListener(new RoundCornerProgressBar.OnProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress, int totalProgress) {
                Logger2 logger = Logger2.INSTANCE;
                logger.d(AppUtils.unscramble("SWospPsegrruenirarB"),
                        ErrorDispatcher.append("ogCeosoh erarnsgrdPps=segrn", new StringBuilder(), progress, ",= axm", totalProgress));
                // A zero total would make the division below give an infinite or NaN width, so the
                // label stays as it was.
                if (totalProgress == 0) {
                    return;
                }
                // 计算进度百分比对应的像素宽度（基于控件实际宽度）
                float progressWidth = (float) progressBar.getWidth() * progress / totalProgress;
                // 获取标签布局参数并设置新边距（调整标签位置，居中于进度终点）
                FrameLayout.LayoutParams lpTv = (FrameLayout.LayoutParams) progressLabel.getLayoutParams();
                // Centres the label on the fill end: with the bar at left 20, width 300, progress
                // 40 of 100 and a 60 px label, 20 + 120 - 30 gives a margin of 110. The label
                // width is halved in integer math, and the cast above needs the label's parent to
                // be a FrameLayout.
                int leftMargin = lpTv.leftMargin = (int) (progressBar.getLeft() + progressWidth - progressLabel.getWidth() / 2);
                // 应用布局参数到标签
                progressLabel.setLayoutParams(lpTv);
                // 更新进度文本（显示百分比）
                progressLabel.setText(progress + "%");
                // 调试日志：输出控件位置和计算结果
                String tag = AppUtils.unscramble("SWospPsegrruenirarB");
                StringBuilder builder = new StringBuilder();
                V2.ErrorDispatcher.append("ogCeosoh erarnsgrdPps=segrn", builder, progress, ",= axm", totalProgress);
                logger.d(tag, builder.append(AppUtils.unscramble(" ripshe=Wgostrd")).append(progressWidth)
                        .append(AppUtils.unscramble(" Mnt=rfeailg")).append(leftMargin).toString());
            }
        });

    }

    /**
     * 设置进度条进度
     */
    final public void setProgress(int progress) {
        // The value is only passed to the bar; the label moves only when the bar reports the
        // change to the listener.
        progressBar.setProgress(progress);
    }
}
