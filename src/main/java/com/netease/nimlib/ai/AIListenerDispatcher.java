/*
 * Fans AI model call results out to the registered NIMAIListener instances. The notify methods log
 * the result and post a task to TaskDispatcher, so delivery happens later on the dispatcher's
 * side. The dispatch methods call every listener directly on the current thread.
 */
package com.netease.nimlib.ai;

import static strings.Unscrambler.unscramble;

import tasks.CallResultTask;

import callbacks.CallResultRunnable;

import com.netease.nimlib.dispatch.TaskDispatcher;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.ai.NIMAIListener;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.concurrent.CopyOnWriteArraySet;

public class AIListenerDispatcher {

    /**
     * Copy-on-write set: a listener is held at most once, and each dispatch loop iterates a
     * snapshot, so a listener added or removed during a callback is affected only from the next
     * result on.
     */
    private static final CopyOnWriteArraySet<NIMAIListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Returns false when the same listener is already registered.
     */
    public static boolean addListener(NIMAIListener nIMAIListener) {
        return listeners.add(nIMAIListener);
    }

    public static void dispatchStreamResult(NIMAIModelStreamCallResult nIMAIModelStreamCallResult) {
        dispatchStreamToListeners(nIMAIModelStreamCallResult);
    }

    public static boolean removeListener(NIMAIListener nIMAIListener) {
        return listeners.remove(nIMAIListener);
    }

    public static void dispatchCallResult(NIMAIModelCallResult nIMAIModelCallResult) {
        dispatchCallToListeners(nIMAIModelCallResult);
    }

    public static void notifyCallResult(final NIMAIModelCallResult nIMAIModelCallResult) {
        LogFacade.d(unscramble("NNiotAfnrtiIcnietoIaeMC"), unscramble("oxoartrMlsnIllyC:deAuloPe  ,") + nIMAIModelCallResult);
        TaskDispatcher.post(new CallResultRunnable(nIMAIModelCallResult, 7));
    }


    private static void dispatchCallToListeners(NIMAIModelCallResult nIMAIModelCallResult) {
        // A listener that throws ends the loop, so the listeners after it miss this result.
        for (NIMAIListener nIMAIListener : listeners) {
            nIMAIListener.onProxyAIModelCall(nIMAIModelCallResult);
        }
    }

    public static void notifyStreamResult(NIMAIModelStreamCallResult nIMAIModelStreamCallResult) {
        LogFacade.d(unscramble("NNiotAfnrtiIcnietoIaeMC"), unscramble("oxotC lPISae ArltyerrlsMlo,en:dmua") + nIMAIModelStreamCallResult);
        TaskDispatcher.post(new CallResultTask(nIMAIModelStreamCallResult, 9));
    }

    private static void dispatchStreamToListeners(NIMAIModelStreamCallResult nIMAIModelStreamCallResult) {
        for (NIMAIListener listener : listeners) {
            listener.onProxyAIModelStreamCall(nIMAIModelStreamCallResult);
        }
    }
}
