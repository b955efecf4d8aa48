/*
 * Cycles through a list of short strings in a ViewFlipper, one centred single-line label per
 * string, using the in and out animations and the asset typeface set up in the constructor.
 * setData replaces all labels and restarts flipping.
 */
package com.normetra.app.live.lib_commons.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.AppResources;

import app.core.AppHolder;


import java.util.ArrayList;
import java.util.List;

final public class ScrollingTextView extends ViewFlipper {

    final public Typeface typeface;
    final public ArrayList texts = new ArrayList<>();

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is loaded once per view and shared by every label setData creates.
        typeface = Typeface.createFromAsset(AppHolder.appContext.getAssets(), AppUtils.unscramble("f/_affotsrottnt.lnnmo"));
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.cx));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.cv));
    }

    public final void setData(List<String> list) {
        Logger2.INSTANCE.d(AppUtils.unscramble("SleelxcgwToiVrnti"), AppUtils.unscramble("stDta ea") + list.size());

        texts.clear();
        stopFlipping();  // stop the flipping before you update it
        removeAllViews();
        texts.addAll(list);
        // An empty list leaves the flipper with no children and flipping stopped.
        if (!texts.isEmpty()) {
            for (Object itemObj: texts
                 ) {
                // The cast holds because texts is a raw list filled only from the List<String>
                // passed to setData.
                String item = (String) itemObj;

                Logger2.INSTANCE.d(AppUtils.unscramble("SleelxcgwToiVrnti"), AppUtils.unscramble("sSlt ctstetlt riLaoxr") + item);

                TextViewWrapper textView = new TextViewWrapper(getContext());
                textView.setTypeface(typeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
                textView.setTextColor(AppResources.getColorInt(R.color.dpv));
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setText(item);

                addView(textView);
            }

            startFlipping();
        }
    }
}
