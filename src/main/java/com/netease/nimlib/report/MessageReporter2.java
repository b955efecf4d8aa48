/*
 * Builds one ReportRecord per outgoing message, keyed by its uuid, fills in send, ack and receive
 * times as the message moves through the stack, and reports it through ApmReporter when
 * onMessageFinished runs. beginReport must come first: every later step looks the record up and
 * returns quietly when it is missing. Receive times are matched by packet serial id, so
 * cacheSequenceMapping must register the outgoing request's serial before recordReceiveTime or
 * handleRemoteReport can reach the record, and the mapping is removed on first use.
 * forwardReceiveTime sends a receive time as JSON over IPC; handleRemoteReport accepts JSON with
 * the same keys and applies it.
 */
package com.netease.nimlib.report;

import android.os.SystemClock;
import android.util.Pair;

import com.netease.nimlib.apm.ApmReporter;
import com.netease.nimlib.biz.BizCore;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.ipc.session.TransferPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.core.api.NimLog;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.marshal.ByteWriter;
import com.netease.nimlib.push.packet.marshal.PacketData;
import com.netease.nimlib.push.packet.props.AIProxyPacket;
import com.netease.nimlib.report.constant.SessionCategory;
import com.netease.nimlib.report.errors.ErrorMessages;
import com.netease.nimlib.report.model.ReportRecord;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.TimeConsumingStatistics;
import com.netease.nimlib.support.CommonUtil;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息发送事件上报
 */
public class MessageReporter2 {
    /**
     * 记录msg uuid 与相应事件对应关系
     */
    private final Map<String, ReportRecord> reports = new HashMap<>();
    // 计算发送回调等待的时间
    private final Map<String, Long> startTimes = new HashMap<>();
    // 包序号与msg uuid 对应关系
    private final Map<Short, String> sequenceToUuid = new HashMap<>();


    /**
     * The shared instance is created once, when this holder class is first initialized by the JVM
     * on the first getInstance call.
     */
    public static class InstanceHolder {
        public static MessageReporter2 getInstance() {
            return MessageReporter2.InstanceHolder.instance;
        }

        private static final MessageReporter2 instance = new MessageReporter2();
    }

    public static MessageReporter2 getInstance() {
        return MessageReporter2.InstanceHolder.getInstance();
    }

    /**
     * Records the time elapsed since {@link #recordStartTime(IMMessage)} for the message.
     */
    public void recordAckTime(IMMessage imMessage) {
        // The ack time is the elapsed-realtime gap between the stamp saved by recordStartTime and
        // now: a stored 1000 and a current 1350 give 350. The stored stamp is removed before the
        // record is looked up, so it is consumed even when no record exists, and a second ack for
        // the same uuid stops early.
        try {
            long startTime = SystemClock.elapsedRealtime();
            String uuid = imMessage.getUuid();
            Logger.log(AppUtils.decode("MnnardUddgvnetoiStrSa=Eeouegp Mr   auoedclsp") + uuid);
            if (CommonUtil.isEmpty(uuid)) {
                return;
            }
            Long endTime = startTimes.remove(uuid);
            if (endTime == null || endTime <= 0) {
                return;
            }
            ReportRecord reportRecord = this.reports.get(uuid);
            if (reportRecord == null) {
                return;
            }
            long ackTime = startTime - endTime;
            reportRecord.setAckTime(ackTime);

            recordTimeConsuming(imMessage, ackTime, reportRecord.isNtpTime());
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rpacooU tcpxroeddeEtniSopl"), e);
        }
    }

    /**
     * Records the time the message is handed over for sending.
     */
    public void recordSendTime(IMMessage imMessage) {
        try {
            // The send time is read from the elapsed-realtime clock and then converted with the
            // record's own NTP flag, the same conversion beginReport applies to its start time.
            long startTime = SystemClock.elapsedRealtime();
            Logger.log(AppUtils.decode("MnnardbpmsEa Cct vgoaiSMck eeAgelerer=lnta di") + startTime);
            String uuid = imMessage.getUuid();
            ReportRecord reportRecord = this.reports.get(uuid);
            if (reportRecord == null) {
                return;
            }
            startTime = ReportTimeUtil.convertElapsedTime(reportRecord.isNtpTime(), startTime);
            reportRecord.setSendTime(startTime);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rlAxiclperaitdkobcCpcoeaEn "), e);
        }
    }

    /**
     * Creates the report record when sending of the message starts.
     */
    public void beginReport(IMMessage msg, long time) {
        try {
            ReportRecord reportRecord = ReportRecord.create();
            // The NTP flag is fixed here and saved on the record; the send, receive and stop times
            // later read it from the record instead of asking ReportTimeUtil again.
            boolean isNtpTime = ReportTimeUtil.isNtpEnabled();
            reportRecord.setNtpTime(isNtpTime);
            time = ReportTimeUtil.convertElapsedTime(isNtpTime, time);
            reportRecord.setSendStartTime(time);
            reportRecord.setUuid(msg.getUuid());
            reportRecord.setTime(msg.getTime());
            reportRecord.setFromAccount(msg.getFromAccount());
            String sessionId = msg.getSessionId();
            // Only P2P sessions set a session id; team and super-team sessions store the session
            // id as the team id, chat rooms parse it as a number, and any other session type
            // leaves all of these unset.
            switch (msg.getSessionType()) {
                case P2P:
                    reportRecord.setSessionCategory(SessionCategory.P2P.getValue());
                    reportRecord.setSessionId(sessionId);
                    break;
                case Team:
                    reportRecord.setSessionCategory(SessionCategory.TEAM.getValue());
                    reportRecord.setTeamId(sessionId);
                    break;
                case SUPER_TEAM:
                    reportRecord.setSessionCategory(SessionCategory.SUPER_TEAM.getValue());
                    reportRecord.setTeamId(sessionId);
                    break;
                case ChatRoom:
                    reportRecord.setSessionCategory(SessionCategory.CHAT_ROOM.getValue());
                    // A chat-room session id that does not parse as a long is logged and the
                    // record is kept without a chat-room id.
                    try {
                        reportRecord.setChatRoomId(Long.parseLong(sessionId));
                    } catch (Exception ex) {
                        NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), String.format(AppUtils.decode("fdcro(tneo i gte oinm  r)odaolstv%o l"), msg.getSessionId()), ex);
                    }
                    break;
                default:
                    break;
            }
            reportRecord.setDeviceId(DeviceIdFile.getOrCreateId());
            reportRecord.setNetworkType(BizCore.getNetworkType());
            Logger.log(AppUtils.decode("MnnasTE lgvntaneStrrt=Eecoegk Mt  madredaesv") + reportRecord.toMap());
            // put replaces any unfinished record for the same uuid; initTimeConsuming then gives
            // the message a fresh statistics object, replacing whatever it carried before.
            this.reports.put(msg.getUuid(), reportRecord);

            initTimeConsuming(msg, time, isNtpTime);

        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" tktenTvxorntr sEieapctcEa"), e);
        }
    }

    /**
     * The ack duration is copied onto the message only for IMMessageImpl messages whose record
     * uses NTP time; otherwise nothing is written to the message.
     */
    private void recordTimeConsuming(IMMessage message, long time, boolean isNtpTime) {
        if (message instanceof IMMessageImpl && isNtpTime) {
            IMMessageImpl messageIpl = (IMMessageImpl) message;
            TimeConsumingStatistics statistics = getOrCreateTimeConsumingStatistics(messageIpl);
            statistics.setAckTime(time);
        }
    }

    /**
     * Forwards the receive time of a tracked packet over IPC and attaches it to the packet.
     */
    public void forwardReceiveTime(TransferPacket transferPacket) {
        if (transferPacket == null) {
            return;
        }
        // statisticsTime stays 0 unless NTP is enabled, and attachStatisticsToPacket returns at
        // once for 0, so without NTP the time travels only in the IPC message. The attach call
        // after the try runs on success or after a caught exception, never after one of the early
        // returns.
        long statisticsTime = 0L;
        try {
            if (!transferPacket.isValid()) {
                return;
            }
            if (!isReportable(transferPacket)) {
                return;
            }
            short sequence = getSequenceId(transferPacket);
            // Serial ids that are zero or negative as a short count as absent, the same rule
            // cacheSequenceMapping and handleRemoteReport apply.
            if (sequence <= 0) {
                return;
            }
            Logger.log(AppUtils.decode("MnnardPcseteodosvgrouEreld rgnteSSnahPMcoe"));
            JSONObject json = new JSONObject();

            json.put(AppUtils.decode("eKnetyve"), AppUtils.decode("mnedgSs"));
            json.put(AppUtils.decode("sliradeI"), sequence);
            // With NTP the current NTP-based time goes under one key; without it the raw
            // elapsed-realtime reading goes under another, and handleRemoteReport converts that
            // value on arrival.
            if (ReportTimeUtil.isNtpEnabled()) {
                statisticsTime = ReportTimeUtil.getCurrentTime(true);
                json.put(AppUtils.decode("sroTnopdlecettoNmPi"), statisticsTime);
            } else {
                json.put(AppUtils.decode("sropemPletdERecaosndoeitall"), SystemClock.elapsedRealtime());
            }
            IpcClient.send(json.toString());
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rdouxicnchpePlcrrsoe oonPStedtEo"), e);
        }
        attachStatisticsToPacket(transferPacket, statisticsTime);
    }

    /**
     * A missing packet yields 0, which every caller rejects as no sequence.
     */
    private short getSequenceId(TransferPacket transferPacket) {
        if (transferPacket == null) {
            return 0;
        }
        return sequenceOf(transferPacket.getPacket());
    }

    private short sequenceOf(PushPacket pushPacket) {
        if (pushPacket == null) {
            return 0;
        }
        return pushPacket.getSerialId();
    }

    /**
     * Statistics already attached by initTimeConsuming are reused, so the start time they hold is
     * kept when the ack time is added.
     */
    private TimeConsumingStatistics getOrCreateTimeConsumingStatistics(IMMessageImpl message) {
        TimeConsumingStatistics statistics = message.getTimeConsumingStatistics();
        if (statistics == null) {
            statistics = new TimeConsumingStatistics();
            message.setTimeConsumingStatistics(statistics);
        }
        return statistics;
    }

    /**
     * Non-IMMessageImpl messages get no statistics; IMMessageImpl messages always get a new
     * object, but its start time is set only when NTP time is in use.
     */
    private void initTimeConsuming(IMMessage message, long timeStamp, boolean isNtpTime) {
        if (!(message instanceof IMMessageImpl)) {
            return;
        }
        TimeConsumingStatistics statistics = new TimeConsumingStatistics();
        if (isNtpTime) {
            statistics.setStartTime(timeStamp);
        }
        IMMessageImpl messageIpl = (IMMessageImpl) message;
        messageIpl.setTimeConsumingStatistics(statistics);
    }

    public void recordStartTime(IMMessage message) {
        try {
            String sendingMsg = message.getUuid();
            Logger.log(AppUtils.decode("MnnardtaisEa Spu vgoUuSMcl eeogererdr=antt dd") + sendingMsg);
            if (CommonUtil.isEmpty(sendingMsg)) {
                return;
            }
            // The stamp stays raw elapsed realtime, unconverted, because recordAckTime subtracts
            // it from another raw reading; recording the same uuid again overwrites the earlier
            // stamp.
            long startTime = SystemClock.elapsedRealtime();
            this.startTimes.put(sendingMsg, startTime);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rroxicaaertdtdlotcSppoeUEn "), e);
        }
    }

    /**
     * Maps the request's packet serial id to the uuid of the message it sends.
     */
    public void cacheSequenceMapping(PacketRequest packetRequest) {
        if (packetRequest == null) {
            return;
        }

        try {
            // Only tracked packets whose invocation's first argument is an IMMessageImpl with a
            // non-empty uuid produce a pair; a later request with the same serial id overwrites
            // the earlier uuid.
            Pair<String, Short> pair = extractUuidAndSequence(packetRequest);
            if (pair == null || CommonUtil.isEmpty(pair.first) || (Short) pair.second <= 0) {
                return;
            }
            this.sequenceToUuid.put(pair.second, pair.first);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" riOt prSIoEioloceacterodxrePdcflno"), e);
        }
    }

    private Pair<String, Short> extractUuidAndSequence(PacketRequest packetRequest) {
        if (packetRequest == null) {
            return null;
        }
        PushPacket pushPacket = packetRequest.getPacket();
        if (pushPacket == null) {
            return null;
        }
        if (!isTrackedPacket(pushPacket)) {
            return null;
        }
        // The uuid is taken from the invocation arguments, not from the packet, so only
        // InvokeRequest invocations with an IMMessageImpl as first argument can be mapped.
        Object invocationRequest = packetRequest.getInvocation();
        if (!(invocationRequest instanceof InvokeRequest)) {
            return null;
        }
        InvokeRequest invokeRequest = (InvokeRequest) invocationRequest;
        Object[] invocationParams = invokeRequest.getArgs();
        if (invocationParams == null || invocationParams.length <= 0) {
            return null;
        }
        Object firstParam = invocationParams[0];
        if (!(firstParam instanceof IMMessageImpl)) {
            return null;
        }
        IMMessageImpl message = (IMMessageImpl) firstParam;
        String uuid = message.getUuid();
        if (CommonUtil.isEmpty(uuid)) {
            return null;
        }
        short sequenceId = pushPacket.getSerialId();
        return new Pair<>(uuid, sequenceId);
    }

    private boolean isTrackedPacket(PushPacket packet) {
        if (packet == null) {
            return false;
        }
        // The locals hold the packet's service id and command id. Exactly four pairs pass: 7/1,
        // 8/2, 21/2 and 13/6; isReportable and the receive path use this same test, so any other
        // packet is ignored throughout this class.
        byte majorVersion = packet.getServiceId();
        byte minorVersion = packet.getCommandId();

        if (majorVersion == 7 && minorVersion == 1) {
            return true;
        }
        if (majorVersion == 8 && minorVersion == 2) {
            return true;
        }
        if (majorVersion == 21 && minorVersion == 2) {
            return true;
        }
        return majorVersion == 13 && minorVersion == 6;
    }

    public void recordReceiveTime(TransferPacket packet) {
        try {
            if (packet == null) {
                return;
            }
            if (!packet.isValid()) {
                return;
            }
            if (!isReportable(packet)) {
                return;
            }
            Logger.log(AppUtils.decode("MnnardPcsEa SoUdncdlveeoeeteoigorSrngMrt"));
            // takeReport removes the serial mapping, so only the first received packet with a
            // given serial sets the receive time.
            ReportRecord reportRecord = takeReport(packet);
            if (reportRecord == null) {
                return;
            }
            // The receive time uses the record's own clock choice and is also written into the
            // packet's statistics; a non-positive time is stored nowhere.
            long recordTime = ReportTimeUtil.getCurrentTime(reportRecord.isNtpTime());
            if (recordTime > 0) {
                reportRecord.setRecvTime(recordTime);
            }
            attachStatisticsToPacket(packet, recordTime);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rdoiendrlcrecxeP oopSEniUototc"), e);
        }
    }

    private ReportRecord takeReport(TransferPacket packet) {
        if (!isReportable(packet)) {
            return null;
        }
        short sequence = getSequenceId(packet);
        // The mapping is consumed even when the record it points to is already gone.
        String uuid = this.sequenceToUuid.remove(sequence);
        if (CommonUtil.isEmpty(uuid)) {
            return null;
        }
        ReportRecord reportRecord = this.reports.get(uuid);
        return reportRecord;
    }

    public boolean isReportable(TransferPacket packet) {
        if (packet == null) {
            return false;
        }

        return isTrackedPacket(packet.getPacket());
    }

    /**
     * Applies a receive time forwarded over IPC by {@link #forwardReceiveTime(TransferPacket)}.
     */
    public void handleRemoteReport(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            Logger.log(AppUtils.decode("MnnardPcFptSegcnor sveroiweaotm MSliteodeInoEU ghrrcd") + json);
            // optString, optInt and optLong give empty or zero values for absent keys, and the
            // checks below reject those, so JSON without the expected event value or sequence is
            // ignored.
            String event = json.optString(AppUtils.decode("eKnetyve"));
            if (!AppUtils.decode("mnedgSs").equals(event)) {
                return;
            }
            // forwardReceiveTime wrote the short serial id widened to an int, so casting back to
            // short restores the same value.
            short sequence = (short) json.optInt(AppUtils.decode("sliradeI"));
            if (sequence <= 0) {
                return;
            }
            // A positive NTP value is used as is; only the elapsed-realtime fallback is converted,
            // with the NTP flag false.
            long time = json.optLong(AppUtils.decode("sroTnopdlecettoNmPi"));
            if (time <= 0) {
                long ntpTime = json.optLong(AppUtils.decode("sropemPletdERecaosndoeitall"));
                if (ntpTime <= 0) {
                    return;
                }
                time = ReportTimeUtil.convertElapsedTime(false, ntpTime);
            }
            // The serial mapping is consumed here as well, so a remote report and a local
            // recordReceiveTime for the same serial cannot both reach the record.
            String uuid = this.sequenceToUuid.remove(sequence);
            if (CommonUtil.isEmpty(uuid)) {
                return;
            }
            ReportRecord reportRecord = this.reports.get(uuid);
            if (reportRecord == null) {
                return;
            }
            if (time > 0) {
                reportRecord.setRecvTime(time);
            }
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rdoiIxicncr torUcoSopnPopoEdmeeFlcetr"), e);
        }
    }

    public void attachStatisticsToPacket(TransferPacket packet, long recordTime) {
        // Rewrites the packet body so the statistics JSON inside it carries the receive time; a
        // non-positive time leaves the packet untouched.
        if (recordTime <= 0) {
            return;
        }
        try {
            PushPacket pushPacket = packet.getPacket();
            if (pushPacket == null) {
                return;
            }
            if (!isReportable(packet)) {
                return;
            }
            // the property tag holding the statistics depends on the packet's service
            int type = 0;
            // Service 13 (0xd) keeps the statistics under tag 39, every other tracked service
            // under tag 46.
            if (pushPacket.getServiceId() == 0xd) {
                type = 39;
            } else {
                type = 46;
            }

            // The body is decoded into an AIProxyPacket and the string under the tag is parsed;
            // the receive time is added only when that JSON has a positive start time, otherwise
            // the original string goes back unchanged. A failure before setBody leaves the body as
            // it was.
            PacketData data = new PacketData(packet.getBody());
            AIProxyPacket proxyPacket = new AIProxyPacket();
            data.unmarshal(proxyPacket);
            String s = proxyPacket.getString(type);
            TimeConsumingStatistics statistics = TimeConsumingStatistics.fromJson(s);
            if (statistics.getStartTime() > 0) {
                statistics.setReceiveTime(recordTime);
                s = statistics.toJson().toString();
            }
            Logger.log(AppUtils.decode("Mnnaa rdTktlEseteeeTPDcxsvgrSeti dninc iefeenS ia rmeMtttaa.sEgnato") + s);
            // A null string is not written back, but the body is still re-marshalled from the
            // decoded properties.
            if (s != null) {
                proxyPacket.put(type, s);
            }
            ByteWriter byteWriter = new ByteWriter();
            byteWriter.marshal(proxyPacket);
            packet.setBody(byteWriter);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" rdTktcoeTPDxnSetenieptaEeaics omaint"), e);
        }
    }

    public void onMessageFinished(IMMessage imMessage, int resCode) {
        try {
            Logger.log(AppUtils.decode("Mnnasrvrt Segok C Enpeu=vrcssMTegene lttadEaodte") + resCode);
            String messageId = imMessage.getUuid();
            // The record is removed before it is reported, so each beginReport yields at most one
            // report per uuid.
            ReportRecord reportRecord = this.reports.remove(messageId);
            if (reportRecord != null) {
                reportRecord.setResultCode(resCode);

                long recordTime = ReportTimeUtil.getCurrentTime(reportRecord.isNtpTime());
                if (recordTime > 0) {
                    reportRecord.setStopTime(recordTime);
                }
                // The message time is written again at finish, overwriting the value taken in
                // beginReport.
                reportRecord.setTime(imMessage.getTime());
                // Code 200 stores the message's server id as a string; any other code stores the
                // text mapped in ErrorMessages.messages, or ErrorMessages.defaultMessage when the
                // code has no entry there.
                if (resCode != 200) {
                    if (ErrorMessages.messages.containsKey(resCode)) {
                        reportRecord.setMessage(ErrorMessages.messages.get(resCode));
                    } else {
                        reportRecord.setMessage(ErrorMessages.defaultMessage);
                    }
                } else {
                    reportRecord.setServerId(imMessage.getServerId() + AppUtils.decode(""));
                }

                ApmReporter.report(AppUtils.decode("mnedgSs"), reportRecord);
            }
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("MnnagvnStresaEdMeeg"), AppUtils.decode(" TE psanetkxnvtrccoEtipeo"), e);
        }
    }

}
