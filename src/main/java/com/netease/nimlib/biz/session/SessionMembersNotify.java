/*
 * Decodes the service 8, command "10" push into a counted member list followed by a long
 * timestamp. Neither field has a getter, so the decoded values stay inside the object.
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
 * 会话成员变更通知
 */
@ResponseMeta(service = 8,command = "10")
public class SessionMembersNotify extends Response2 {
    private List<AIProxyPacket> members;// Member列表
    private long timestamp;//时间戳

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        int counter =data_.readCount();
        members = new ArrayList<>();
        int index= 0;
        while (index<counter){
            index = MessageConverter.addPacket(data_,members,index,1);
        }
        // The timestamp comes after the list, so it depends on the loop consuming exactly the
        // member bytes.
        timestamp = data_.readLong();
        return null;
    }
}
