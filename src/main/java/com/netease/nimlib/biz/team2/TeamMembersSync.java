/*
 * Decodes the service 23, command "7" push into a member list by reading a count, then looping on
 * MessageConverter.addPacket until its returned index reaches that count. getMembers returns null
 * before decode.
 */
package com.netease.nimlib.biz.team2;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员同步信息
 */
@ResponseMeta(service = 23,command = "7")
public class TeamMembersSync extends Response2 {
    private List<AIProxyPacket> members;

    public List<AIProxyPacket> getMembers() {
        return members;
    }

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        int counter = data_.readCount();
        members = new ArrayList<>();
        int index = 0;
        while (index< counter){
            index = MessageConverter.addPacket(data_,members,index,1);
        }
        // Always returns null; the result is held in members.
        return null;
    }
}
