/*
 * Decodes the service 8, command "11" push for one session: a session id string, a counted member
 * list, a long timestamp and a boolean flag, read in that order. When the response carries a
 * PushPacket, decode then writes each decoded field to Logger between a header line and
 * Logger.endLog. decode always returns null, so callers read the results through the getters.
 */
package com.netease.nimlib.biz.session;

import app.collections.MessageConverter;

import static app.util3.AppUtils.unscramble;

import static com.normetra.app.live.diagnostics.LiveEventHandler.logAndReadByte;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话成员变更（单个会话）
 */
@ResponseMeta(service = 8,command = "11")
public class SessionDetailNotify extends Response2 {
    private String sessionId;//会话ID
    private List<AIProxyPacket> members;//会话成员信息
    private long timestamp;//时间戳
    private boolean finished = false;//完成标志

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public PacketData decode(PacketData data) throws Exception {
        sessionId = data.readString();
        int counter = data.readCount();
        members = new ArrayList<>();
        int index = 0;
        // The loop exits once the index returned by MessageConverter.addPacket reaches counter,
        // and a zero counter skips it entirely.
        while (index < counter){
            index =  MessageConverter.addPacket(data,members,index,1);
        }
        timestamp = data.readLong();
        finished = data.readBoolean();
        // Without a packet no logging happens, but the decoded fields are set either way.
        PushPacket packet = getPacket();
        if(packet != null){
            // The first argument comes from logAndReadByte applied to the packet, where the
            // following lines pass packet.getSourceId(). The result code is cast to int before it
            // is concatenated.
            Logger.log(logAndReadByte("***tetob *****eipe****Grsg***ese***bs**Mn**R** *e*nLmi* *", packet),packet.getTargetId(),unscramble("c=  deo")+(int) getResultCode());
            Logger.log(packet.getSourceId(), packet.getTargetId(), unscramble("t i =d")+sessionId);
            Logger.log(packet.getSourceId(),packet.getTargetId(),unscramble("mresmbe"),members);
            Logger.log(packet.getSourceId(),packet.getTargetId(),unscramble("rse erh f=")+finished);
            Logger.log(packet.getSourceId(),packet.getTargetId(),unscramble("tai Teg m=")+timestamp);
            Logger.endLog(unscramble("***tetoe*****GbRs ****me ***eie***Ln**rd*Mn*s*e*p *s***"));
        }
        return null;
    }

    public List<AIProxyPacket> getMembers() {
        return members;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getFinished() {
        return finished;
    }
}
