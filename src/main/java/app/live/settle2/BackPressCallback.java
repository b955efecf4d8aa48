/*
 * Hands each back press to the support fragment manager of the owner's activity instead of the
 * default back action.
 */
package app.live.settle2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final CurrencyType owner;

    public BackPressCallback(CurrencyType owner) {
        // Passing true enables the callback from creation, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentActivity activity = owner.activity;
        if (activity == null) {
            activity = null;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Pops the top entry of the back stack.
        fm.popBackStack();
    }
}
