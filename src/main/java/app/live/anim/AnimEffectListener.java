/*
 * Passes download callbacks from an AnimEffectView on to the host CurrencyType's loading layout.
 * Each callback logs the current thread's name and then launches a coroutine through
 * Analytics.launch. onStart shows the loading layout. onDownloaded hides it and, when its flag is
 * false, also dismisses the host.
 */
package app.live.anim;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;

import app.support.Analytics;

import app.util3.Logger2;
import app.util3.AppUtils;

public final class AnimEffectListener implements AnimEffectView.DownloadListener {
    public final CurrencyType host;

    public AnimEffectListener(CurrencyType currencyType) {
        this.host = currencyType;
    }

    @Override
    public final void onStart() {
        Logger2.Logger.d(AppUtils.unscramble("ECeDgailrenroveaitPwr"), AppUtils.unscramble("AfVorrnnewaemEetdii acte at Sfmnh=T") + Thread.currentThread().getName());
        Analytics.launch(new ShowCoroutine(this.host, null));
    }

    @Override
    public final void onDownloaded(boolean z) {
        Logger2.Logger.d(AppUtils.unscramble("ECeDgailrenroveaitPwr"), AppUtils.unscramble("AfVop ammtneraEemheeCT=itnwefec lodi n") + Thread.currentThread().getName() + AppUtils.unscramble(" c=csssiueS") + z);
        Analytics.launch(new DismissCoroutine(this.host, z, null));
    }
}
