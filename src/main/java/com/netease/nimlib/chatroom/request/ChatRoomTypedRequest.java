/*
 * Builds a category 13, command 2 request whose body is a type byte followed by a main payload and
 * an extra payload, written in that order and traced field by field.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomTypedRequest extends PacketRequest {

    private byte t;
    private AIProxyPacket payload;
    private AIProxyPacket extraPayload;

    public ChatRoomTypedRequest(int type, AIProxyPacket payload, AIProxyPacket extraPayload){
        // The cast keeps only the low 8 bits: 300 becomes 44, and 200 becomes the signed byte -56.
        this.t = (byte) type;
        this.payload = payload;
        this.extraPayload = extraPayload;
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(this.t);
        writer.put(this.payload);
        // Written whether or not it is null, unlike the optional anti-spam packet in the member
        // update request.
        writer.put(this.extraPayload);
        Logger.printTitle (AppUtils.unscramble("***toeti*****noue****ems *** e***r **eb**q*r* *r** n*g"));
        // Logs the signed byte value, so a type of 200 shows as -56.
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("t=  pey") + (int)this.t);
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("coggontiRaoLTamh"), this.payload);
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("lRgegaTonqi"), this.extraPayload, "***toet *****r s**** rud*** e***oe**m**e** *nn**eq*r");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 2;
    }
}
