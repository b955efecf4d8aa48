/*
 * Builds a category 13, command 15 request that updates a member's profile. A packet holds nick,
 * avatar and extension JSON under keys 5, 6 and 7. buildPacket writes that packet, then the flag,
 * the text and the needSave value, and then an anti-spam packet when one was given. Both
 * constructors fill the same fields; only the second can add the anti-spam packet.
 */
package com.netease.nimlib.chatroom.request;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.push.packet.io.ByteWriter;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.session.JsonUtil;

import app.util3.AppUtils;

import tracing.BaseMessage;

public class ChatRoomMemberUpdateRequest extends PacketRequest {

    /**
     * Written right after the profile packet; its meaning is set by the caller.
     */
    private boolean flag;
    private String text;
    private boolean needSave;
    private AIProxyPacket packet;
    private AIProxyPacket antiSpamPacket;

    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate update, boolean flag, String text) {
        this.packet = buildPacket (update);
        this.flag = flag;
        this.text = text;
        this.needSave = update.isNeedSave();
    }

    private AIProxyPacket buildPacket(ChatRoomMemberUpdate update) {
        AIProxyPacket aiProxyPacket = new AIProxyPacket();
        // All three fields are put whatever their values, unlike the tags request, which skips
        // empty ones.
        aiProxyPacket.put(5, update.getNick());
        aiProxyPacket.put(6, update.getAvatar());
        aiProxyPacket.put(7, JsonUtil.toJson(update.getExtension()));
        return aiProxyPacket;
    }

    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate update, boolean flag, String text,
                                       AntiSpamConfig antiSpamConfig) {
        this.packet = buildPacket (update);
        this.flag = flag;
        this.text = text;
        this.needSave = update.isNeedSave();
        // A non-null config always creates the packet, so an empty business id still results in an
        // empty anti-spam packet being written.
        if (antiSpamConfig != null) {
            this.antiSpamPacket = new AIProxyPacket();
            String key = antiSpamConfig.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(key)) {
                this.antiSpamPacket.put(1, key);
            }
        }
    }

    @Override
    public ByteWriter buildPacket() {
        ByteWriter writer = new ByteWriter();
        writer.put(this.packet);
        writer.put(this.flag);
        writer.put(this.text);
        writer.put(this.needSave);
        // Null when built with the three-argument constructor, so nothing follows needSave.
        if (this.antiSpamPacket != null) {
            writer.put(this.antiSpamPacket);
        }
        Logger.printTitle (AppUtils.unscramble("***dmolfq n*****a rnue****uyo t**** eei**pmr **oe**rs*to* *e*i * g*b"));
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("prpoeyrt"), this.packet);
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("no dyN fi=ete") + this.flag);
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("ny=f xitE ot") + this.text);
        Logger.printField(getCategory(), getCommand(), AppUtils.unscramble("na ve= eSed") + this.needSave);
        // Traced even when the anti-spam packet is null.
        BaseMessage.addChatMsg (getCategory (), getCommand (), AppUtils.unscramble("apgataTnsmi"), this.antiSpamPacket, "***dmolfq ***** eoe s ****  ne****yoed**aru**p e*ui**m*tt*nr** r*o");
        return writer;
    }

    @Override
    public byte getCategory() {
        return 13;
    }

    @Override
    public byte getCommand() {
        return 15;
    }
}
