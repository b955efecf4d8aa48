/*
 * Passes a CDN configuration response to CdnManager, which creates the room's poller or updates it
 * from the packet.
 */
package com.netease.nimlib.chatroom.handler;

import android.text.TextUtils;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.response.ChatRoomCdnResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.data.AIProxyPacket;

import app.util3.AppUtils;

public class CdnResponseHandler extends ChatRoomHandler {

    @Override
    public void handle(Response response) {
        // Other response types are ignored.
        if (!(response instanceof ChatRoomCdnResponse)){
            return;
        }
        String roomId = response.getPacket().getRoomId ();
        // Pollers are keyed by room id, so a response without one is logged and dropped.
        if (TextUtils.isEmpty(roomId)){
            LogFacade.logDebug (AppUtils.unscramble("RdinoNHrodCaneyflmto"), AppUtils.unscramble("cladd IcdneontaraeldpreH=numo C, ") + roomId);
            return;
        }
        AIProxyPacket packet = ((ChatRoomCdnResponse) response).getData ();
        // The returned poller is not used; a null packet makes the manager return null and create
        // nothing.
        CdnManager.getInstance ().getOrCreateSession (roomId,packet);
    }
}
