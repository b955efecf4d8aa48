/*
 * Narrows the measured width of a text whose first line is ellipsized to the padding plus the
 * width that line actually uses.
 */
package com.normetra.app.live.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.normetra.lib.images.wrapper.TextViewWrapper;

final public class TightTextView extends TextViewWrapper {

    public TightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthTitle, int heightTitle) {
        super.onMeasure(widthTitle, heightTitle);
        // 这里重用原来计算文本长度的逻辑，之后再适当添加padding
        if (getLayout() != null && getLayout().getEllipsisCount(0) > 0) { // 第一行被省略
            int l0Width = (int) getLayout().getLineWidth(0);
            // With 8 px padding on each side and a 250 px first line the width becomes 266,
            // applied only when smaller than the measured width, such as 300.
            int w = getPaddingStart() + l0Width + getPaddingEnd();
            if (w < getMeasuredWidth()) {
                setMeasuredDimension(w, getMeasuredHeight());
            }
        }
    }
}
