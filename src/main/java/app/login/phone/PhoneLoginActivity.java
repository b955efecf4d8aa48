/*
 * Lets the user pick a country code and enter a phone number to bind or log in, with two
 * presenters that attach themselves back to this screen. onInitViews looks up the views that
 * onInitData and onInitListeners then use, so it must run before them. onInitListeners reads the
 * launch flags and registers the screen in the shared CountryRegistry.items list. It then creates
 * the first presenter, whose bind results arrive at onBindSuccess or onBindFailed. A bind success
 * lazily creates the SMS-code presenter through loginCallback, and onDestroy releases both
 * presenters and unregisters the screen.
 */
package app.login.phone;

import app.verify.VerifyCodeActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.lib_commons.model.Country;
import com.normetra.ext.model.ThirdInfo;
import com.normetra.ext.widget.WrapContentLinearLayoutManager;

import app.util3.AppUtils;
import app.util3.ViewClicks;
import app.util3.KeyCodes;

import app.analytics4.AnalyticsReporter;
import app.login.view.CountryRegistry;
import app.login.view.LoginEventListener;
import app.login.view.LoginPresenter;
import app.login.view.LoginView;
import app.login2.SmsCodePresenter;
import app.lifecycle.Destroyable;
import app.base2.DebugStateActivity;
import app.ui.adapter2.CountryAdapter;
import app.ui5.SearchTextWatcher;
import view.ScreenMetrics;
import com.normetra.lib.images.InflaterProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone login screen. It registers itself in CountryRegistry.items so that
 * loginCallback.detach can close it together with every other registered screen.
 */
public class PhoneLoginActivity extends DebugStateActivity implements LoginView, View.OnClickListener {
    public TextView titleText;

    /*布局相关*/
    public ImageView backButton, clearButton, countrySelector;

    public PopupWindow countryPopup;

    public TextView submitButton;

    public TextView messageText, hintText, codeText, mccText;

    public EditText phoneInput;

    /**
     * Null until showCountries is called; the country popup will not open while it is null or
     * empty.
     */
    public List<Country> countries;

    /**
     * Set through attach, which the LoginPresenter built in onInitListeners triggers; until then
     * it is null, so the click handlers check it first.
     */
    public LoginEventListener presenter;

    /**
     * Set by loginCallback.attach when onBindSuccess builds a SmsCodePresenter; onDestroy releases
     * it when present.
     */
    public app.login2.LoginView loginPresenter;


    /**
     * These defaults stay in force when there is no launching intent; with an intent,
     * getBooleanExtra falls back to the same values for any absent extra.
     */
    public boolean isReauth = false, isRegister = true;

    public String sourceTag = AppUtils.unscramble(""), targetTag = AppUtils.unscramble("");

    @Override
    public final void showCountries(List<Country> countryList) {
        this.countries = countryList;
    }

    @Override
    public final void showThirdInfo(int type, ThirdInfo info) {

    }

    @Override
    public final void initPresenter() {

    }

    @Override
    public final void onInitData() {
        // The two labels and the selector image all open the country popup, and every click here
        // is routed through onClick by view id.
        codeText.setOnClickListener(this);
        mccText.setOnClickListener(this);
        countrySelector.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /** Read by the phone field's text watcher (SearchTextWatcher), which then calls refreshInputState. */
    public static final int defaultCode = 0;

    /** The phone field's text watcher's update: the clear button shows while the field holds text. */
    public final void refreshInputState() {
        clearButton.setVisibility(phoneInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.mag;
    }

    @Override
    public final void onInitViews() {
        backButton = findViewById(com.normetra.app.live.R.id.i1r);
        // The back view may be missing from the layout, so it is null-checked here and again in
        // onInitListeners.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        }
        titleText = findViewById(com.normetra.app.live.R.id.i1y);
        mccText = findViewById(com.normetra.app.live.R.id.i9z);
        codeText = findViewById(com.normetra.app.live.R.id.i9w);
        countrySelector = findViewById(com.normetra.app.live.R.id.kt7);
        phoneInput = findViewById(com.normetra.app.live.R.id.i91);
        clearButton = findViewById(com.normetra.app.live.R.id.i90);
        messageText = findViewById(com.normetra.app.live.R.id.ie2);
        submitButton = findViewById(com.normetra.app.live.R.id.i9y);
        hintText = findViewById(com.normetra.app.live.R.id.i9x);
    }

    @Override
    public final boolean isDarkTheme() {
        return !KeyCodes.anyTargetKey(4, 24);
    }

    @Override
    public final void onInitListeners() {
        AnalyticsReporter.reportTarget(sourceTag, AppUtils.unscramble("p_nloigheon"));

        /*添加到堆栈*/
        ArrayList<Activity> activities = CountryRegistry.items;
        // The contains check keeps the same screen from being added twice if this setup runs
        // again.
        if (!activities.contains(this)) {
            activities.add(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            isReauth = intent.getBooleanExtra(AppUtils.unscramble("bpio_dhenn"), false);
            isRegister = intent.getBooleanExtra(AppUtils.unscramble("ssopih_kw"), true);
            sourceTag = intent.getStringExtra(AppUtils.unscramble("from"));
            targetTag = intent.getStringExtra(AppUtils.unscramble("toenk"));
        }
        // Reauth while registering hides the back button, and reauth outside registering swaps the
        // title instead; without reauth nothing changes.
        if (isRegister) {
            if (isReauth && backButton != null)
                backButton.setVisibility(View.INVISIBLE);
        } else {
            if (isReauth)
                titleText.setText(com.normetra.app.live.R.string.sff);
        }
        // presenter is assigned only through attach. The call below needs it to be set by
        // the time this constructor returns.
        new LoginPresenter(this, this);
        // The tags come straight from the intent, so a missing extra reaches the presenter as
        // null.
        presenter.showBindResult(sourceTag, targetTag, isReauth);
    }

    @Override
    public final void onBindSuccess(String loginId, String nickname, String loginType, String openId, String headImgUrl) {
        /*实例经 loginCallback.attach 赋给 loginPresenter*/
        if (loginPresenter == null) {
            new SmsCodePresenter(this, loginCallback);
        }
        // Because of the null check above, the SMS-code presenter is created at most once per
        // screen, and later successes reuse it.
        loginPresenter.onLoginSuccess(nickname, loginId, loginType, headImgUrl, sourceTag, isReauth);
        loginPresenter.onMessage(AppUtils.unscramble("4201"));
    }

    @Override
    public final void onStatus(String msg) {
        messageText.setText(msg);
    }

    @Override
    public final void onBindFailed(String loginId, String nickname, String loginType, String openId, String headImgUrl) {
        // Passes the bind identity and this screen's flags to the verification screen, then
        // finishes so that this screen does not stay beneath it.
        VerifyCodeActivity.start(this, loginId, nickname, loginType, openId, isReauth, isRegister, headImgUrl,
                sourceTag);
        finish();
    }

    @Override
    public final void onTimeout() {

    }

    /**
     * The presenter asks for a reset when a login attempt ends with code 2 or 3; this screen
     * handles it as a timeout, as LoginActivity does.
     */
    @Override
    public final void onReset() {
        onTimeout();
    }

    @Override
    public final void attach(LoginEventListener holder) {
        this.presenter = holder;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 444 with RESULT_OK closes this screen; other codes or a cancelled
        // result leave it open.
        if (requestCode == 444) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.normetra.app.live.R.id.i1r) {
            finish();
        } else if (v.getId() == com.normetra.app.live.R.id.i9z || v.getId() == com.normetra.app.live.R.id.i9w
                || v.getId() == com.normetra.app.live.R.id.kt7) {
            // Returns early when KeyCodes.isTargetKey(6) is true or no country list has arrived
            // yet.
            if (KeyCodes.isTargetKey(6)) return;
            if (countries == null || countries.isEmpty()) return;
            // The soft keyboard is hidden before the popup shows; this step is skipped when no
            // view has focus.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(AppUtils.unscramble("i_otdeupmhnt"));
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The 5 dp vertical offset is converted to pixels for the current screen density.
            int dp = ScreenMetrics.dpToPx(5);
            // The popup and its adapter are built on the first open and reused afterwards; the
            // first show anchors on mccText and later ones on codeText, both at START with the
            // same offset.
            if (countryPopup == null) {
                View popupContentView = InflaterProvider.getInflater(this).inflate(com.normetra.app.live.R.layout.maj, null);
                RecyclerView countryList = popupContentView.findViewById(com.normetra.app.live.R.id.imx);
                countryList.setLayoutManager(new WrapContentLinearLayoutManager(this));
                CountryAdapter adapter = new CountryAdapter(this, countries);
                adapter.listener = countryClickListener;
                countryList.setAdapter(adapter);
                countryPopup = new PopupWindow(popupContentView, ScreenMetrics.dpToPx(249),
                        ScreenMetrics.dpToPx(350));
                countryPopup.setFocusable(true);
                countryPopup.setOutsideTouchable(true);
                // Being focusable and outside-touchable with a background lets a touch outside the
                // popup or the back key dismiss it.
                countryPopup.setBackgroundDrawable(new BitmapDrawable());
                countryPopup.showAtLocation(mccText, Gravity.START, 0,
                        dp);
            } else {
                countryPopup.showAtLocation(codeText, Gravity.START, 0,
                        dp);
            }
        } else if (v.getId() == com.normetra.app.live.R.id.i9y) {
            if (presenter != null) {
                // Repeated taps are blocked for 1000 in ViewClicks' unit, and the number is
                // trimmed before the presenter checks it.
                ViewClicks.disableClickFor(1000, v);
                String telephone = phoneInput.getText().toString().trim();
                presenter.showError(telephone);
            }
        } else if (v.getId() == com.normetra.app.live.R.id.i1s) {
            AnalyticsReporter.reportFlow(sourceTag);
            finish();
        } else if (v.getId() == com.normetra.app.live.R.id.i90) {
            // The clear button is hidden directly as well as the field being emptied.
            phoneInput.setText(AppUtils.unscramble(""));
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This callback is handed to SmsCodePresenter, and of its methods only attach and detach do
     * anything.
     */
    public final app.login2.LoginPresenter loginCallback = new app.login2.LoginPresenter() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showPhoneError(String error) {

        }

        @Override
        public void showPasswordError(String error) {

        }

        @Override
        public void showCountdown(int seconds) {

        }

        @Override
        public void attach(app.login2.LoginView view) {
            loginPresenter = view;
        }

        @Override
        public void detach() {
            // finish only schedules destruction, so the finished screens' onDestroy removals do
            // not run during this loop. clear then empties the list in one step, which leaves
            // those later removals nothing to find.
            finish();
            ArrayList<Activity> activities = CountryRegistry.items;
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    };

    public final CountryAdapter.CountryClickListener countryClickListener = new CountryAdapter.CountryClickListener() {
        @Override
        public void onCountrySelected(Country country) {
            // The presenter hears of every selection, even a null country, while the labels and
            // popup change only for a non-null one.
            if (presenter != null) {
                /*切换国家代码*/
                presenter.showCountry(country);
            }
            if (country != null) {
                codeText.setText(country.getCode());
                mccText.setText(String.format(AppUtils.unscramble("%s"), country.getMcc()));
                if (countryPopup != null) {
                    // Dismissing closes the popup after a pick, and the same popup is shown again
                    // on the next open.
                    countryPopup.dismiss();
                }
            }
        }
    };

    @Override
    public final void onDestroy() {
        // Each presenter is released only if it was created; either one can still be null if its
        // attach never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
        /*从堆栈移除*/
        ArrayList<Activity> activities = CountryRegistry.items;
        // Unregisters the screen so that a later loginCallback.detach does not try to finish this
        // destroyed one.
        if (activities.contains(this)) {
            activities.remove(this);
        }
        // The popup is dismissed and dropped before the activity goes so that it does not outlive
        // its window.
        if (countryPopup != null) {
            countryPopup.dismiss();
            countryPopup = null;
        }
        super.onDestroy();
    }
}
