/*
 * Decodes a service 7, command "27" response into an AIProxyPacket list returned by a(). Here i
 * holds the count from readCount and idx is the loop index, which MessageConverter.addPacket
 * returns until it reaches i.
 */
package com.netease.nimlib.biz.e.k;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

@ResponseMeta(service = 7, command = "27")
public class s extends Response2 {

    private List<AIProxyPacket> c;

    @Override
    public PacketData decode(PacketData data) throws Exception {
        int i = data.readCount();
        this.c = new ArrayList<>(i);

        // the loop index advances through the helper
        for (int idx = 0; idx < i; idx = MessageConverter.addPacket(data, this.c, idx, 1)) {
        }

        return null;
    }

    public List<AIProxyPacket> a() {
        return c;
    }

}
