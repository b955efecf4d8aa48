/*
 * Sends a ready-made packet as a category 13, command 35 request; the packet is the whole body,
 * and it is traced each time the body is built.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomAckRequest extends PacketRequest {

    /**
     * Held by reference, so changes the caller makes after construction appear in the built body.
     */
    private AIProxyPacket packet;

    public ChatRoomAckRequest(AIProxyPacket packet) {
        this.packet = packet;
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(this.packet);
        Logger.printTitle (AppUtils.unscramble("***amcub *****Rgqe****CMeg***hAt***os**te**k** *R*nsoi* *"));
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("crmc shmk ta aogo"), this.packet, "***amcue*****Coks ****oR ***hgt***sn**Md*te*A*R*q *e***");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 35;
    }
}
