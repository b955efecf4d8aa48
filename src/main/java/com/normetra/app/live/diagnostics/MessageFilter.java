/*
 * Completion listener for a Task whose result is a String token, plus static helpers that build
 * text in a StringBuilder the caller supplies. On failure or on an empty result, onComplete
 * overwrites PushManager.token and logs an error. A non-empty token is handed to PushTokenSender
 * in a coroutine on the IO dispatcher. The many int-returning helpers all go through addNext,
 * which records the builder text in a list and returns the sum of its last two arguments, so it
 * can serve as a for-loop step.
 */
package com.normetra.app.live.diagnostics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.analytics2.EventBuilder;

import app.events5.EventBus;
import app.live.features.ErrorWrapper;

import java.util.ArrayList;
import java.util.List;

import app.core2.PushTokenSender;
import app.core2.PushManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class MessageFilter implements OnCompleteListener {
    public static void appendAndLog(StringBuilder sb, String str, Logger2 logger2, String str2) {
        sb.append(str);
        logger2.e(str2, sb.toString());
    }

    /**
     * Wraps the code and payload in an ErrorWrapper and posts it on EventBus.
     */
    public static void postEvent(int i, Object obj) {
        EventBus.post(new ErrorWrapper(i, obj));
    }

    /**
     * Each key passes through AppUtils.unscramble, while values go in unchanged; str2 is paired
     * with str, and str4 with str3.
     */
    public static void putTwoEntries(String str, EventBuilder afterCallActionFollowData2, String str2, String str3, String str4) {
        afterCallActionFollowData2.putParam(AppUtils.unscramble(str), str2);
        afterCallActionFollowData2.putParam(AppUtils.unscramble(str3), str4);
    }

    /**
     * Raw-List form of addNext. It returns i2 + i3, which wraps around on int overflow; for
     * example, Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
     */
    public static int appendAndRecordSum(String str, StringBuilder sb, int i, List arrayList, int i2, int i3) {
        sb.append(AppUtils.unscramble(str));
        sb.append(i);
        arrayList.add(sb.toString());
        return i2 + i3;
    }

    /**
     * appendAndRecordSum for the callers' typed lists, under the names that they use.
     */
    public static int addNext(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        // Used as a loop step with i2 = i and i3 = 1, it returns i + 1. The list entry is the
        // entire builder text, so when a builder is reused each entry includes all earlier
        // appends.
        sb.append(AppUtils.unscramble(str));
        sb.append(i);
        list.add(sb.toString());
        return i2 + i3;
    }

    /**
     * This alias and every one after it pass all six arguments to addNext unchanged, so any change
     * to addNext changes all of them.
     */
    public static int addAndAdvance(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addAndIncrement(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addAndStep(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addIndexedLabel(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addLabeled(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addNumbered(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int appendAndAdvance(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int appendNext(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int appendToList(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addLabel(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int addEntry(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int appendAndPush(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int build(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int collectAndAdvance(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    public static int transform(String str, StringBuilder sb, int i, List<? super String> list, int i2, int i3) {
        return addNext(str, sb, i, list, i2, i3);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // On failure, the error text includes task.getException(). The token is overwritten before
        // returning, so any earlier value is not kept.
        if (!task.isSuccessful()) {
            Logger2.INSTANCE.e(AppUtils.unscramble("dmHr-lfeceMCp-Fq"), AppUtils.unscramble("FiCga nlt etoaeFsnfc i hik,tiMerdtoegrn") + task.getException());
            PushManager.token = AppUtils.unscramble("");
            return;
        }
        // Reached only after isSuccessful, where getResult returns the result instead of throwing;
        // a result that is not a String would fail the cast with a ClassCastException.
        String str = (String) task.getResult();
        // Null and empty results are handled alike: the token is overwritten, an error is logged
        // and nothing is sent.
        if (str == null || str.length() == 0) {
            PushManager.token = AppUtils.unscramble("");
            Logger2.INSTANCE.e(AppUtils.unscramble("dmHr-lfeceMCp-Fq"), AppUtils.unscramble("indeptinyekn m tocates "));
            return;
        }
        // A new CoroutineScope is created on every completion and the launch is scheduled at once
        // (CoroutineStart.DEFAULT). onComplete returns without waiting for PushTokenSender to
        // finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushTokenSender(str, null));
    }
}
