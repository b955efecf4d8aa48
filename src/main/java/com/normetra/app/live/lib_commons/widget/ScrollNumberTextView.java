/*
 * Shows a single digit 0 to 9 by scrolling a column of digits to it with a short bounce, and
 * otherwise draws its text as a normal TextView. updateTarget reads the text already set and picks
 * the mode. On its first digit draw, onDraw measures a centred baseline from the font metrics and
 * starts any scroll that had to wait for it. startScroll animates toward the chosen digit, and its
 * end callback either chains to a digit queued meanwhile or marks the view settled. The flags
 * showingNumber, scrolling and settled, with currentDigit and pendingDigit, are the state these
 * steps share.
 */
package com.normetra.app.live.lib_commons.widget;

import app.camera.dispatch.FieldAppender;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import pay.LongFieldAppender;

import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.live.match2.ChatController;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.imageload.FieldPrinter;

import logging.LogAppender;

public final class ScrollNumberTextView extends TextViewWrapper {
    /**
     * Length of each scroll animation in milliseconds, fixed at 100 by the constructor.
     */
    public final long animDuration;
    public ValueAnimator animator;
    /**
     * viewHeight is the measured height. digitHeight is both the baseline y that centres one digit
     * and the spacing between rows of the digit column. scrollOffset is how far the column is
     * shifted up.
     */
    public int viewHeight, scrollOffset, digitHeight;
    public boolean firstDraw;
    public final ChatController updateListener;
    public int currentDigit;
    /**
     * Digit the running scroll should go to next; if it differs from currentDigit when the
     * animation ends, another scroll starts.
     */
    public int pendingDigit;
    public boolean showingNumber;
    public boolean scrolling;
    /**
     * Set once a scroll ends within 10 px of its target, after which drawDigits draws only
     * currentDigit.
     */
    public boolean settled;
    public String targetText = AppUtils.unscramble("");
    public TextPaint textPaint;

    public ScrollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animDuration = 100;
        textPaint = getPaint();
        firstDraw = true;
        // 创建update listener
        updateListener = new ChatController(this, 2);
    }

    private int getTargetNum() {
        // Subtracts the code of '0' (48) from the first character, so "7" gives 7; callers check
        // first that the text is not empty.
        return targetText.charAt(0) - 48;
    }

    public final void updateTarget(boolean showNum) {
        targetText = getText().toString();
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("MSleturmxllTwNVceoerbiiut");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("tet=x"));
        builder.append(targetText);
        builder.append(AppUtils.unscramble(",uihno=Admsl "));
        builder.append(showNum);
        builder.append(AppUtils.unscramble(" a=tngnamii"));
        FieldAppender.appendBoolean(builder, scrolling, " e=tamutgNr");
        FieldPrinter.appendInt(builder, currentDigit, " aN=rmtuT)te(egg");
        FieldPrinter.appendInt(builder, targetText.isEmpty() ? -1 : getTargetNum(), " uTsr=ie");
        // The range ends below ':' because ':' is the character right after '9', so exactly '0'
        // through '9' pass.
        boolean isSingleDigit = targetText.length() == 1 && showNum && ('0' <= targetText.charAt(0) && targetText.charAt(0) < ':');
        LogAppender.appendAndLog(builder, isSingleDigit, logger, tag);
        if (targetText.length() == 1 && showNum && ('0' <= targetText.charAt(0) && targetText.charAt(0) < ':')) {
            // 如果目标中奖号为当前数字则不进行滚动
            if (getTargetNum() == currentDigit) {
                // While a scroll runs nothing changes here; when idle the digit is already in
                // place, so plain text drawing is restored.
                if (!scrolling) {
                    showingNumber = false;
                    invalidate();
                }
            } else {
                // 如果正在滚动，更新pendingNum
                if (scrolling) {
                    // Only queues the digit; the running animation's end callback picks it up and
                    // starts the next scroll.
                    pendingDigit = getTargetNum();
                    // 如果未在滚动，则立刻开始滚动
                } else {
                    // Both digits are set equal so this scroll's end callback settles instead of
                    // chaining, and settled is cleared so drawDigits draws the moving column.
                    pendingDigit = currentDigit = getTargetNum();
                    showingNumber = true;
                    settled = false;
                    // Before the first draw digitHeight is still 0 and startScroll returns at
                    // once; the first onDraw starts the scroll instead.
                    startScroll();
                }
            }
            // 如果不显示数字，或者值不是个位数，按原来的方式显示
        } else {
            showingNumber = false;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 如果目标值不是0～9的单个数字，直接按原来的方式画
        if (!showingNumber) {
            super.onDraw(canvas);
            // 上一次选中了一个号，画这个号
        } else {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("MSleturmxllTwNVceoerbiiut");
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("owsnfn =rariIDt"));
            FieldAppender.appendBoolean(builder, firstDraw, " e=tamutgNr");
            FieldPrinter.appendInt(builder, currentDigit, " Ttnrma=etxgueN");
            LongFieldAppender.appendAndLog(builder, pendingDigit, logger, tag);
            // 目标号码已经变为0～9并且第一次绘制，记录参数
            if (firstDraw) {
                // Cleared first so this measuring branch runs only once per view.
                firstDraw = false;
                // On this first pass the plain text is drawn as well, beneath whatever drawDigits
                // adds.
                super.onDraw(canvas);
                textPaint = getPaint();
                viewHeight = getMeasuredHeight();
                // 初始滚动为0
                scrollOffset = digitHeight;
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Baseline that centres the glyph box, where top is negative: with viewHeight 60,
                // top -40 and bottom 10, (60 - 10 - 40) / 2 + 40 gives 45.
                digitHeight = (viewHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
                String tag2 = AppUtils.unscramble("MSleturmxllTwNVceoerbiiut");
                StringBuilder builder2 = new StringBuilder();
                builder2.append(AppUtils.unscramble("owfIr n sat2Dn2r=i"));
                FieldAppender.appendBoolean(builder2, firstDraw, " e=tamutgNr");
                FieldPrinter.appendInt(builder2, currentDigit, " e=lBenmsia");
                FieldPrinter.appendInt(builder2, digitHeight, " sHtaeme=dehgMriu");
                FieldPrinter.appendInt(builder2, viewHeight, " Mctftb=rttoem.sonio");
                FieldPrinter.appendInt(builder2, fontMetrics.bottom, " Mcptsfr=inotot.e");
                LongFieldAppender.appendAndLog(builder2, fontMetrics.top, logger, tag2);
                // A target set before this measure could not scroll yet, so its scroll starts now.
                if (!settled && !scrolling) {
                    startScroll();
                }
                drawDigits(canvas);
            } else {
                drawDigits(canvas);
            }
        }
    }

    /**
     * Draws the settled digit once at the centred baseline, or all ten digits in a column while
     * scrolling, and nothing when neither holds. Digit i sits at -scrollOffset + (i + 2) *
     * digitHeight, so at the target offset (d + 1) * digitHeight digit d lands on y = digitHeight:
     * with d 3 and digitHeight 45, -180 + 225 = 45.
     */
    public final void drawDigits(Canvas canvas) {
        for (int i = 0; i < 10; i++) {
            // 如果已经稳定在某个数字上，则直接画这个数字
            if (i == 0 && settled) {
                // Clearing showingNumber makes the next onDraw use plain text drawing, which shows
                // the same single digit.
                showingNumber = false;
                canvas.drawText(String.valueOf(currentDigit), 0, digitHeight, textPaint);
                break;
                // 如果没有滚果号，则画0～9的数字
            } else if (!settled && scrolling) {
                canvas.drawText(String.valueOf(i), 0, -scrollOffset + (i + 2) * digitHeight, textPaint);
            }
        }
    }

    /**
     * 开始滚动
     */
    public final void startScroll() {
        // 如果字体高度小于等于0，滚动无效
        if (digitHeight <= 0) {
            Logger2.INSTANCE.d(AppUtils.unscramble("MSleturmxllTwNVceoerbiiut"), AppUtils.unscramble("sAtotamoutrenptLrroa nir"));
            return;
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("MSleturmxllTwNVceoerbiiut"), AppUtils.unscramble("sAtototmparoLairn"));
        // 取消上一次的滚动
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        if (animator != null) {
            animator.cancel();
        }
        // Set after cancel because cancelling a running animator also delivers its end callback,
        // which clears scrolling.
        scrolling = true;
        // 取消上一次的滚动
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        // 以回弹的效果滚动
        ValueAnimator newAnimator = ValueAnimator.ofInt(scrollOffset, (currentDigit + 1) * digitHeight);
        // The animator runs from the current scrollOffset to (currentDigit + 1) * digitHeight, so
        // a chained scroll continues from where the last one stopped.
        newAnimator.addUpdateListener(updateListener);
        newAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                scrolling = false;
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("ttauegN=rm"));
                FieldPrinter.appendInt(builder, currentDigit, " Ttnrma=etxgueN");
                FieldPrinter.appendInt(builder, pendingDigit, " uTsr=ie");
                LogAppender.appendAndLog(builder, Math.abs(scrollOffset - (currentDigit + 1) * digitHeight) < 10, Logger2.INSTANCE, AppUtils.unscramble("MSleturmxllTwNVceoerbiiut"));
                // 如果停止动画过程中pendingNum发生变化，再次开始滚动
                if (currentDigit != pendingDigit) {
                    // Moves on to the queued digit; currentDigit now equals pendingDigit, so the
                    // next scroll settles unless another digit is queued.
                    currentDigit = pendingDigit;
                    startScroll();
                    // 如果滚动到了定点，调整为稳定
                } else if (Math.abs(scrollOffset - (currentDigit + 1) * digitHeight) < 10) {
                    // An offset within 10 px of the target counts as arrived: with digitHeight 45
                    // and digit 3 the target is 180, so 171 to 189 qualifies.
                    settled = true;
                    invalidate();
                } else {
                    // The view stays unsettled and idle, so drawDigits draws nothing until
                    // updateTarget starts another scroll.
                    invalidate();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
                // Android then also calls onAnimationEnd, which decides whether to chain or
                // settle.
                scrolling = false;
                invalidate();
            }
        });
        newAnimator.setDuration(animDuration);
        newAnimator.setInterpolator(new BounceInterpolator());
        newAnimator.start();
        Logger2.INSTANCE.d(AppUtils.unscramble("MSleturmxllTwNVceoerbiiut"), AppUtils.unscramble("ttauegN=rm")+currentDigit+AppUtils.unscramble(" tsart"));
        animator = newAnimator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        if (animator != null) {
            // The latest target is taken as reached, so the end callback starts no new scroll.
            currentDigit = pendingDigit;
            animator.cancel();
            // A later draw then shows just the digit instead of the column.
            settled = true;
        }
    }
}
