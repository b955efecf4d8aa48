package app.gift.send;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserSession;
import app.storage.KvStore;
import app.util3.AppUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the anchor-mode switch in two places: the key-value store and an observable flow.
 */
public final class AnchorModeController {
    public final MutableStateFlow<Boolean> enabled;

    public AnchorModeController() {
        String key = AppUtils.unscramble("kabyll_icta_iyle");
        UserInfo info = UserSession.getUserInfo2();
        boolean isPartyAnchor = info != null && info.isPartyAnchor();
        // The stored flag is true unless the session user is a party anchor. A null user counts as
        // not an anchor. The flow below starts with the same value as the store.
        KvStore.putBoolean2(key, !isPartyAnchor);
        this.enabled = StateFlowKt.MutableStateFlow(Boolean.valueOf(!isPartyAnchor));
    }

    /**
     * Writes the store first, then publishes the new value to the flow.
     */
    public final void setEnabled(boolean z) {
        String key = AppUtils.unscramble("kabyll_icta_iyle");
        KvStore.putBoolean2(key, z);
        this.enabled.setValue(Boolean.valueOf(z));
    }
}
