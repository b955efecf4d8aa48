/*
 * Forwards every changed-contacts list from the observer to
 * RecentSessionSync.INSTANCE.onContactsChanged as received.
 */
package app.chat.session;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.List;

public final class RecentContactsListObserver implements Observer<List<RecentContact>>, Serializable {
    @Override
    public final void onEvent(List<RecentContact> list) {
        RecentSessionSync.INSTANCE.onContactsChanged(list);
    }
}
