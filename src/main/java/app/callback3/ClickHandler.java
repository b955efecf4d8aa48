/*
 * Click listener whose kind selects one of five actions on target. The actions are back on the
 * verify screen, reporting the cache size and then clearing the cache off the main thread, closing
 * the gift wall, storing non-empty input in the region config, and passing a country to the
 * adapter's listener. Any other kind does nothing because the switch has no default branch.
 */
package app.callback3;

import app.home.main.ui.pages.verify.VerifyActivity;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleKt;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.user.UserGiftWallActivity;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import app.base.BaseActivity;

import app.regioninfo.RegionConfig;

import app.ui.adapter2.CountryAdapter;

import app.ui3.ClearCacheCoroutine;

import coroutines.AppDispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerifyActivity activity = (VerifyActivity) target;
                activity.handleBack();
                break;
            case 1:
                Object[] formatArgs = new Object[1];
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                // The size is read before the clearing coroutine starts, so the toast reports the
                // size prior to clearing.
                formatArgs[0] = fragment.getCacheSize();
                ToastUtils.showShort(fragment.getString(R.string.nsv, formatArgs));
                // Runs on the background dispatcher within the fragment's lifecycle scope, which
                // cancels it once that lifecycle is destroyed.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), AppDispatchers.background, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearCacheCoroutine(fragment).run(continuation));
                break;
            case 2:
                BaseActivity giftWallActivity = (UserGiftWallActivity) target;
                giftWallActivity.finish();
                break;
            case 3:
                EditText input = (EditText) target;
                try {
                    Editable editable;
                    // Null-safe read of the field text; a null Editable gives null.
                    String s = (editable = input.getText()) == null ? null : editable.toString();
                    // Null or empty input stores nothing and shows no toast.
                    if (s != null && s.length() != 0) {
                        RegionConfig.instance.putValue(s, AppUtils.unscramble("etsurnnnb_es_tisa"));
                        ToastUtils.showLong(AppUtils.unscramble("suss:c bcsue").concat(s));
                        break;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                CountryAdapter.CountryViewHolder countryHolder = (CountryAdapter.CountryViewHolder) target;
                CountryAdapter.CountryClickListener listener = countryHolder.adapter.listener;
                // With no listener set on the adapter, the selected country is ignored.
                if (listener != null) {
                    listener.onCountrySelected(countryHolder.country);
                    break;
                }
                break;
        }
    }
}
