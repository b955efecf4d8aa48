package app.chat.session;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecentContactObserver2 implements Observer<RecentContact>, Serializable {

    @Override
    public final void onEvent(RecentContact contact) {
        ArrayList<RecentContact> contacts = ChatSessionManager.recentContacts;

        final ChatSessionManager chatSessionManager = ChatSessionManager.INSTANCE;
        // A non-null contact is removed from the shared list; a null event clears the whole list.
        if (contact != null) {
            ChatSessionManager.removeContact(contacts, (RecentContact) contact);
        }
        else {
            contacts.clear();
        }

        // Observers get the updated list in both cases.
        ContactsNotifier.Companion.notifyObservers(contacts, ChatSessionManager.sortedContacts);
    }
}
