/*
 * Mirrors whether a finger is on the web view into BaseWebView.isTouching, and never consumes the
 * event, so the view still receives it.
 */
package app.chatroom2;

import android.view.MotionEvent;
import android.view.View;

import com.normetra.app.live.lib_commons.base.BaseWebView;

/**
 * Touch state tracker.
 */
public final class WebViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // 0 and 5 are ACTION_DOWN and ACTION_POINTER_DOWN; 1, 3 and 6 are ACTION_UP,
            // ACTION_CANCEL and ACTION_POINTER_UP.
            case 0x0:
            case 0x5:
                BaseWebView.isTouching = true;
                break;
            case 0x1:
            case 0x3:
            case 0x6:
                BaseWebView.isTouching = false;
                break;
        }
        return false;
    }
}
