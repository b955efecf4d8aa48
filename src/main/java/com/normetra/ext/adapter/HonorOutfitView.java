package com.normetra.ext.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.normetra.lib.images.wrapper.ImageViewWrapper;

/**
 * The picture of one honor outfit, loaded from its url.
 */
public class HonorOutfitView extends ImageViewWrapper {

    public HonorOutfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgUrl(String url) {
        Glide.with(this).load(url).into(this);
    }
}
