package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in for the IM SDK's message observers (the SDK is not served past 3.2.0): register is true
 * to add the observer, false to remove it.
 */
public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** The recent conversations that changed, each time some do. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A recent conversation that was deleted; null when all were cleared. */
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);

    /** A message whose send status changed (the UI kit's message list follows it). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
