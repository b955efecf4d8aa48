/*
 * Decodes the service 23, command "1" response in three parts: a packet kept as info, a second
 * packet from which a total and a timestamp are taken, and a counted list of records. decode
 * returns null, and the results are read through the getters.
 */
package com.netease.nimlib.biz.team2;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器反馈群信息
 */
@ResponseMeta(service = 23,command = "1")

public class TeamInfoResponse extends Response2 {
    private AIProxyPacket info;// 群信息
    private int total;//群成员总数
    private long timestamp;//群成员时间戳
    private List<AIProxyPacket> records;// 群成员列表
    public AIProxyPacket getInfo() {
        return info;
    }

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        info  = PacketReader.readPacket(data_);

        // This packet is not stored: its int at key 1 becomes total and its long at key 2 becomes
        // timestamp.
        AIProxyPacket packet = PacketReader.readPacket(data_);
        total = packet.getInt(1);
        timestamp = packet.getLong(2);

        int counter = data_.readCount();
        records = new ArrayList<>();
        int index = 0;
        while (index<counter){
            index = MessageConverter.addPacket(data_,records,index,1);
        }
        return null;
    }

    public int getTotal() {
        return total;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<AIProxyPacket> getRecords() {
        return records;
    }
}
