/*
 * Turns a service 4, command "22" response into a list of AIProxyPacket entries. The loop stops
 * once the index returned by MessageConverter.addPacket reaches the count read first. a() returns
 * that same list.
 */
package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

@ResponseMeta(service = 4, command = "22")
public class g extends Response2 {

    private List<AIProxyPacket> c;

    @Override
    public PacketData decode(PacketData data) throws Exception {
        int len = data.readCount();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.addPacket(data, c, i, 1)) {
        }
        return null;
    }

    public List<AIProxyPacket> a() {
        return c;
    }
}
