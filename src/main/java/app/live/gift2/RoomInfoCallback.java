package app.live.gift2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import kotlinx.coroutines.BuildersKt;

public final class RoomInfoCallback implements RequestCallback {
    public final ConsumeRankHolder host;

    public RoomInfoCallback(ConsumeRankHolder consumeRankHolder) {
        this.host = consumeRankHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
        // A null result is ignored. The update runs in the owner's lifecycle scope, so it is
        // dropped once that owner is destroyed.
        if (chatRoomInfo != null) {
            ConsumeRankHolder consumeRankHolder = this.host;
            BuildersKt.bD(LifecycleOwnerKt.getLifecycleScope(consumeRankHolder.lifecycleOwner), null, null, new OnlineCountUpdater(chatRoomInfo, consumeRankHolder, null), 3);
        }
    }

    @Override
    public final void onFailed(int code) {
    }

    @Override
    public final void onException(Throwable exception) {
    }
}
