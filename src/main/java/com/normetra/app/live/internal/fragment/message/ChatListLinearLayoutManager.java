/*
 * A LinearLayoutManager for the chat list that reports no support for predictive item animations
 * and catches any exception from a layout pass, logging it at debug level.
 */
package com.normetra.app.live.internal.fragment.message;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class ChatListLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public ChatListLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The exception text is appended to the log message and nothing is rethrown.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Logger2.instance.d(AppUtils.unscramble("CinaMeLeoatathiasyauLrgtLnr"), AppUtils.unscramble("ooinenyleiadcnhpu LxC otetr") + e);
        }
    }
}
