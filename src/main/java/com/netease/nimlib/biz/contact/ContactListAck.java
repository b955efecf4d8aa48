/*
 * Decodes a service 3, command "16" response into a list of proxy packets. decode reads an element
 * count, then repeatedly calls MessageConverter.addPacket and feeds back the index it returns,
 * until that index reaches the count.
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
 * 在线好友应答消息
 */
@ResponseMeta(service = 3,command = "16")
public class ContactListAck extends Response2{
    private List<AIProxyPacket> members;//在线好友信息列表
    public List<AIProxyPacket> getMembers() {
        return members;
    }

    @Override
    public PacketData decode( PacketData data_) throws Exception {
       int count = data_.readCount();
       members = new ArrayList<>();
       int index = 0;
       // A count of zero skips the loop and leaves an empty list rather than null.
       while (index < count){
           index = MessageConverter.addPacket(data_,members,index,1);
       }
        return null;
    }
}
