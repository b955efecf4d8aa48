/*
 * Turns a spatial location into a category 13, command 33 request. The packet is built once in the
 * constructor, and buildPacket only writes and traces it. Coordinates go in only when the client
 * option allows it.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomLocationRequest extends PacketRequest {

    private AIProxyPacket packet;

    public ChatRoomLocationRequest(ChatRoomSpatialLocation location) {
        // The option is read here, so changing it later does not alter a request that already
        // exists.
        this.packet = buildPacket (location);
    }

    /**
     * Private overload taking a location; the no-argument override below writes the result.
     */
    private AIProxyPacket buildPacket(ChatRoomSpatialLocation location) {
        AIProxyPacket aiProxyPacket = new AIProxyPacket();
        // With the option off the packet stays empty, and the request is still sent with an empty
        // body.
        if (NimClient.getOptions().enableChatRoomLocation){
            Double x = location.getX();
            // Each value is optional: x, y, z and distance go under keys 1 to 4, and a null value
            // leaves its key out. For example, x=1.0 with all others null yields a packet holding
            // only key 1.
            if (x != null) {
                aiProxyPacket.put(1, x);
            }
            Double y = location.getY();
            if (y != null) {
                aiProxyPacket.put(2, y);
            }
            Double z = location.getZ();
            if (z != null) {
                aiProxyPacket.put(3, z);
            }
            Double distance = location.getDistance();
            if (distance != null) {
                aiProxyPacket.put(4, distance);
            }
        }
        return aiProxyPacket;
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(this.packet);
        Logger.printTitle (AppUtils.unscramble("***dcoooq n*****aa iue****uhl t**** cei**por **re**ts*tn*m*e*t *ag*b"));
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("cop ta eiraaolhttcduonmo"), this.packet, "***dcoooq ***** erc s **** mie****hled**a u**pae*ut**o*tt*nt**ar*n");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 33;
    }
}
