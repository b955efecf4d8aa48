/*
 * Sends a ready-made packet as a category 13, command 36 request, writing it as the whole body and
 * tracing it.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomQueryRequest extends PacketRequest {

    /**
     * Final, so the request always writes the packet it was built with; the packet's own contents
     * are still the caller's.
     */
    private final AIProxyPacket packet;

    public ChatRoomQueryRequest(AIProxyPacket packet) {
        this.packet = packet;
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(packet);
        Logger.printTitle (AppUtils.unscramble("***ts aq n***** g eb**** syug***esri**gbs**mg *ee**t*t* ****eea"));
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("CogogegoiMuhTrqaHRassmeaTsytRtt"), packet, "***ts aq ***** esged****mbre***eee **  t**au**y**t*s*g*ns*g *");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 36;
    }
}
