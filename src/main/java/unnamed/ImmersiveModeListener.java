/*
 * Re-applies the fullscreen immersive-sticky flags to the activity's decor view each time system
 * UI visibility changes, ignoring the reported value, so bars that reappear are hidden again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    /**
     * Takes an AppCompatActivity but keeps it only as an Activity, since only its window is used.
     */
    public ImmersiveModeListener(AppCompatActivity themedActivity) {
        this.activity = themedActivity;
    }
}
