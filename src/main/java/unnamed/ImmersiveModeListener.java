package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        // Resets the decor view to the same fixed flags on every change and ignores the value
        // reported in i.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
    public ImmersiveModeListener(AppCompatActivity themedActivity) {
        this.activity = themedActivity;
    }
}
