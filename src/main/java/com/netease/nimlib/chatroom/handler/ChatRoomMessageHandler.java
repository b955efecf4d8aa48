/*
 * Handles an incoming chat room message response. The packet is parsed into a message, and the
 * first parsed message's time is passed to the room's CDN poller. Each message is marked incoming
 * and its timing is reported. When a message asks for a high-priority acknowledgement, an ack
 * request is sent. The batch is then given to the room's queue as received, saved, and given to
 * the queue again as saved, in that order.
 */
package com.netease.nimlib.chatroom.handler;

import android.os.SystemClock;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.chatroom.ChatRoomCache;
import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.chatroom.ChatRoomMessageParser;
import com.netease.nimlib.chatroom.ChatRoomRequest;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.cdn.CdnPoller;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.request.ChatRoomAckRequest;
import com.netease.nimlib.chatroom.response.ChatRoomMessageResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.report.MessageReporter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageHandler extends ChatRoomHandler {

    @Override
    public void handle(Response response) {
        // Stays 0 when the response carries no packet.
        long sendMsgTime = 0L;
        if (response.getPacket () != null) {
            sendMsgTime = response.getPacket().getSendTime();
        }
        int flag = response.getFlags ();
        // Time since boot, which does not jump when the wall clock is changed.
        long recvPacketTime = SystemClock.elapsedRealtime();

        if (response instanceof ChatRoomMessageResponse) {
            // The list holds the single packet of this response; the loop below would handle
            // several the same way.
            List<AIProxyPacket> packets = new ArrayList <> ();
            packets.add (((ChatRoomMessageResponse) response).getData ());
            String roomId = response.getPacket().getRoomId ();
            LogFacade.logDebug (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), AppUtils.unscramble("RatrdoN  TfIlooymmioo k=") + roomId);
            List<IMMessageImpl> messages = new ArrayList <> ();
            // Ensures the poller's server time is set once per response, from the first message
            // that parses.
            boolean refreshCdnInfo = false;
            for (AIProxyPacket packet : packets) {
                IMMessageImpl message = ChatRoomMessageParser.parse (packet, true);
                if (message == null) {
                    LogFacade.logDebug (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), AppUtils.unscramble("hr  yutnol==ls i"));
                    continue;
                }
                // The flag is set even when the room has no poller, so later messages skip the
                // lookup.
                if (!refreshCdnInfo) {
                    CdnPoller poller = CdnManager.getInstance ().getSession (roomId);
                    if (poller != null) {
                        poller.setServerTime (message.getTime ());
                    }
                    refreshCdnInfo = true;
                }

                message.setDirect(MsgDirectionEnum.In);
                messages.add(message);
                MessageReporter.getInstance().recordOutgoing(message, sendMsgTime, flag, recvPacketTime);
                if (message instanceof ChatRoomMessageImpl) {
                    LogFacade.logInfo (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), String.format (AppUtils.unscramble("psp a% csme%oossrng%eseessRs se s"), ((ChatRoomMessageImpl) message).getMsgType(), ((ChatRoomMessageImpl) message).getAttachStr(), ((ChatRoomMessageImpl) message).getNotifyTargetTags()));
                    final ChatRoomMessageImpl chatRoomMessage = (ChatRoomMessageImpl) message;
                    // The result is a Boolean that may be null; null is treated as no ack needed.
                    Boolean ack = chatRoomMessage.isNeedHighPriorityMsgAck();
                    LogFacade.logInfo (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), AppUtils.unscramble("psp aidPig=eoeserykcnsNhM eseocRgisseirmrsHoge Asst ") + ack);
                    if (ack != null && ack) {
                        // The ack body carries the message uuid under key 1 and the room id under
                        // key 2.
                        AIProxyPacket aiProxyPacket = new AIProxyPacket ();
                        aiProxyPacket.put (1, chatRoomMessage.getUuid ());
                        aiProxyPacket.put (2, roomId);
                        // Sent without waiting; the override only logs the result code after the
                        // base handling.
                        ChatRoomManager.getInstance().sendRequestWithRoom (new ChatRoomRequest (roomId ,new ChatRoomAckRequest (aiProxyPacket)) {
                            @Override
                            public void handle(Response response) {
                                super.handle (response);
                                LogFacade.logInfo (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), String.format (AppUtils.unscramble("Cogess=aMRelsmsr oputkts Rech%An o"), response.getResultCode ()));
                            }
                        },roomId);
                    }
                }
            }
            // Runs even when every packet failed to parse, in which case the queue gets an empty
            // list.
            ChatRoomCache.getInstance().getQueue(roomId).onMessagesReceived(messages);
            // Save gets its own list, separate from the one given to the queue.
            List<IMMessageImpl> saveMessages = new ArrayList<>();
            saveMessages.addAll(messages);
            ChatRoomMessageParser.save(saveMessages);
            ChatRoomCache.getInstance().getQueue(roomId).onMessagesSaved(messages);
        } else {
            // Other response types are only traced.
            LogFacade.logTrace (AppUtils.unscramble("RatarlflTyooeimdnoNHk"), AppUtils.unscramble("rns afmNysnsoTtp tRksocaet iioonfe olenoi"));
        }
    }
}
