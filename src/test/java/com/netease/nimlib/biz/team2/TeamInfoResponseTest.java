package com.netease.nimlib.biz.team2;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.biz.session.SessionSyncNotify;
import com.netease.nimlib.push.packet.codec.PacketData;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TeamInfoResponseTest {

    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    private void count(int value) {
        body.write(value);
    }

    private void packet(int... tagsAndValues) {
        count(tagsAndValues.length / 2);
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            count(tagsAndValues[i]);
            byte[] text = String.valueOf(tagsAndValues[i + 1]).getBytes(StandardCharsets.UTF_8);
            count(text.length);
            body.write(text, 0, text.length);
        }
    }

    private void longValue(long value) {
        body.write(ByteBuffer.allocate(8).putLong(value).array(), 0, 8);
    }

    @Test
    public void teamInfoReadsTheInfoTheTotalsAndTheMemberList() throws Exception {
        packet(1, 42);
        packet(1, 3, 2, 1700);
        count(2);
        packet(5, 7);
        packet(5, 8);
        TeamInfoResponse response = new TeamInfoResponse();
        response.decode(new PacketData(body.toByteArray()));

        assertEquals(42, response.getInfo().getInt(1));
        // The total comes from the server and need not match the list that follows.
        assertEquals(3, response.getTotal());
        assertEquals(1700L, response.getTimestamp());
        assertEquals(2, response.getRecords().size());
        assertEquals(8, response.getRecords().get(1).getInt(5));
    }

    @Test
    public void sessionSyncReadsTheTimestampBeforeTheMembers() throws Exception {
        longValue(99L);
        count(1);
        packet(2, 11);
        SessionSyncNotify notify = new SessionSyncNotify();
        notify.decode(new PacketData(body.toByteArray()));

        assertEquals(99L, notify.getTimestamp());
        assertEquals(11, notify.getMembers().get(0).getInt(2));
    }
}
