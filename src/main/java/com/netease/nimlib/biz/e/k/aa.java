/*
 * Decodes a service 7, command "15" response: an AIProxyPacket list followed by a long and a byte,
 * in that fixed order and with no logging. The getters a, b and c return d, c and e, so getter
 * names do not match field names.
 */
package com.netease.nimlib.biz.e.k;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

@ResponseMeta(service = 7, command = "15")
public class aa extends Response2 {

    private List<AIProxyPacket> c;
    private long d;
    private byte e;

    @Override
    public PacketData decode(PacketData data) throws Exception {
        int len = data.readCount();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.addPacket(data, c, i, 1)) {
        }
        // Read only after the list loop has finished, because reading earlier would take bytes
        // that belong to list entries.
        d = data.readLong();
        e = data.readByte();
        return null;
    }


    public long a() {
        return d;
    }

    public List<AIProxyPacket> b() {
        return c;
    }

    public byte c() {
        return e;
    }
}
