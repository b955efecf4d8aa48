package callbacks;

import androidx.activity.OnBackPressedCallback;

import app.verify.VerifyCodeActivity;

/** Back on VerifyCodeActivity leads to the login screen, as its back button does. */
public final class BackPressListener extends OnBackPressedCallback {
    private final VerifyCodeActivity activity;

    public BackPressListener(VerifyCodeActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.goNext();
    }
}
