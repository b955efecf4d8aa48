/*
 * A chat bubble view: a message TextView whose background can be a remote nine-patch image, plus
 * four corner images, all loaded by Glide from a ChatFrameRsc. When no frame is given, the message
 * keeps a fixed default background.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.bag.ChatFrameRsc;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

public final class ChatBubbleLayout extends FrameLayoutWrapper {
    public final BubbleBackgroundTarget backgroundTarget;
    public final int defaultBackgroundRes;
    public final TextView messageView;
    public final ImageView lowerLeftView;
    public final ImageView lowerRightView;
    public final ImageView upperLeftView;
    public final ImageView upperRightView;

    public ChatBubbleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById calls below resolve them.
        InflaterProvider.get(context).inflate(R.layout.m4e, this, true);
        this.messageView = (TextView) findViewById(R.id.k5e);
        this.lowerLeftView = (ImageView) findViewById(R.id.k5a);
        this.lowerRightView = (ImageView) findViewById(R.id.k58);
        this.upperLeftView = (ImageView) findViewById(R.id.k5_);
        this.upperRightView = (ImageView) findViewById(R.id.k59);
        // Both the default resource and the target must be assigned before setChatFrameRsc(null),
        // which reads the resource.
        this.defaultBackgroundRes = R.drawable.ge7;
        this.backgroundTarget = new BubbleBackgroundTarget(context, this);
        setChatFrameRsc(null);
    }

    public final void setChatFrameRsc(ChatFrameRsc chatFrameRsc) {
        // A null frame only resets the message background; the corner images keep whatever they
        // last loaded.
        if (chatFrameRsc == null) {
            TextView textView = this.messageView;
            textView.setBackgroundResource(this.defaultBackgroundRes);
            return;
        }
        // Every load goes through Glide.with(this), so it follows this view's lifecycle. The
        // background reuses the single backgroundTarget, so a new load into it clears the previous
        // one.
        Glide.with(this).asBitmap().load(chatFrameRsc.getBgUrl()).into(this.backgroundTarget);
        RequestBuilder<Drawable> lowerLeft = Glide.with(this).load(chatFrameRsc.getLowerLeftUrl());
        lowerLeft.into(this.lowerLeftView);
        Glide.with(this).load(chatFrameRsc.getLowerRightUrl()).into(this.lowerRightView);
        Glide.with(this).load(chatFrameRsc.getUpperLeftUrl()).into(this.upperLeftView);
        Glide.with(this).load(chatFrameRsc.getUpperRightUrl()).into(this.upperRightView);
    }

    public final void setText(String str) {
        TextView textView = this.messageView;
        textView.setText(str);
    }
}
