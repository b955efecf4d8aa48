/*
 * Declares room and call operations behind one interface, two of them Kotlin suspend functions
 * seen from Java.
 */
package roomscreen;

import app.config2.AccountEvent;
import app.config2.CallScene;
import app.diagnostics.MessageRoute;
import app.live.call.CallInfo;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RoomApi {
    void setListener(CallInfo listener);

    void startCall(String userId, String roomId, int status, AccountEvent callType, String channelId, Integer extra, CallExtraInfo callExtraInfo);

    void sendMessage(MessageRoute.Target target, int status, String text, AccountEvent callType, String content, CallScene phase);

    String getRoomId();

    int getStatus(CallScene phase);

    /**
     * Takes a Continuation as its last argument, the Java form of a suspend function.
     */
    Serializable queryRoom(String id, Continuation continuation);

    /**
     * Returns Object because a suspending call may hand back the suspension marker instead of
     * Unit.
     */
    Object updateUserInfo(UserInfo userInfo, Continuation<? super Unit> continuation);
}
