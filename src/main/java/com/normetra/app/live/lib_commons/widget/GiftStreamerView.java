package com.normetra.app.live.lib_commons.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

/**
 * The gift icon that flies from a sender to a mic seat. Views are pooled by the gift animation
 * views: idle tells that this one may take the next flight, and countDownTimer is the pending
 * detach after the icon has been shown.
 */
public class GiftStreamerView extends ImageView {
    private boolean idle = true;
    private CountDownTimer countDownTimer;

    public GiftStreamerView(Context context) {
        super(context);
    }

    public boolean getIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
