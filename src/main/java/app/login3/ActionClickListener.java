package app.login3;

import app.payment.email.EmailInputActivity;

import android.view.View;

import app.core3.LogUtils;

/**
 * Action-indexed listener: 0 is the email screen's back button. The target must have the type of
 * its action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                EmailInputActivity animator = (EmailInputActivity) obj;
                LogUtils.TruncatedTag truncatedTag = EmailInputActivity.tag;
                // The on-screen back button takes the same path as the system back key, so both
                // behave alike.
                animator.onBackPressed();
                return;
        }
    }
}
