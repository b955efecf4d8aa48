/*
 * Callback for a room info request that, on success with a non-null ChatRoomInfo, launches
 * OnlineCountUpdater in the holder's lifecycle scope. Failures and exceptions are ignored, so the
 * shown count keeps its previous value.
 */
package app.live.gift2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RoomInfoCallback implements RequestCallback {
    public final ConsumeRankHolder host;

    public RoomInfoCallback(ConsumeRankHolder consumeRankHolder) {
        this.host = consumeRankHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
        if (chatRoomInfo != null) {
            ConsumeRankHolder consumeRankHolder = this.host;
            // EmptyCoroutineContext adds nothing, so the updater uses the lifecycle scope's main
            // dispatcher and is cancelled when the owner's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consumeRankHolder.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnlineCountUpdater(chatRoomInfo, consumeRankHolder, null));
        }
    }

    @Override
    public final void onFailed(int code) {
    }

    @Override
    public final void onException(Throwable exception) {
    }
}
