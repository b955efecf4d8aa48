/*
 * Receives video-call callbacks from BaseVideoEventHandler and logs each one under TAG. It then
 * turns them into side effects: per-speaker counts in a CountMap, calls to optional Kotlin
 * function listeners, and analytics events. Local and remote video state callbacks go through
 * reportLocalVideoError or reportRemoteVideoError, which log and then call updateSpeakerState. The
 * channel, join, leave, user and ban callbacks each build an EventBuilder carrying channelId and
 * call info and flush it through Logs.Defaults. The listener fields, channelId, callInfo and
 * countMapProvider are inherited from the base class, which the constructor seeds with a string
 * and a CallExtraInfo.
 */
package com.normetra.app.live.thirdlib.agora_ui.handler;

import app.analytics2.EventBuilder;
import app.annotation.Code2;
import app.log.Logs;
import logging.FieldAppenders;
import app.logging.AppLogger;
import metrics.IntParam;
import app.data.UserSession;
import app.sound.CountMap;
import Hashing.ListAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import V2.ErrorDispatcher;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;

import videoevent.BaseVideoEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AgoraVideoEventHandler extends BaseVideoEventHandler {

    /**
     * Used as the tag by every logging call in this class; its text is produced by
     * AppUtils.unscramble when the class loads.
     */
    public static final String TAG = AppUtils.unscramble("AVEHeavnooditraegrdnle");

    /**
     * Formats id, code and message into one log line, then passes id and code to
     * updateSpeakerState, so the value received there as volume is this error code.
     */
    public final void reportRemoteVideoError(int id, int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The first helper writes into builder and ListAppender.append adds the message and
        // returns the finished text, so both calls must share the same builder.
        V2.ErrorDispatcher.append(" tdtusevsi:e dre ma o ei tio ", builder, id, " d cso i : e,", code);
        String text = ListAppender.append(" g:s im   ,s", builder, message);
        Logger2.log(TAG, text);
        updateSpeakerState(id, code);
    }

    // Uid 0 or the current user's uid counts as the local side.
    public final void updateSpeakerState(int speakerId, int volume) {
        // Kept as a string so it can be compared with the session user and later stored as a
        // label.
        String userId = String.valueOf(speakerId);
        boolean isSelf = false;
        // Example: speakerId 0, or a uid matching the session, makes isSelf true, and with volume
        // 7 the saved uid becomes defaultLabelA and typeCounts is incremented with 7. A speakerId
        // of 4321 for another user stays "4321", goes to defaultLabelB, and codeCounts is
        // incremented instead.
        if (speakerId == 0 || AppLogger.matchesName(UserSession.INSTANCE, userId)) {
            userId = UserSession.getSavedUid();
            isSelf = true;
        }
        // Fetched from the inherited provider on each call; every write below goes to whichever
        // instance it returns.
        CountMap countMap = countMapProvider.getValue();
        String emptyLabel = AppUtils.unscramble("");
        // The self side sets defaultLabelA but increments typeCounts, and the remote side sets
        // defaultLabelB but increments codeCounts. Change the label and count pairings together.
        if (isSelf) {
            countMap.defaultLabelA = userId;
        } else {
            countMap.defaultLabelB = userId;
        }
        // Both labels are overwritten on every call, whichever side is being counted, so they
        // reflect the channel of the latest call.
        countMap.labelA = channelId;
        countMap.labelB = emptyLabel;
        if (isSelf) {
            CountMap.increment(countMap.typeCounts, volume);
        } else {
            CountMap.increment(countMap.codeCounts, volume);
        }
    }

    /**
     * Follows the same logging and counting path as reportRemoteVideoError; updateSpeakerState
     * decides local versus remote from the id alone, not from which report method was called.
     */
    public final void reportLocalVideoError(int id, int code, String message) {
        StringBuilder builder = new StringBuilder();
        V2.ErrorDispatcher.append(" leai cdt lies t:odvisao u  ", builder, id, " d cso i : e,", code);
        String text = ListAppender.append(" g:s im   ,s", builder, message);
        Logger2.log(TAG, text);
        updateSpeakerState(id, code);
    }

    /**
     * Every local video state callback, this one included, forwards its three arguments unchanged
     * to reportLocalVideoError, so each one logs and updates speaker counts.
     */
    @Override // videoevent.BaseVideoEventHandler
    @Code2(11)
    public void onLocalVideoStreamOk(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    /**
     * Remote state callbacks all forward to reportRemoteVideoError; starting and decoding states
     * are counted the same way as frozen or failed ones.
     */
    @Override // videoevent.BaseVideoEventHandler
    @Code2(23)
    public void onRemoteVideoStateStopped(int earphoneId, int errorType, String reason) {
        reportRemoteVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(12)
    public void onLocalVideoStreamFailure(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(13)
    public void onLocalVideoStreamDeviceNoPermission(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(14)
    public void onLocalVideoStreamDeviceBusy(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(15)
    public void onLocalVideoStreamCaptureFailure(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(16)
    public void onLocalVideoStreamEncodeFailure(int earphoneId, int errorType, String reason) {
        reportLocalVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(24)
    public void onRemoteVideoStateStarting(int earphoneId, int errorType, String reason) {
        reportRemoteVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(25)
    public void onRemoteVideoStateDecoding(int earphoneId, int errorType, String reason) {
        reportRemoteVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(26)
    public void onRemoteVideoStateFrozen(int earphoneId, int errorType, String reason) {
        reportRemoteVideoError(earphoneId, errorType, reason);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(27)
    public void onRemoteVideoStateFailed(int earphoneId, int errorType, String reason) {
        reportRemoteVideoError(earphoneId, errorType, reason);
    }

    /**
     * Only logs; no listener or analytics event fires for this callback.
     */
    @Override // videoevent.BaseVideoEventHandler
    @Code2(33)
    public void onVideoChannelUsers(int count, String rawData) {
        String text = ErrorDispatcher.append("oenssse oeserVars Ce nlci sU:cnhusdu", new StringBuilder(), count, "  smg  :", rawData);
        Logger2.log(TAG, text);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(36)
    public void onFacePositionChanged(int earphoneId, int errorType, int duration) {
        StringBuilder builder = new StringBuilder();
        V2.ErrorDispatcher.append("oethdciW aiasse:Pn  dFoua icioetCmsggcnnshe", builder, earphoneId, " ai:mg,H ei t ehg", errorType);
        String text = ListAppender.append(" n  uot c:", builder, duration);
        // Logged at debug level through Logger2.INSTANCE.d, while the other callbacks use
        // Logger2.log.
        Logger2.INSTANCE.d(TAG, text);
        // The listener field is copied to a local before the null check, so the check and the call
        // use the same reference; the listener receives duration, while earphoneId and errorType
        // reach only the log.
        Function1<Integer, Unit> listener = this.onFaceResult;
        if (listener != null) {
            listener.invoke(duration);
        }
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(37)
    public void onFirstRemoteVideoDecoded(int earphoneId, int errorType, int width, int height) {
        StringBuilder builder = new StringBuilder();
        V2.ErrorDispatcher.append("osodc einRVess:tidc eoudmo re euDiscFedt", builder, earphoneId, " hi :wt d", errorType);
        String text = FieldAppenders.appendTwo(" hh git e:", builder, width, " :e imt", height);
        Logger2.log(TAG, text);
        // onShowVideo has already run by the time the analytics event is built and flushed.
        Function0<Unit> listener = this.onShowVideo;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cf_tdrde_r___drooeleecivesfailmemadto"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        // BooleanAppender.append is given callInfo, the builder, tagKey and a key name, and its
        // return value serves as the key for the final video type value.
        eventBuilder.putParam(app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), AppUtils.unscramble("vieod"));
        // flush takes the same arguments for every event recorded in this class.
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(35)
    public void onFirstRemoteVideoFrame(int earphoneId, int errorType, int width, int height) {
        StringBuilder builder = new StringBuilder();
        V2.ErrorDispatcher.append("osodaus imeeedrerc:Roc t iVstseumF Fin", builder, earphoneId, " hi :wt d", errorType);
        String text = FieldAppenders.appendTwo(" hh git e:", builder, width, " :e imt", height);
        Logger2.log(TAG, text);
        // Same shape as onFirstRemoteVideoDecoded, but it fires onReportStats and records a
        // differently named event.
        Function0<Unit> listener = this.onReportStats;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cf_tdrlsoemimoarileaeevtr_f__"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        eventBuilder.putParam(app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), AppUtils.unscramble("vieod"));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(1)
    public void onVideoConnectionStateChanged(int state, int errorType) {
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ccc_uaanotnltagoshnslt_cni_dee"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        // The innermost call completes first: call info is appended under tagKey, then state, then
        // errorType. Each helper returns the key used by the next, and the outermost returned key
        // receives the video type value.
        eventBuilder.putParam(IntParam.put(errorType, eventBuilder,
                IntParam.put(state, eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "ssttua"), "rnesoa"), "type"),
                AppUtils.unscramble("vieod"));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(999)
    public void onAudioMixingStateChanged(int state, int reasonCode) {
        String text = FieldAppenders.appendTwo("oiiaa edneetoSnaMtsuC:gttAdgnxhi", new StringBuilder(), state, ",sr:n aoe", reasonCode);
        Logger2.log(TAG, text);
        // Only state is forwarded to the listener; reasonCode appears only in the log.
        Function1<Integer, Unit> listener = this.onCodeReceived;
        if (listener != null) {
            listener.invoke(state);
        }
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(38)
    public void onVideoJoinChannelResult(int result) {
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cl__neacinsljauocraelh__noltll"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        // result is added through IntParam.put after the call info, and the key it returns
        // receives the video type value.
        eventBuilder.putParam(IntParam.put(result, eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "rteuls"), "type"),
                AppUtils.unscramble("vieod"));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(39)
    public void onConnectionLost() {
        String text = AppUtils.unscramble("onoteLonnsitoCcn");
        Logger2.log(TAG, text);
        // Only logs and fires onResetTimer; no analytics event is recorded here.
        Function0<Unit> listener = this.onResetTimer;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(2)
    public void onVideoJoinChannelSuccess(String channelName, int uid, int elapsed) {
        // The message is built from uid, then channel name, and ListAppender appends elapsed last.
        String text = ListAppender.append("  mie t:",
                new StringBuilder().append(AppUtils.unscramble("oennc einJauss:onec oludic ds euSiscVhsC")).append(uid)
                .append(AppUtils.unscramble(" nclnae h:")).append(channelName), elapsed);
        Logger2.log(TAG, text);
        // onCallStart fires before the join event is built and flushed.
        Function0<Unit> listener = this.onCallStart;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cl__nusooasaac_ljesiccllenhc_nl"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        // appendAndDecode is given the video type text and another key name, and elapsed, turned
        // into a string, is stored under the key it returns.
        eventBuilder.putParam(ListAppender.appendAndDecode("vieod", eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), "eesdapl"),
                String.valueOf(elapsed));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(4)
    public void onVideoLeaveChannel() {
        String text = AppUtils.unscramble("oevnssdeeciC nauonVleseLach");
        Logger2.log(TAG, text);
        // onClearStartTime runs before the leave event is recorded.
        Function0<Unit> listener = this.onClearStartTime;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cl_enlavn_eao_aalhllclce"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        eventBuilder.putParam(app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), AppUtils.unscramble("vieod"));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(5)
    public void onVideoUserJoined(int uid, int elapsed) {
        String text = FieldAppenders.appendTwo("oerec :dJ s oicdUduis oinVseneus", new StringBuilder(), uid, " :e imt", elapsed);
        Logger2.log(TAG, text);
        // onTimeUpdate receives the joining uid, not elapsed; elapsed goes only to the log and the
        // event.
        Function1<Integer, Unit> listener = this.onTimeUpdate;
        if (listener != null) {
            listener.invoke(uid);
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("crernlt_dmea_ioese_uolj"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        eventBuilder.putParam(ListAppender.appendAndDecode("vieod", eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), "eesdapl"),
                String.valueOf(elapsed));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(6)
    public void onVideoUserOffline(int uid, int reason) {
        String text = FieldAppenders.appendTwo("oerius ienciVO  nfc:sede sUduolsf", new StringBuilder(), uid, " oe :rsna", reason);
        Logger2.log(TAG, text);
        // onPeerOffline takes no arguments, so it fires for any uid and any reason; both of those
        // are kept only in the log and the event.
        Function0<Unit> listener = this.onPeerOffline;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("crerlloei_ufe_aslf_toemn"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        eventBuilder.putParam(ListAppender.appendAndDecode("vieod", eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), "rnesoa"),
                String.valueOf(reason));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override // videoevent.BaseVideoEventHandler
    @Code2(10)
    public void onVideoBannedByServer(int uid, int reason) {
        String text = FieldAppenders.appendTwo("oenSrcs inesseddes:Bre eutB ocaa vtVyn", new StringBuilder(), uid, " oe :rsna", reason);
        Logger2.log(TAG, text);
        // Reads the same inherited listener field as the other callbacks, just without the this
        // qualifier.
        Function0<Unit> listener = onServiceBan;
        if (listener != null) {
            listener.invoke();
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cbdsrabv_yaee_lreln_n"));
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), this.channelId);
        String tagKey = AppUtils.unscramble("ctdali_a_gl");
        eventBuilder.putParam(ListAppender.appendAndDecode("vieod", eventBuilder, app.coroutine.BooleanAppender.append(callInfo, eventBuilder, tagKey, "type"), "rnesoa"),
                String.valueOf(reason));
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    /**
     * Hands both arguments to BaseVideoEventHandler; this constructor sets none of channelId,
     * callInfo, countMapProvider or the listener fields, all of which come from the base class.
     */
    public AgoraVideoEventHandler(String str, CallExtraInfo callExtraInfo) {
        super(str, callExtraInfo);
    }
}
