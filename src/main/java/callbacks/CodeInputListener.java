package callbacks;

import app.verify.VerifyCodeActivity;

import com.normetra.ext.widget.VerifyCodeEt;

/** A complete code in VerifyCodeActivity's field is sent at once, as its OK button would send it. */
public final class CodeInputListener implements VerifyCodeEt.InputListener {
    private final VerifyCodeActivity activity;

    public CodeInputListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputComplete(String code) {
        if (activity.mPresenter != null) {
            activity.mPresenter.onMessage(code.trim());
        }
    }
}
