/*
 * Click listener keyed by an int mode: for mode 0 it reads VideoDatingConfig.mode into a local and
 * returns, and for any other mode it does nothing.
 */
package app.live.ui3;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;

    public SwitchClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Each branch only reads a static field.
        switch (this.mode) {
            case 0: {
                int datingMode = VideoDatingConfig.mode;
                return;
            }
        }
    }
}
