/*
 * Collects timing data for messages sent by other accounts and hands it to the APM facade in two
 * steps. recordOutgoingFull builds a MessageReportModel from the message, the given timings,
 * session info, device id and foreground/background times, and parks it in pendingReports under
 * the message UUID. recordResponse later removes that entry, adds the status code and error text,
 * and reports it. A response whose UUID was never recorded, or was already reported, is dropped,
 * so the record call must come first. recordIgnored chains both calls for each message with status
 * 200, and every step catches Throwable and only logs it.
 */
package com.netease.nimlib.report;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.biz.BizCore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.report.constant.SessionCategory;
import com.netease.nimlib.report.util.ReportTimeUtil;
import com.netease.nimlib.report.errors.ErrorMessages;
import com.netease.nimlib.report.model.MessageReportModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息性能数据采集上报
 */
public class MessageReporter {

    /**
     * Holder for the single instance; the JVM creates it on first access to this class, so
     * getInstance needs no locking.
     */
    public static class InstanceHolder {
        private static final MessageReporter instance = new MessageReporter();

        public static MessageReporter getInstance() {
            return instance;
        }
    }

    public static MessageReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Models waiting for their response, keyed by message UUID. Entries are added by
     * recordOutgoingFull and leave only through recordResponse; a second record for the same UUID
     * replaces the first.
     */
    private final Map<String, MessageReportModel> pendingReports = new HashMap<>();

    /**
     * Records with ignored set to false; the other arguments pass through unchanged.
     */
    public void recordOutgoing(IMMessage message, long totalTime, int sendingTime, long receivedTime) {
        recordOutgoingFull(message, totalTime, sendingTime, receivedTime, false);
    }

    /**
     * 记录他人发来的消息，自己发出的消息不记录
     */
    public void recordOutgoingFull(IMMessage message, long totalTime, int sendingTime, long receivedTime, boolean ignored) {
        try {
            String from = message.getFromAccount();
            // Messages whose sender is the logged-in account return here, so only messages from
            // others reach pendingReports. TextUtils.equals treats two nulls as equal, so a null
            // sender with no logged-in account is skipped as well.
            if (TextUtils.equals(NimClient.getAccount(), from)) {
                return;
            }

            MessageReportModel model = new MessageReportModel();
            // The NTP flag is read once here and passed to convertTime for both totalTime and
            // receivedTime, so both values use the same time base.
            boolean isNtp = ReportTimeUtil.hasNtpTime();

            model.setNtpTime(isNtp);
            model.setServerId(message.getServerId() + AppUtils.unscramble(""));
            model.setUuid(message.getUuid());
            // Only IMMessageImpl carries per-stage timing statistics; other IMMessage
            // implementations leave that field unset.
            if (message instanceof IMMessageImpl) {
                model.setTimeConsumingStatistics(((IMMessageImpl) message).getTimeConsumingStatistics());
            }
            model.setTotalTime(ReportTimeUtil.convertTime(isNtp, totalTime));
            model.setMessageTime(message.getTime());
            model.setSendingTime(sendingTime);
            model.setReceivedTime(ReportTimeUtil.convertTime(isNtp, receivedTime));
            model.setIgnored(ignored);

            model.setFromAccount(from);
            model.setToAccount(NimClient.getAccount());
            String sessionId = message.getSessionId();
            SessionTypeEnum sessionType = message.getSessionType();
            // Maps the SDK session type to a report category. Team and super-team sessions also
            // store the session id as team id, chat rooms store it as a numeric room id, and any
            // other type leaves the session type unset. A null session type throws here and the
            // outer catch drops the whole record.
            switch (sessionType) {
                case P2P:
                    model.setSessionType(SessionCategory.P2pCategory.getValue());
                    break;
                case Team:
                    model.setSessionType(SessionCategory.TeamCategory.getValue());
                    model.setTeamId(sessionId);
                    break;
                case SUPER_TEAM:
                    model.setSessionType(SessionCategory.SuperTeamCategory.getValue());
                    model.setTeamId(sessionId);
                    break;
                case ChatRoom:
                    model.setSessionType(SessionCategory.ChatRoomCategory.getValue());
                    try {
                        // A non-numeric chat-room id such as "abc" makes parseLong throw; the
                        // error is logged and the model is still stored, just without a room id.
                        model.setRoomId(Long.parseLong(sessionId));
                    } catch (Exception e) {
                        LogFacade.logError(AppUtils.unscramble("McEMeevngeaetRavsringe"), String.format(AppUtils.unscramble("fdcro(tneo i gte oinm  r)odaolstv%o l"), message.getSessionId()), e);
                    }
                    break;
                default:
                    break;
            }

            model.setDeviceId(DeviceIdFile.getOrCreateId());
            model.setServerTime(BizCore.getServerTime());

            // The offset is taken only when NTP time is available, otherwise it is 0, and the same
            // flag selects how the foreground and background times are read.
            boolean appState = ReportTimeUtil.hasNtpTime();
            long durationMs = appState ? ReportTimeUtil.getTimeOffset() : 0;
            model.setTimeOffset(durationMs);
            model.setForegroundTime(AppForegroundWatcherCompat.getForegroundTime(appState));
            model.setBackgroundTime(AppForegroundWatcherCompat.getBackgroundTime(appState));

            // An invalid model is only logged with its total, received and server times; it is
            // still stored below and reported later.
            if (!model.isValid()) {
                Logger.info(String.format(AppUtils.unscramble("%wmti.eisswT%aSh=di beT,Fc=sim ee e Smlt% rretitTooc%t itl=hgsalselaB mween,vnsiicg"), AppUtils.unscramble("McEMeevngeaetRavsringe"), model.getTotalTime(), model.getReceivedTime(), model.getServerTime()));
            }

            Logger.info(AppUtils.unscramble("McEMeaaeo=evnsrnegearEdRn kligc etmtveTv trtsa ") + model.toMap());

            // Held under the UUID until recordResponse is called for the same message.
            pendingReports.put(message.getUuid(), model);
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("McEMeevngeaetRavsringe"), AppUtils.unscramble(" tktenTvxorntr sEieapctcEa"), e);
        }
    }

    public void recordResponse(IMMessage message, int statusCode) {
        try {
            // Removing instead of reading makes each recorded model report at most once; a second
            // response for the same UUID finds nothing and returns.
            MessageReportModel candidate = pendingReports.remove(message.getUuid());

            if (candidate == null) {
                return;
            }
            Logger.info(AppUtils.unscramble("McEMeocnso eeatk t=it ardRnsvlgaTesnEeveep reCuvrtg") + statusCode);

            candidate.setStatusCode(statusCode);
            // Only non-200 codes get an error message: the code's entry in statusMessages if
            // present, else the default. For example 200 leaves the message unset, while 408 uses
            // the text mapped to 408 or the default when there is none.
            if (statusCode != 200) {
                if (ErrorMessages.statusMessages.containsKey(statusCode)) {
                    candidate.setErrorMessage(ErrorMessages.statusMessages.get(statusCode));
                } else {
                    candidate.setErrorMessage(ErrorMessages.defaultMessage);
                }
            }
            // Replaces the server time captured at record time only when a positive value is
            // available for the model's time base; otherwise the earlier BizCore value stays.
            long serverTime = ReportTimeUtil.getServerTime(candidate.isNtpTime());
            if (serverTime > 0) {
                candidate.setServerTime(serverTime);
            }
            ApmFacade.report(AppUtils.unscramble("mcsieReegv"), candidate);
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("McEMeevngeaetRavsringe"), AppUtils.unscramble(" TE psanetkxnvtrccoEtipeo"), e);
        }
    }

    /**
     * Does nothing for a null or empty list or when the reportIgnoredMessage option is off. Each
     * message is recorded with ignored set to true and answered at once with 200, so it is
     * reported immediately without an error message. Messages from the own account are skipped by
     * recordOutgoingFull, and the following recordResponse then finds nothing to report.
     */
    public void recordIgnored(List<IMMessageImpl> ignoredMessages, long totalTime, int sendingTime, long receivedTime) {
        if (ignoredMessages == null || ignoredMessages.isEmpty() || !NimClient.getOptions().reportIgnoredMessage) {
            return;
        }

        // 被忽略的消息同样记录，并按状态码 200 上报
        for (IMMessageImpl m : ignoredMessages) {
            MessageReporter.getInstance().recordOutgoingFull(m, totalTime, sendingTime, receivedTime, true);
            Logger.debug(AppUtils.unscramble("rtomgueidaiorsd eugepsr  e, n:") + m.getUuid() + AppUtils.unscramble(" ipeTsys :sneo") + m.getSessionType());
            MessageReporter.getInstance().recordResponse(m, 200);
        }
    }
}
