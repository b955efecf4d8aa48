/*
 * Glide target for a chat bubble's background. A loaded bitmap is turned into a nine-patch
 * drawable by NinePatchFactory and set on the layout's message view. When the load is cleared, the
 * layout's default background resource is restored.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;

import app.ninepatch.NinePatchFactory;

public final class BubbleBackgroundTarget extends CustomTarget {
    public final Context context;
    public final ChatBubbleLayout layout;

    public BubbleBackgroundTarget(Context context, ChatBubbleLayout chatBubbleLayout) {
        this.context = context;
        this.layout = chatBubbleLayout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ChatBubbleLayout chatBubbleLayout = this.layout;
        TextView textView = chatBubbleLayout.messageView;
        textView.setBackgroundResource(chatBubbleLayout.defaultBackgroundRes);
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The cast relies on ChatBubbleLayout loading into this target with asBitmap.
        NinePatchDrawable create = NinePatchFactory.create(this.context, (Bitmap) resource);
        TextView textView = this.layout.messageView;
        textView.setBackground(create);
    }
}
