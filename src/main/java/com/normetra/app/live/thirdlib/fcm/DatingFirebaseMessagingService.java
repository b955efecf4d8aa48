/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages are only logged, together with the
 * handling thread's id, and a new registration token is logged and handed to PushTokenSender on a
 * background coroutine.
 */
package com.normetra.app.live.thirdlib.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.core2.PushTokenSender;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DatingFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message's toString and the current thread id are inserted between unscrambled
        // labels; nothing else is done with the message here.
        Logger2.log(AppUtils.unscramble("dmqfc-"), new StringBuilder(AppUtils.unscramble("oseeeRdaisveMnge=c")).append(remoteMessage).append(AppUtils.unscramble(",pd=i")).append(Thread.currentThread().getId()).toString());
    }

    @Override
    public void onNewToken(String token) {
        // After this log line, a new scope on Dispatchers.IO launches the sender, so onNewToken
        // returns without waiting for the token to be sent.
        Logger2.INSTANCE.e(AppUtils.unscramble("dmqfc-"), AppUtils.unscramble("fnomwcTone ekN"));

        // Hand the new token to a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushTokenSender(token, null));
    }
}
