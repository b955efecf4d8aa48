/*
 * Decodes the service 3, command "8" response into a member list and a trailing long timestamp,
 * both read from one PacketData in wire order. The getters return null and 0 until decode has run.
 */
package com.netease.nimlib.biz.contact;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户好友关系列表
 */
@ResponseMeta(service = 3,command = "8")
public class ContactListWithTimestamp extends Response2 {
    private List<AIProxyPacket> members;//用户好友关系信息列表
    private long timestamp;//好友信息时间戳

    public List<AIProxyPacket> getMembers() {
        return members;
    }

    @Override
    public PacketData decode( PacketData data_) throws Exception {
        int count = data_.readCount();
        members = new ArrayList<>();
        int index = 0;
        while (index < count){
            index = MessageConverter.addPacket(data_,members,index,1);
        }
        // This long is read only after the loop, so reading the list must consume exactly the
        // members' bytes or the timestamp comes from the wrong offset.
        timestamp = data_.readLong();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
