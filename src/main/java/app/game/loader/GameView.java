/*
 * Contract for a game view: it supplies its GameTag config and Android View, accepts named events
 * with parameter maps, and takes a callback for CallBackEntity values plus separate error,
 * lifecycle, progress and state listeners.
 */
package app.game.loader;

import android.view.View;

import app.bridge2.JsBridgeHandler;
import app.chatroom2.NativeCallHandler;
import app.game.callback.EventListener2;
import app.game.callback.SoundListener;

import com.normetra.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GameView {

    GameTag getConfig();

    View getView();

    void sendEvent(String event, HashMap<String, Object> params);

    void setCallback(Function1<? super CallBackEntity, Unit> callback);

    void setErrorListener(JsBridgeHandler jsBridge);

    void setLifecycleListener(SoundListener listener);

    void setProgressListener(NativeCallHandler nativeCallHandler);

    void setStateListener(EventListener2 eventListener);
}
