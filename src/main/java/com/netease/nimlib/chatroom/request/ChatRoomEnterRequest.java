/*
 * Sends a ready-made packet as a category 13, command 6 request and keeps the packet readable
 * through getPacket. It is the only request in this group that calls setEnabled(true) in its
 * constructor.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomEnterRequest extends PacketRequest {

    private AIProxyPacket packet;

    public ChatRoomEnterRequest(AIProxyPacket packet) {
        this.packet = packet;
        this.setEnabled(true);
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        // The packet is the whole body; nothing else is written.
        writer.put(this.packet);
        Logger.printTitle (AppUtils.unscramble("***namsrsg*****sh gue****ersqi***to b***oe **mt**en*t* e* c** e*a"));
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("coeeeodar hsgntssa mm"), this.packet, "***namsrsd*****tre t**** hmee***eoen**s u** a *cq**e*s*g****o t");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 6;
    }

    /**
     * Returns the stored instance itself, so changes to it affect what a later buildPacket writes.
     */
    public AIProxyPacket getPacket() {
        return packet;
    }
}
