package app.base2;

import android.os.Bundle;

import app.base.BaseActivity;
import app.chat.compose.ChatUtils;
import app.util3.AppUtils;
import game.bridge.WebGameLauncher;

/**
 * Activity that keeps the {@code isDebug} flag across recreation. {@link #onSaveInstanceState}
 * stores the flag in the bundle; {@link #onRestoreInstanceState} reads it back and re-applies it
 * through {@link WebGameLauncher}.
 */
public class DebugStateActivity extends BaseActivity {

    // -------------------------------------------------------------------------
    // Overrides
    // -------------------------------------------------------------------------

    /**
     * @return {@code 0}, this activity declares no layout of its own
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * No-op override.
     */
    @Override
    public void onInitViews() {
        // No-op – this activity has no default UI.
    }

    /**
     * Runs after onCreate only when there is saved state. The null check still guards the flag
     * read, and a missing key yields false.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restore the debug flag from the saved bundle.
            StoragePaths.isDebug = savedInstanceState.getBoolean(AppUtils.unscramble("_d___bsieg_u"), false);

            // Re-apply the restored debug state.
            ChatUtils.getJointService(WebGameLauncher.class)
                    .show(getApplicationContext(), StoragePaths.isDebug);
        }
    }

    /**
     * Writes the key read back in onRestoreInstanceState before calling super, so the flag is in
     * the bundle the framework keeps.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Persist the current debug flag into the outgoing bundle.
        outState.putBoolean(AppUtils.unscramble("_d___bsieg_u"), StoragePaths.isDebug);
        super.onSaveInstanceState(outState);
    }

}
