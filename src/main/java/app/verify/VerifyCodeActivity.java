/*
 * Screen for entering an SMS verification code. start packs the phone data into extras and
 * launches the screen for result. onInitViews binds the views, onInitData wires the click, back
 * and code-input listeners, and onInitListeners reads the extras, registers the activity in
 * CountryRegistry.items and hands the data to the presenter. The presenter then drives the screen
 * through the LoginPresenter methods, while clicks send the code or a resend request back to it.
 * detach ends the flow by returning RESULT_OK and finishing every registered activity.
 */
package app.verify;

import app.login.phone.LoginActivity;

import callbacks.BackPressListener;
import callbacks.CodeInputListener;

import app.base2.DebugStateActivity;

import androidx.core.content.ContextCompat;

import app.lifecycle.Destroyable;

import app.login2.LoginPresenter;
import app.login2.LoginView;
import app.login2.SmsCodePresenter;

import app.analytics4.AnalyticsReporter;

import app.bridge4.ProfileBuilder;

import app.login.view.CountryRegistry;

import app.analytics.Analytics;

import unnamed.FileHelper;

import app.util3.AppUtils;
import app.util3.KeyCodes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.ext.widget.VerifyCodeEt;

public class VerifyCodeActivity extends DebugStateActivity implements LoginPresenter, View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public ImageView mBackBtn;
    public TextView mHintTv;
    public TextView mStatusTv;
    public TextView mNumberTv;
    public TextView mResendBtn;
    public VerifyCodeEt mVerifyCodeEt;
    public TextView mOkBtn;
    public TextView mWarningText;
    public boolean mSecondaryFlow = false;

    public LoginView mPresenter;

    /**
     * Returns silently on a null activity. The caller gets the outcome in onActivityResult with
     * request code 444, and detach sets RESULT_OK. The extra keys must match those read in
     * onInitListeners.
     */
    public static void start(Activity activity, String prefix, String number, String credential, String extraText, boolean secondaryFlow, boolean showHint, String ticket, String from) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra(AppUtils.unscramble("nne_tdoaoci"), prefix);
        intent.putExtra(AppUtils.unscramble("phneo"), number);
        intent.putExtra(AppUtils.unscramble("kye"), credential);
        intent.putExtra(AppUtils.unscramble("rtcahepca"), extraText);
        intent.putExtra(AppUtils.unscramble("ssopih_kw"), showHint);
        intent.putExtra(AppUtils.unscramble("bpio_dhenn"), secondaryFlow);
        intent.putExtra(AppUtils.unscramble("toenk"), ticket);
        intent.putExtra(AppUtils.unscramble("from"), from);
        activity.startActivityForResult(intent, 444);
    }

    @Override
    public final void initPresenter() {

    }

    @Override
    public final void onInitData() {
        // Uses the views bound in onInitViews, so that method must have run first or these calls
        // throw NullPointerException.
        getOnBackPressedDispatcher().addCallback(this, new BackPressListener(this));
        mBackBtn.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
        mResendBtn.setOnClickListener(this);
        mVerifyCodeEt.inputListener = new CodeInputListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mai;
    }

    @Override
    public final void onInitViews() {
        mBackBtn = findViewById(R.id.i1r);
        mBackBtn.setVisibility(View.VISIBLE);
        mStatusTv = findViewById(R.id.i1y);
        mNumberTv = findViewById(R.id.jgu);
        mVerifyCodeEt = findViewById(R.id.jow);
        mWarningText = findViewById(R.id.j5t);
        mOkBtn = findViewById(R.id.kdh);
        mHintTv = findViewById(R.id.kdf);
        mResendBtn = findViewById(R.id.jio);
        if(KeyCodes.INSTANCE.isEnabled()){
            mBackBtn.setImageResource(R.drawable.g3d);
        }else {
            mBackBtn.setImageResource(R.drawable.g39);
            mStatusTv.setText(R.string.tdc);
        }
        // When anyTargetKey matches either value, the hint and the OK button are dimmed to half
        // and one fifth opacity.
        if (KeyCodes.anyTargetKey(41, 56)) {
            mHintTv.setAlpha(0.5F);
            mOkBtn.setAlpha(0.2F);
        }
    }

    @Override
    public final boolean isDarkTheme() {
        return !KeyCodes.anyTargetKey(4, 24);
    }

    @Override
    public final void onInitListeners() {
        // The check stops the activity being listed twice if this runs again; detach relies on the
        // list to finish every screen of the flow.
        if (!CountryRegistry.items.contains(this)) {
            CountryRegistry.items.add(this);
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String prefix = intent.getStringExtra(AppUtils.unscramble("nne_tdoaoci"));
        String number = intent.getStringExtra(AppUtils.unscramble("phneo"));
        String credential = intent.getStringExtra(AppUtils.unscramble("kye"));
        intent.getStringExtra(AppUtils.unscramble("rtcahepca"));
        String ticket = intent.getStringExtra(AppUtils.unscramble("toenk"));
        String from = intent.getStringExtra(AppUtils.unscramble("from"));
        ProfileBuilder profileBuilder  = Analytics.event(AppUtils.unscramble("cpceaeer_t_eadgo"));
        profileBuilder.put(AppUtils.unscramble("from"), from != null ? from : AppUtils.unscramble(""));
        profileBuilder.build();
        // The hint defaults to shown when the extra is absent; the status text changes only when
        // the hint is off and the secondary flow is on.
        boolean showHint = intent.getBooleanExtra(AppUtils.unscramble("ssopih_kw"), true);
        mSecondaryFlow = intent.getBooleanExtra(AppUtils.unscramble("bpio_dhenn"), false);
        mNumberTv.setText(String.format(getString(R.string.ty9), FileHelper.concat(prefix, number)));
        if (!showHint && mSecondaryFlow) {
            mStatusTv.setText(R.string.sff);
        }
        if (mPresenter == null) {
            // The new presenter is not stored here; mPresenter is set only through attach, so the
            // call below depends on the presenter calling attach while it is constructed.
            new SmsCodePresenter(this, this);
        }
        mPresenter.onLoginSuccess(number, prefix, credential, ticket, from, mSecondaryFlow);
    }

    public final void goNext() {
        // The reported source depends on the flow; both paths then open LoginActivity and close
        // this screen, which is also what the back icon does.
        if (mSecondaryFlow) {
            AnalyticsReporter.reportSource(AppUtils.unscramble("bpio_dhenn"));
        } else {
            AnalyticsReporter.reportSource(AppUtils.unscramble("loing"));
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public final void hideLoading() {
        VerifyCodeEt verifyCodeEditText = mVerifyCodeEt;
        if (verifyCodeEditText != null) {
            verifyCodeEditText.clearCode();
        }
    }

    @Override
    public final void showCountdown(int i) {
        mResendBtn.setText(String.format(getString(R.string.tsg), Integer.valueOf(i)));
        mResendBtn.setTextColor(ContextCompat.getColor(this, R.color.dqr));
    }

    @Override
    public final void showLoading() {
        // Resets the resend label, with a color chosen by KeyCodes the same way as the back icon.
        mResendBtn.setText(R.string.tsf);
        if(KeyCodes.INSTANCE.isEnabled()){
            mResendBtn.setTextColor(ContextCompat.getColor(this, R.color.dpv));
        }else {
            mResendBtn.setTextColor( ContextCompat.getColor(this, R.color.dko));
        }
    }

    @Override
    public final void showPasswordError(String str) {
        mWarningText.setText(str);
    }

    @Override
    public final void showPhoneError(String str) {
        // Writes the given string into the code field, not into an error label.
        mVerifyCodeEt.setTextStr(str);
    }

    @Override
    public final void detach() {
        // RESULT_OK reaches the activity that called start. The loop then finishes every
        // registered activity; each must be an Activity or the cast fails, and this one is
        // finished again if listed.
        setResult(Activity.RESULT_OK);
        finish();

        for (int i = 0; i < CountryRegistry.items.size(); i++) {
            ((Activity) CountryRegistry.items.get(i)).finish();
        }
        // Cleared here, so when the finished activities later reach onDestroy, their contains
        // check finds nothing to remove.
        CountryRegistry.items.clear();
    }

    @Override
    public final void attach(LoginView destroyable) {
        mPresenter = destroyable;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.i1r) {
            goNext();
        } else if (view.getId() == R.id.kdh) {
            if (mPresenter != null) {
                // The typed code is trimmed before the presenter sees it; clicks are ignored until
                // attach has set mPresenter.
                mPresenter.onMessage(mVerifyCodeEt.getTextStr().trim());
            }
        } else if (view.getId() == R.id.jio) {
            if (mPresenter != null) {
                mPresenter.onDismiss();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the presenter after the base class has seen it.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // The presenter is destroyed before super.onDestroy, and the activity leaves the registry
        // so a later detach neither finishes it again nor keeps a reference to it.
        Destroyable presenter = mPresenter;
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (CountryRegistry.items.contains(this)) {
            CountryRegistry.items.remove(this);
        }

        super.onDestroy();
    }
}
