/*
 * Turns a tags description into a category 13, command 34 request. The packet is built once in the
 * constructor, and optional values are left out rather than sent empty.
 */
package com.netease.nimlib.chatroom.request;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsInfo;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomTagsRequest extends PacketRequest {

    private AIProxyPacket packet;

    public ChatRoomTagsRequest(ChatRoomTagsInfo info) {
        this.packet = buildPacket (info);
    }

    private AIProxyPacket buildPacket(ChatRoomTagsInfo info) {
        AIProxyPacket aiProxyPacket = new AIProxyPacket();
        String tags = info.getTags();
        // An empty or null tags string leaves key 1 out; the same rule applies to keys 2 and 4.
        if (!TextUtils.isEmpty(tags)) {
            aiProxyPacket.put(1, tags);
        }
        String notifyTargetTags = info.getNotifyTargetTags();
        if (!TextUtils.isEmpty(notifyTargetTags)) {
            aiProxyPacket.put(2, notifyTargetTags);
        }
        // Three states: null leaves key 3 out, true sends 1 and false sends 0.
        Boolean isNeedNotify = info.getNeedNotify();
        if (isNeedNotify != null) {
            aiProxyPacket.put(3, isNeedNotify ? 1 : 0);
        }
        String ext = info.getExt();
        if (!TextUtils.isEmpty(ext)) {
            aiProxyPacket.put(4, ext);
        }
        return aiProxyPacket;
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(this.packet);
        Logger.printTitle (AppUtils.unscramble("***dcoaq n*****aa eb****  mug***prri**uos**tg *ee**t*t* ****teh"));
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("cop a etdguhtmoaart"), this.packet, "***dcoaq ***** erged****tore***pte **a t**hu**m**t* *a*ns*u *");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 34;
    }
}
