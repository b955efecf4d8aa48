/*
 * Base for the app's activities: it sets the layout the subclass names, binds the title and a
 * button, shows or hides a loading view and a loading dialog, and builds result intents with fixed
 * codes. Each setResultWith method calls setResult and also stores the intent and code in
 * resultIntent and resultCode, so onBackPressed can send the same pair again when resultSet is
 * true. Lifecycle callbacks log through logTag2, onStop hides a shown loading view, and onDestroy
 * dismisses the loading dialog. A result for request 10005 that arrives while resultSet is false
 * is passed back as OK and closes the activity.
 */
package app.ui4;

import app.share.util.Formatter;

import Hashing.ListAppender;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.info.PayRouter;
import app.info.PaySdk;

import com.android.billingclient.api.BillingResult;
import com.normetra.app.live.R;

import app.identity.Logger;

import app.util3.AppUtils;

import fragments.HostActivity;

import handlers.ClickHandler;

import ui.dialog.BaseDialog;
import ui.dialog.ConfirmDialog;

public abstract class BaseActivity extends HostActivity {
    /**
     * Equals the starting value of resultCode, the code held before any setResultWith method has
     * stored a result.
     */
    public static final int RESULT_NONE = 0;
    public View loadingView;
    /**
     * Set only when showLoading actually made a view visible, so onStop calls hideLoading just in
     * that case.
     */
    public boolean loadingShown;
    public Intent resultIntent;
    public TextView titleView;
    public final Logger.LogTag logTag2 = new Logger.LogTag(AppUtils.unscramble("AasbtacyartBPse"));
    /**
     * When true, onBackPressed sends the stored result again before leaving, and onActivityResult
     * ignores request 10005.
     */
    public boolean resultSet = false;
    public int resultCode = 0;
    /**
     * Created on the first showLoadingDialog call and reused after that; onDestroy dismisses it if
     * it exists.
     */
    public ConfirmDialog loadingDialog = null;

    /**
     * Code 10002 carries one string extra; the intent and code are kept too, so onBackPressed can
     * repeat them.
     */
    public final void setResultWithMessage(String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("oIrdder"), str);
        intent.putExtras(bundle);
        setResult(10002, intent);
        this.resultIntent = intent;
        this.resultCode = 10002;
    }

    /**
     * Code 10004 carries two string extras, filled by Formatter.putStringPair from the two keys
     * and the two arguments.
     */
    public final void setResultWithError(String str, String str2) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Formatter.putStringPair("oIrdder", bundle, str, "egrMsr", str2);
        intent.putExtras(bundle);
        setResult(10004, intent);
        this.resultIntent = intent;
        this.resultCode = 10004;
    }

    /**
     * Code 10001 adds the BillingResult's response code and debug message to the string extra.
     */
    public final void setResultWithBillingError(BillingResult payResult, String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("oIrdder"), str);
        bundle.putInt(AppUtils.unscramble("edoerCr"), payResult.getResponseCode());
        bundle.putString(AppUtils.unscramble("egrMsr"), payResult.getDebugMessage());
        intent.putExtras(bundle);
        setResult(10001, intent);
        this.resultIntent = intent;
        this.resultCode = 10001;
    }

    /**
     * Runs from onCreate and again from onResume, so titleView and the button listener are bound
     * afresh on each resume; a missing button is skipped, while titleView may stay null.
     */
    public final void bindViews() {
        this.titleView = (TextView) findViewById(R.id.i1t);
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewById(R.id.k3i);
        if (appCompatImageButton != null) {
            appCompatImageButton.setOnClickListener(new ClickHandler(this, 8));
        }
    }

    /**
     * Looks up the loading view again if onCreate found none; when the layout has no such view,
     * nothing is shown and loadingShown stays false.
     */
    public final void showLoading() {
        String unscramble = AppUtils.unscramble("sogaonihLdw");
        Logger.LogTag logTag = this.logTag2;
        Logger.debug(logTag, unscramble);
        if (this.loadingView == null) {
            this.loadingView = findViewById(R.id.i9k);
        }
        View view = this.loadingView;
        if (view != null) {
            this.loadingShown = true;
            view.setVisibility(View.VISIBLE);
        }
    }

    public abstract int getLayoutResId();

    public abstract String getResultMessage();

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its space in the layout; does nothing
     * when no loading view was found.
     */
    public final void hideLoading() {
        String unscramble = AppUtils.unscramble("hogadniiLde");
        Logger.LogTag logTag = this.logTag2;
        Logger.debug(logTag, unscramble);
        View view = this.loadingView;
        if (view != null) {
            this.loadingShown = false;
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Code 10005 carries one string extra and is also kept for onBackPressed.
     */
    public final void setResultWithData(String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("oIrdder"), str);
        intent.putExtras(bundle);
        setResult(10005, intent);
        this.resultIntent = intent;
        this.resultCode = 10005;
    }
    /**
     * The dialog is built only on the first call; later calls while it exists neither show it
     * again nor change its message.
     */
    public final void showLoadingDialog(final String str) {

        if (this.loadingDialog == null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            this.loadingDialog = confirmDialog;
            final String message = str;
            confirmDialog.message = message;
            TextView messageView = confirmDialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            ConfirmDialog confirmDialog2 = this.loadingDialog;
            final BaseActivity baseActivity = this;
            // Dismissing the dialog runs onBackPressed, so closing it also leaves the activity
            // with any stored result.
            DismissListener dismissListener = new DismissListener(baseActivity);
            if (confirmDialog2.dialog != null) {
                confirmDialog2.dialog.setOnDismissListener(dismissListener);
            }
            ConfirmDialog confirmDialog3 = this.loadingDialog;
            Context context = confirmDialog3.context;
            // Shows the dialog only if its context is not an activity, or is an activity that is
            // neither finishing nor destroyed, and only if it is not already showing.
            if (context != null) {
                if (!(context instanceof Activity)) {
                    Dialog dialog = confirmDialog3.dialog;
                    if (dialog != null && !dialog.isShowing()) {
                        confirmDialog3.dialog.show();
                    }
                } else {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog dialog2 = confirmDialog3.dialog;
                        if (dialog2 != null && !dialog2.isShowing()) {
                            confirmDialog3.dialog.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 10005 is handled here, and only while no result is stored; any other
        // result goes only to super.
        if (!this.resultSet && i == 10005) {
            boolean debugEnabled = Logger.DEBUG;
            // The returned extras are logged only when the router's showToast flag is on; extras
            // that are not strings are skipped because getString gives null for them.
            if (PayRouter.INSTANCE.showToast) {
                String str = AppUtils.unscramble("Rde oCe q:").concat("10005");
                Logger.LogTag logTag = this.logTag2;
                Logger.info(logTag, str);
                Logger.info(logTag, AppUtils.unscramble("AesPp:s nR o Ie"));
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        for (String str2 : extras.keySet()) {
                            if (extras.getString(str2) != null) {
                                StringBuilder builder = new StringBuilder();
                                ListAppender.appendPair("oiRttent:ycluAisv", builder, str2, "  :");
                                builder.append(extras.getString(str2));
                                Logger.info(logTag, builder.toString());
                            }
                        }
                    }
                }
            }
            // -1 is Activity.RESULT_OK; the incoming intent, possibly null, is passed back
            // unchanged before finishing.
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With no stored intent, a non-null getResultMessage is sent as a 10002 result; super then
        // leaves with whatever result was last set.
        if (this.resultSet) {
            if (this.resultIntent != null) {
                setResult(this.resultCode, this.resultIntent);
            } else if (getResultMessage() != null) {
                setResultWithMessage(getResultMessage());
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = AppUtils.unscramble("oa tC: neer") + this;
        Logger.LogTag logTag = this.logTag2;
        Logger.debug(logTag, str);
        setContentView(getLayoutResId());
        // finish() does not end this method, so the views below are still bound when the activity
        // is closing for lack of an application or of plugins.
        if (PaySdk.getApplication() == null || PaySdk.getPlugins().size() < 1) {
            finish();
        }
        // Found here once, so showLoading normally needs no lookup of its own.
        this.loadingView = findViewById(R.id.i9k);
        bindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it does not outlive the activity's window.
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Logger.debug(this.logTag2, AppUtils.unscramble("ot:rD ynsoe") + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(this.logTag2, AppUtils.unscramble("osn uae P:") + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = AppUtils.unscramble("ou mR: nsee") + this;
        Logger.LogTag logTag = this.logTag2;
        Logger.debug(logTag, str);
        bindViews();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.debug(this.logTag2, AppUtils.unscramble("orn att S:") + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        String str = AppUtils.unscramble("opS :no t") + this;
        Logger.LogTag logTag = this.logTag2;
        Logger.debug(logTag, str);
        // Hides the loading view only if showLoading made it visible.
        if (this.loadingShown) {
            hideLoading();
        }
    }
}
