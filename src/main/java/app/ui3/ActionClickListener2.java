/*
 * Click handler whose action is chosen by the integer given to the constructor; it casts the
 * stored target to the type that action expects. Kind 0 opens the block list screen from the
 * account settings host. Kind 1 passes the presenter's pending popup deep link to the countdown
 * starter, then reports a click event with the popup's action type run through the code mapper.
 * Any other kind invokes the target as a no-argument function. Kind and target type are paired at
 * construction, and a mismatched pair fails with a ClassCastException on click.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;
import app.home.account.screens.settings.BlockListActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.internal.widget.SignInEnterView;

import app.events4.EventReporter;

import kotlin.jvm.functions.Function0;

import app.upload2.CountdownCallback;

import activity.redirect.ActionLink;

import app.live.signin.SignInEnterPresenter;

import app.util3.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int callbackId) {
        this.kind = callbackId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = kind;
        Object host = target;

        switch (id) {
            case 0: {
                AccountSettingsFragment rmo = (AccountSettingsFragment) host;
                Context context = rmo;
                String orbT = AccountSettingsFragment.TAG;
                Intent intent = new Intent(context, BlockListActivity.class);
                context.startActivity(intent);
                return;
            }

            case 1: {
                SignInEnterPresenter presenter = (SignInEnterPresenter) host;
                FragmentActivity activity = presenter.activity;
                if (activity == null) activity = null;
                ActionLink action = presenter.getPendingPopup();
                // With no pending popup, the router is given a null deep link and opens nothing.
                CountdownCallback.start(activity, action != null ? action.getDeeplink() : null);

                String clickAction = AppUtils.unscramble("clcki");
                int defaultValue = SignInEnterView.defaultValue;
                // The pending popup is read a second time for the report; when it is null, the
                // mapper receives a null action type.
                ActionLink pending = presenter.getPendingPopup();
                String actionType = pending != null ? pending.getAction_type() : null;
                EventReporter.reportPenEvent(clickAction, SignInEnterView.CodeMapper.mapCode(actionType));
                return;
            }

            default: {
                Function0 callback = (Function0) host;
                callback.invoke();
                return;
            }
        }
    }
}
