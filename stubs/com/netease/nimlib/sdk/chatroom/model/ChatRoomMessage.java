// Stand-in for the IM SDK's chat room message (the SDK is not served past 3.2.0; the IM service is
// not rebuilt): a message whose session is the room; the app reads only what every message holds.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
