/*
 * Decodes the service 8, command "119" push as a single packet, read by PacketReader.readPacket
 * and kept in info. If a PushPacket is attached, decode logs the result code and then hands info
 * to BaseMessage.log along with a closing label, instead of writing separate Logger lines.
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
 * 通知会话信息
 */
@ResponseMeta(service = 8,command = "119")
public class SessionInfoNotify extends Response2 {
    private AIProxyPacket info;
    @Override
    public PacketData decode(PacketData data_) throws Exception {
        // Nothing else is read from the payload, and decode returns null after the optional
        // logging; getInfo returns null before decode runs.
        info = PacketReader.readPacket(data_);
        PushPacket packet = getPacket();
        if(packet != null){
            Logger.log(logAndReadByte("***naabtb *****UTmig****yeey****de ***tNn* me*Sr**o*e*M**i*pfc", packet),packet.getTargetId(),unscramble("c=  deo")+(int) getResultCode());
            BaseMessage.log(packet.getSourceId(),packet.getTargetId(),unscramble("mresmbe"),info,"***naabte*****Sdmry**** tei ***pm ***To**ce**en*e*ydU*fN**M*");
        }
        return null;
    }

    public AIProxyPacket getInfo() {
        return info;
    }
}
