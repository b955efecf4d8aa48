/*
 * Decodes a service 4, command "6" response into an AIProxyPacket list, then sorts that list in
 * place before decode returns. The class also supplies a comparison on each packet's getLong(0)
 * value, which the public static y exposes.
 */
package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import app.feedback.OrderedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ResponseMeta(service = 4, command = "6")
public class k extends Response2 {

    private List<AIProxyPacket> c;

    @Override
    public PacketData decode(PacketData data) throws Exception {
        int len = data.readCount();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.addPacket(data, c, i, 1)) {
        }
        a(c);
        return null;
    }

    private void a(List<AIProxyPacket> list) {
        // Collections.sort is stable, so entries the comparator ranks as equal keep their decoded
        // order.
        Collections.sort(list, new OrderedComparator(2));
    }

    private static int a(AIProxyPacket x, AIProxyPacket y) {
        long p1 = x.getLong(0);
        long p2 = y.getLong(0);
        // Example: getLong(0) values of 5 and 3 give 1, values of 3 and 5 give -1, and equal
        // values give 0.
        return p1 == p2 ? 0 : (p1 - p2 > 0 ? 1 : -1);
    }

    public static int y(AIProxyPacket x, AIProxyPacket y) {
        return a(x, y);
    }

    /**
     * Returns the sorted list itself, not a copy, so changes made by callers show up here.
     */
    public List<AIProxyPacket> a() {
        return c;
    }
}
