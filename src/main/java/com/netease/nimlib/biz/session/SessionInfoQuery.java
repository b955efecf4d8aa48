/*
 * Decodes the service 8, command "19" response, whose payload starts with a flag byte. A null
 * payload or a zero flag ends decode early with info left null, after logging the result code and
 * which of the two cases occurred. Otherwise the packet after the flag is read into info and
 * logged through BaseMessage.log.
 */
package com.netease.nimlib.biz.session;

import static app.util3.AppUtils.unscramble;

import static com.normetra.app.live.diagnostics.LiveEventHandler.logAndReadByte;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.ResponseMeta;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import message.BaseMessage;

/**
 * 查询session成员信息
 */
@ResponseMeta(service = 8,command = "19")
public class SessionInfoQuery extends Response2 {
    private AIProxyPacket info;//会话信息

    public AIProxyPacket getInfo() {
        return info;
    }

    @Override
    public PacketData decode(PacketData data_) throws Exception {
        PushPacket packet = getPacket();
        // The null check short-circuits, so readByte runs only on a real payload. It also consumes
        // the flag, which leaves readPacket positioned at the next byte.
        if(data_ == null || data_.readByte() == 0){
            if(packet != null) {
                Logger.log(logAndReadByte("***deIesg*****UMnpb**** moe ***eRe***en**as**bi*r*pnt* o**f*", packet),packet.getTargetId(),unscramble("c=  deo")+(int) getResultCode());
                // The string passed to unscramble is chosen by whether data_ was null or the flag
                // was zero.
                Logger.log(packet.getSourceId(),packet.getTargetId(),unscramble("ukn=ca  p=").concat(unscramble(data_==null?"null":"emtyp")));
                Logger.endLog(unscramble("***deIesd*****abon ****eno****MRe**Ur **me* s*pn*p**fe**t*"));
            }
            return null;
        }
        info = PacketReader.readPacket(data_);
        if(packet != null){
            Logger.log(logAndReadByte("***deIesg*****UMnpb**** moe ***eRe***en**as**bi*r*pnt* o**f*", packet),packet.getTargetId(),unscramble("c=  deo")+(int) getResultCode());
            BaseMessage.log(packet.getSourceId(),packet.getTargetId(),unscramble("mrenebIomf"),info,"***deIesd*****abon ****eno****MRe**Ur **me* s*pn*p**fe**t*");
        }
        return null;
    }
}
