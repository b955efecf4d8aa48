// Stand-in for the IM SDK UI kit's base of the message view holders (the UI kit is not served).
// A holder is registered for an attachment class (NimUIKit.registerMsgItemViewHolder) and built
// with the list's adapter; convert() makes the item view of one message: a frame that holds the
// content view (the layout of getContentResId() or of setGiftView(), else whatever
// inflateContentView() adds), the progress of a send under way and the alert button of a failed
// send, at the start of the row for a received message and at its end for a sent one, then binds
// the message.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter<?, ?> adapter;
    protected Context context;
    protected IMMessage message;
    /** The item view of the message. */
    protected FrameLayout view;
    /** Shown when the message failed to send. */
    protected ImageView alertButton;
    /** Shown while the message is being sent. */
    protected ProgressBar progressBar;
    private FrameLayout contentFrame;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** The layout of the message's content, or 0 when inflateContentView builds it. */
    protected abstract int getContentResId();

    /** Looks up (or adds) the content's views once the content layout is in place. */
    protected abstract void inflateContentView();

    /** Shows the message in the content's views. */
    protected abstract void bindContentView();

    /** The adapter of the list that the holder shows in. */
    protected BaseMultiItemFetchLoadAdapter<?, ?> getMsgAdapter() {
        return adapter;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Puts the given layout in place of the content layout (for holders whose getContentResId is 0). */
    protected void setGiftView(int layoutId) {
        contentFrame.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, contentFrame, true);
    }

    /** The content frame, for holders that build their views in code. */
    protected ViewGroup getContentFrame() {
        return contentFrame;
    }

    public View convert(ViewGroup parent, IMMessage message) {
        if (view == null) {
            context = parent.getContext();
            view = new FrameLayout(context);
            contentFrame = new FrameLayout(context);
            view.addView(contentFrame);
            alertButton = new ImageView(context);
            alertButton.setImageResource(android.R.drawable.stat_notify_error);
            view.addView(alertButton, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progressBar = new ProgressBar(context);
            view.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int layoutId = getContentResId();
            if (layoutId != 0) {
                LayoutInflater.from(context).inflate(layoutId, contentFrame, true);
            }
            inflateContentView();
        }
        this.message = message;
        int side = isReceivedMessage() ? Gravity.START : Gravity.END;
        contentFrame.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, side));
        alertButton.setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        bindContentView();
        return view;
    }
}
