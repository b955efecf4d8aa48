/*
 * Back-press callback with an empty handler, so while it is enabled a back press is consumed and
 * nothing happens.
 */
package app.chat5;

import androidx.activity.OnBackPressedCallback;

/**
 * 忽略返回键的回调
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean y) {
        // The flag goes to OnBackPressedCallback and sets whether the callback starts enabled.
        super(y);
    }

    @Override
    public final void handleOnBackPressed() {
    }

}
