package app.chat.session;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

public final class RecentContactObserver2 implements Observer<RecentContact>, Serializable {

    @Override
    public final void onEvent(RecentContact contact) {
        // A non-null contact is removed from the recent sessions; a null event clears them all.
        // Observers get the updated list in both cases.
        RecentSessionSync.INSTANCE.onContactRemoved(contact);
    }
}
