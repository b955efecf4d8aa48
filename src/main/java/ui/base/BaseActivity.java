/*
 * Base screen for the payment flow. It inflates a subclass layout, binds a shared loading view,
 * status text and back button, and logs each lifecycle step. Results go back to the caller through
 * setResult, and the last Intent and code are kept so onBackPressed can apply them again. A
 * returning 0x2715 activity result is forwarded as RESULT_OK before finishing. One TextDialog can
 * be shown and is dismissed on destroy.
 */
package ui.base;

import Hashing.ListAppender;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.normetra.app.live.internal.dialog.ActivityDismissListener;
import com.renvero.yapsdk.yap.model.TranError;

import app.core3.LogUtils;
import app.core3.LogUtils.TruncatedTag;
import app.live3.LiveActivity;
import app.payment.SdkManager;
import app.payment.TranRouter;
import app.ui3.ToggleClickListener;
import app.util3.AppUtils;

import dialog3.TextDialog;

public abstract class BaseActivity extends LiveActivity {

    public final TruncatedTag log = new TruncatedTag(AppUtils.unscramble("AassBbarCAttec"));

    public static final int NO_RESULT = 0;

    public View loadingView;
    public TextView statusText;

    /**
     * When true, onActivityResult ignores results, and onBackPressed applies the stored result
     * again if there is one.
     */
    public boolean finished = false;
    /**
     * Each set*Result method overwrites this together with resultIntent.
     */
    public int resultCode = NO_RESULT;
    public Intent resultIntent;

    /**
     * Tracks whether showLoading made the view visible, so onStop hides it only in that case.
     */
    public boolean loadingVisible;

    public TextDialog dialog = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(log, AppUtils.unscramble("oa tC: neer") + this);
        setContentView(getLayoutId());
        // finish() only schedules closing, so the view lookups below still run when the SDK has no
        // application or no handlers.
        if (SdkManager.application == null || SdkManager.getHandlers().size() < 1)
            finish();

        // These lookups come after setContentView, so the IDs resolve against the subclass layout;
        // any of them may be null if that layout lacks the view.
        loadingView = findViewById(com.normetra.app.live.R.id.i9k);
        statusText = findViewById(com.normetra.app.live.R.id.i1t);
        final AppCompatImageButton backButton = findViewById(com.normetra.app.live.R.id.k3i);
        if (backButton != null)
            backButton.setOnClickListener(new ToggleClickListener(this, 0x4));

    }

    /*
     * 將介面釋放。
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showDialog was called; dismissing it here keeps its window
        // from outliving the activity.
        if (dialog != null)
            dialog.dismiss();
        LogUtils.logDebug(log, AppUtils.unscramble("ot:rD ynsoe") + this);
    }

    public final void showLoading() {
        LogUtils.logDebug(log, AppUtils.unscramble("sogaonihLdw"));
        // Looks the view up again when onCreate found none. If it is still missing, nothing
        // changes and loadingVisible stays false.
        if (loadingView == null)
            loadingView = findViewById(com.normetra.app.live.R.id.i9k);
        if (loadingView != null) {
            loadingVisible = true;
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        LogUtils.logDebug(log, AppUtils.unscramble("hogadniiLde"));
        if (loadingView != null) {
            this.loadingVisible = false;
            // INVISIBLE keeps the view's layout space, unlike GONE.
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(log, AppUtils.unscramble("ou mR: nsee") + this);
        // statusText and the back-button listener are bound again on every resume, replacing the
        // ones set in onCreate.
        statusText = findViewById(com.normetra.app.live.R.id.i1t);
        final AppCompatImageButton backButton = findViewById(com.normetra.app.live.R.id.k3i);
        if (backButton != null)
            backButton.setOnClickListener(new ToggleClickListener(this, 0x4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        LogUtils.logDebug(log, AppUtils.unscramble("osn uae P:") + this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LogUtils.logDebug(log, AppUtils.unscramble("orn att S:") + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        LogUtils.logDebug(log, AppUtils.unscramble("opS :no t") + this);
        if (loadingVisible)
            hideLoading();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x2715 is 10005, the same code setSuccessResult uses. Other request codes, or any result
        // after finished is set, get only the default handling.
        if (!finished && requestCode == 0x2715) {
            final boolean logEnabled = LogUtils.DEBUG;
            // Extras are logged only when the router is ready. Values that are not strings make
            // getString return null and are skipped.
            if (TranRouter.instance.ready) {
                LogUtils.logInfo(log, AppUtils.unscramble("Rde oCe q:").concat("10005"));
                LogUtils.logInfo(log, AppUtils.unscramble("AesPp:s nR o Ie"));
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        for (String key : bundle.keySet()) {
                            if (bundle.getString(key) != null) {
                                final StringBuilder builder = new StringBuilder();
                                ListAppender.appendPair("oiRttent:ycluAisv", builder, key, "  :");
                                LogUtils.logInfo(log, builder.append(bundle.getString(key)).toString());
                            }
                        }
                    }
                }
            }
            // Whatever code the child returned, this activity reports RESULT_OK with the child's
            // data and then closes.
            this.setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, so the stored result has to be set before it
        // for the result to be delivered.
        if (finished && resultIntent != null)
            setResult(resultCode, resultIntent);
        super.onBackPressed();
    }

    /*
     * 設定 10005 結果
     * */
    public final void setSuccessResult(final String token) {
        final Intent data = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("odIdr"), token);
        data.putExtras(bundle);
        setResult(0x2715, data);
        resultIntent = data;
        resultCode = 0x2715;
    }

    /*
     * 設定 10001 結果，附帶錯誤代碼與訊息
     * */
    public final void setErrorResult(final TranError error, final String token) {
        final Intent data = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("odIdr"), token);
        // error must be non-null; its code and message go into the extras alongside the token.
        bundle.putInt(AppUtils.unscramble("edoerCr"), error.getCode());
        bundle.putString(AppUtils.unscramble("egrMsr"), error.getMsg());
        data.putExtras(bundle);
        setResult(0x2711, data);
        resultIntent = data;
        resultCode = 0x2711;
    }

    /*
     * 設定 10002 結果
     * */
    public final void setPendingResult(final String token) {
        final Intent data = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("odIdr"), token);
        data.putExtras(bundle);
        setResult(0x2712, data);
        resultIntent = data;
        resultCode = 0x2712;
    }

    public final void showDialog(final String msg) {
        // Only the first call builds and shows a dialog. While the field is non-null, later calls
        // do nothing, even with a different message.
        if (dialog == null) {
            dialog = new TextDialog(this);
            dialog.mContent = msg;
            if (dialog.messageTv != null)
                dialog.messageTv.setText(msg);
            // The dismiss listener is attached before the dialog is shown, so it is in place for
            // the first dismissal.
            final ActivityDismissListener dismissListener = new ActivityDismissListener(this, 1);
            if (dialog.dialog != null)
                dialog.dialog.setOnDismissListener(dismissListener);
            // Showing is skipped when the context is no longer valid or the dialog is already on
            // screen.
            if (dialog.isContextValid()) {
                final Dialog shown = dialog.dialog;
                if (shown != null && !shown.isShowing())
                    shown.show();
            }
        }
    }
}
