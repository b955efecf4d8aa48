/*
 * Decodes a counted list of AIProxyPacket entries followed by one long value, and exposes the list
 * through a() and the long through b().
 */
package com.netease.nimlib.biz.e.c;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

@ResponseMeta(service = 12, command = {"5", "6"})
public class d extends Response2 {

    private List<AIProxyPacket> c;
    private long d;

    public List<AIProxyPacket> a() {
        return c;
    }

    @Override
    public PacketData decode(PacketData data) throws Exception {
        int count = data.readCount();
        this.c = new ArrayList<>(count);
        int i = 0;
        // The index moves only by what MessageConverter.addPacket returns. With a count of 0 the
        // loop never runs and c stays an empty list.
        while (i < count) {
            // the helper returns the updated loop index
            i = MessageConverter.addPacket(data, c, i, 1);
        }
        // The long is read only after every entry, because it follows them in the body.
        this.d = data.readLong();
        return null;
    }

    public long b() {
        return d;
    }
}
