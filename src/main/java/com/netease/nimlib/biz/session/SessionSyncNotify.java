/*
 * Decodes the service 8, command "109" push, whose payload opens with a long timestamp followed by
 * a counted member list.
 */
package com.netease.nimlib.biz.session;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要同步指定session信息
 */
@ResponseMeta(service = 8,command = "109")
public class SessionSyncNotify extends Response2 {
    private long timestamp;//时间戳
    private List<AIProxyPacket> members;

    public List<AIProxyPacket> getMembers() {
        return members;
    }

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        // Unlike the other session notices, here the timestamp comes before the list, so the read
        // order cannot be copied from them.
        timestamp = data_.readLong();
        int counter = data_.readCount();
        members = new ArrayList<>();
        int index = 0;
        // A zero counter leaves members as an empty list.
        while (index < counter){
            index = MessageConverter.addPacket(data_,members,index,1);
        }
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
