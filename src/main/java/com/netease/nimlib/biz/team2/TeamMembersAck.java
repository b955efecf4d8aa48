/*
 * Decodes the service 23, command "2" response into a member list: a count, then
 * MessageConverter.addPacket calls whose returned index drives the loop until it reaches that
 * count.
 */
package com.netease.nimlib.biz.team2;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

@ResponseMeta(service = 23,command = "2")
public class TeamMembersAck extends Response2 {
    private List<AIProxyPacket> members;

    public List<AIProxyPacket> getMembers() {
        return members;
    }

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        // Nothing is read after the list, and a zero count yields an empty list.
        int counter = data_.readCount();
        members = new ArrayList<>();
        int index = 0;
        while (index< counter){
            index = MessageConverter.addPacket(data_,members,index,1);
        }

        return null;
    }
}
