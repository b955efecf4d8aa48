/*
 * Receives Agora RTC engine callbacks through RtcEventListener and forwards selected ones to the
 * object held in target by reflection. The method is picked by an annotation whose value matches
 * an event code. dispatchEvent serves most events through methodCache. Connection state, network
 * type and network quality each use their own table, which turns an engine value into a code and a
 * label and caches the resolved Method. Every cache key starts with the receiver's string form.
 * Calls are launched in GlobalScope on the main dispatcher, so they do not run inside the engine
 * callback.
 */
package app.rtc2;


import app.annotation.Code2;
import app.annotation.Priority;
import app.annotation.Sequence;
import app.annotation.Tag;
import app.annotation.Timeout;

import app.analytics2.EventBuilder;

import app.camera.dispatch.ListHasher;

import app.diagnostics.AppMonitor;
import app.diagnostics.ReportValueAdapterFactory;

import app.live.rtc.RtcEventListener;
import app.live.rtc.RtcManager;

import app.log.Logs;

import V2.ErrorDispatcher;

import app.reflect.ExtendedErrorCodes;
import app.reflect.LookupTable;
import app.reflect.MethodInvokerFour;
import app.reflect.MethodInvokerOne;
import app.reflect.MethodInvokerThree;
import app.reflect.MethodInvokerTwo;
import app.reflect.MethodTable;

import app.textfmt.StringFieldAppender;

import app.share.util.Formatter;

import app.util3.AppUtils;
import app.util3.Logger2;

import android.content.Context;
import android.util.ArrayMap;

import analytics3.EventLogger;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.lang.reflect.Method;


import kotlin.collections.ArraysKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class RtcEventHandler implements RtcEventListener {
    public Context context;
    public RtcEngine rtcEngine;
    /**
     * Selects which annotation dispatchEvent matches: 1 for Code2, 2 for Priority, and any other
     * value matches no method. It is part of the cache key, so methods found under one mode are
     * not reused under the other.
     */
    public int annotationMode = 1;
    /**
     * Receiver of every reflective call; while it is null, every dispatch path does nothing.
     */
    public Object target;
    /**
     * Sent as the first argument to connection-state and network-type handlers.
     */
    public int localUid;
    public boolean joined;
    public String channelName;
    public String roomId;
    /**
     * Remote user whose audio and video streams are unmuted when a stream message arrives.
     */
    public int remoteUid;
    public app.metrics.MetricsAggregator localStateStore;
    public app.metrics.MetricsAggregator2 remoteStateStore;

    public static int joinCount;
    /**
     * Per-event tables: each maps an engine value to an entry and caches resolved methods in its
     * own methods map, apart from methodCache.
     */
    public final LookupTable networkHandlers = new LookupTable();
    public final MethodTable connectionHandlers = new MethodTable();

    public final ExtendedErrorCodes videoHandlers = new ExtendedErrorCodes();
    /**
     * Cache for dispatchEvent, keyed by receiver string, annotationMode and event code.
     */
    public final ArrayMap<String, Method> methodCache = new ArrayMap<>();

    @Override
    public final void onStreamMessageReceived(String str, int i, int i1) {
        // A null message is replaced before dispatch, but currentRoomId below receives the raw
        // value, null included.
        String msg = str == null ? AppUtils.unscramble("") : str;
        dispatchEvent(2, new Object[]{msg, i, i1});
        RtcManager.currentRoomId = str;
        // Unmuting needs an engine; without one, only the dispatch and the room id update happen.
        if (rtcEngine != null) {
            rtcEngine.muteRemoteAudioStream(this.remoteUid, false);
            int muteRemoteVideoStream = rtcEngine.muteRemoteVideoStream(this.remoteUid, false);
            String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
            StringBuilder sb = new StringBuilder();
            Formatter.appendValue("onnc ReoadJaummdeeilsoSvoStu Cetmhutneicrs iAoeen", sb, muteRemoteVideoStream,
                    ",gemtde=sraUITr");
            // Logs the status returned by the video unmute call together with remoteUid; the
            // result of the audio unmute call is not kept.
            ErrorDispatcher.appendAndLog(sb, this.remoteUid, tag);
        }
    }

    @Override
    public final void onStreamInjectedStatus(int int0, int int1, int int2, int int3) {

        // An Integer[] passed to the varargs parameter becomes the args array itself, so the
        // handler receives four separate parameters rather than one array.
        dispatchEvent(35, new Integer[]{int0, int1, int2,
                int3});

    }

    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int i) {
    }

    public final void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public final void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats locS) {

    }

    @Override
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remVideoInfo) {

    }

    @Override
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remAudioinfo) {

        // Bitrate is null when the stats object is null, and the log line then shows null.
        Integer bitrate = remAudioinfo != null ?
                Integer.valueOf(remAudioinfo.receivedBitrate) : null;
        Logger2.INSTANCE.d(AppUtils.unscramble("dosiAanrnggB-qaEee"), new StringBuilder().append(AppUtils.unscramble("oodaeerneSrdtmociRieaA,etButstetv=i")).append(bitrate).toString());
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        // Only non-null stats are reported, and a null roomId is replaced so that the report gets
        // a room string.
        if (stats != null) {
            AppMonitor.reportRoomStatus(roomId == null ? AppUtils.unscramble("") : roomId, stats.txBytes,
                    stats.rxBytes, ReportValueAdapterFactory.VIDEO_CALL);
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {

    }

    public final void onRemoteAudioStateChanged(int uid, int status) {

    }

    public final void onAudioEffectFinished(int soundId) {

    }

    @Override
    public final void onAudioMixingStateChanged(int state, int reason) {
        // Audio mixing state changes use event code 999, carrying state and reason.
        dispatchEvent(999, new Integer[]{state, reason});
    }

    @Override
    public final void onLeaveChannel() {

    }

    @Override
    public final void onRemoteSubscribed(int int0, int int1) {

    }

    @Override
    public final void onConnectionStateChanged(int int0, int int1) {
        Logger2.info(AppUtils.unscramble("dosiAanrnggB-qaEee"), ListHasher.buildMessage("onotns oieetCnhtnSg:tdnC aceaea t", new StringBuilder(), int0, " or san e:", int1));
        // Event 1 is dispatched for every state change, before the reason is examined.
        dispatchEvent(1, new Integer[]{int0, int1});
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Reason 3 takes its own path: it launches LeaveChannelJob on the main dispatcher,
        // dispatches event 10 and returns, so the connection table is never consulted. This path
        // casts this to RtcStreamController, so the concrete handler must be one or the cast
        // throws ClassCastException.
        if (int1 == 3) {
            RtcStreamController _this = (RtcStreamController) this;
            BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new LeaveChannelJob(_this, null));
            dispatchEvent(10, new Integer[]{int0, int1});
            String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
            StringBuilder sb = new StringBuilder();
            V2.ErrorDispatcher.append("onotns oieetCnhtnSg:tdnC aceaea t", sb, int0, " or san e:", int1);
            Logger2.info(tag, sb.append(AppUtils.unscramble(" nyvb_ra_\uff09b(edesrne")).toString());
            return;
        }
        int lInt = this.localUid;
        // The reason, not the state, selects the table entry. A missing entry gives a fallback
        // label, and handlers receive localUid and that label.
        Object entry = connectionHandlers.entries.get(int1);
        String opt = entry != null ? ((MethodTable.Entry) entry).name : null;
        String str = opt == null ? AppUtils.unscramble("") : opt;
        Object[] refArgs = {lInt, str};
        String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
        StringBuilder sb = new StringBuilder();
        V2.ErrorDispatcher.append("onotns oieetCnhtnSg:tdnC aceaea t", sb, int0, " or san e:", int1);
        Logger2.info(tag, sb.append(AppUtils.unscramble(" (")).append(str).append('\uff09').toString());
        Object receiver = this.target;
        ArrayMap<String, Method> cache = connectionHandlers.methods;
        ArrayMap<Integer, MethodTable.Entry> entries = connectionHandlers.entries;
        // With no entry for the reason or no target, nothing happens beyond the logging above.
        if (entries.containsKey(int1) && receiver != null) {
            try {
                MethodTable.Entry keyEntry = entries.get(int1);
                // Example: an entry with code 5 gives a key made of the receiver string, fixed
                // text, then 5; a null entry would end the key in null.
                String key = receiver + AppUtils.unscramble(":otvtteeEapnntNiSteyoetcnn:Ce") + (keyEntry != null ? Integer.valueOf(keyEntry.code) : null);
                Method m = cache.get(key);
                if (m != null) {
                    // A cached method is launched through MethodInvokerOne, while a method freshly
                    // found below goes through MethodInvokerThree.
                    BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerOne(m, receiver, refArgs, null));
                    return;
                }
                // getMethods lists only public methods, inherited ones included. The first method
                // whose Tag value equals the entry code is cached and launched; if none matches,
                // nothing is called or cached.
                Method[] methods = receiver.getClass().getMethods();
                for (Method reflectMethod : methods) {
                    Tag annotation = reflectMethod.getAnnotation(Tag.class);
                    if (annotation != null) {
                        int value = annotation.value();
                        Object entry2 = entries.get(int1);
                        Integer num = null;
                        if (entry2 != null) {
                            num = ((MethodTable.Entry) entry2).code;
                        }
                        if (num != null && value == num.intValue()) {
                            cache.put(key, reflectMethod);
                            BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerThree(reflectMethod, receiver, refArgs
                                    , null));
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // Only lookup and launch errors land here. Exceptions from the invoked method
                // arise later inside the coroutine.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onNetworkTypeChanged(int ipos) {
        int i = this.localUid;
        // Follows the same pattern as connection state, keyed by network type: handlers receive
        // localUid and the entry label, and methods are matched by their Timeout value against the
        // entry id.
        Object entry = this.networkHandlers.entries.get(ipos);
        String opt = entry != null ? ((LookupTable
                .LookupEntry) entry).label : null;
        String str = opt == null ? AppUtils.unscramble("") : opt;
        Object[] refArgs = {i, str};
        Logger2.info(AppUtils.unscramble("dosiAanrnggB-qaEee"), ListHasher.buildMessage("owya  eTnynkgeoh:ptrpCtNed e", new StringBuilder(), ipos, " or san e:", str));
        Object receiver = this.target;
        ArrayMap<String, Method> cache = this.networkHandlers.methods;
        ArrayMap<Integer, LookupTable.LookupEntry> entries = this.networkHandlers.entries;
        if (entries.containsKey(Integer.valueOf(ipos)) && receiver != null) {
            try {
                LookupTable.LookupEntry keyEntry = entries.get(Integer.valueOf(ipos));
                String key = receiver + AppUtils.unscramble(":oeaytvtektNntEpSrwt:ee") + (keyEntry != null ? Integer.valueOf(keyEntry.id) : null);
                Method m = cache.get(key);
                if (m != null) {
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    // Both the cached path and the path that finds a method launch through
                    // MethodInvokerTwo.
                    BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerTwo(m, receiver, refArgs, null));
                    return;
                }
                for (Method reflectMethod : receiver.getClass().getMethods()) {
                    Timeout annotation = reflectMethod.getAnnotation(Timeout.class);
                    if (annotation != null) {
                        int value = annotation.value();
                        Object entry2 = entries.get(Integer.valueOf(ipos));
                        Integer valueOf = entry2 != null ? ((LookupTable
                                .LookupEntry) entry2).id : null;
                        if (valueOf != null && value == valueOf.intValue()) {
                            cache.put(key, reflectMethod);
                            GlobalScope globalScope2 = GlobalScope.INSTANCE;
                            BuildersKt.launch(globalScope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerTwo(reflectMethod, receiver, refArgs, null));
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onUserMuteAudio(int i, boolean z) {

    }

    @Override
    public final void onUserMuteVideo(int i, boolean z) {

    }

    @Override
    public final void onAudioDeviceChanged() {

    }

    @Override
    public void onLocalVideoStateChanged(int i, int i2) {

    }

    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        ExtendedErrorCodes qualityTable = this.videoHandlers;
        Object receiver = this.target;
        ArrayMap<String, Method> cache = qualityTable.methods;
        int remoteCode = qualityTable.secondExtraCode;
        int localCode = qualityTable.firstExtraCode;
        Integer[] fallbackQualities = qualityTable.extraCodes;
        ArrayMap<Integer, ExtendedErrorCodes.Entry> entries = qualityTable.entries;
        int code = txQuality;
        // Only txQuality decides whether the event is handled: an unknown tx value ends here, even
        // when rxQuality is known.
        if (entries.containsKey(code) && receiver != null) {
            try {
                String label = qualityTable.getName(code);
                // A fallback quality in either direction reports the local (uid 0) or remote entry instead
                if (ArraysKt.contains(fallbackQualities, txQuality) || ArraysKt.contains(fallbackQualities, rxQuality)) {
                    // Example: uid 0 with rxQuality in extraCodes switches code to firstExtraCode,
                    // even when txQuality is not a fallback value; any other uid uses
                    // secondExtraCode.
                    if (uid == 0) {
                        String fallbackLabel = qualityTable.getName(localCode);
                        label = fallbackLabel == null ? AppUtils.unscramble("") : fallbackLabel;
                        code = localCode;
                    } else {
                        String fallbackLabel = qualityTable.getName(remoteCode);
                        label = fallbackLabel == null ? AppUtils.unscramble("") : fallbackLabel;
                        code = remoteCode;
                    }
                }
                Object[] refArgs = {uid, label};
                // If the fallback code has no entry, the key ends in null and the Sequence scan
                // finds no match, so nothing is called.
                ExtendedErrorCodes.Entry keyEntry = entries.get(code);
                String key = receiver + AppUtils.unscramble(":oaES:NkttttlnyrveQteewtyiaeup") + (keyEntry != null ? Integer.valueOf(keyEntry.code) : null);
                Method m = cache.get(key);
                GlobalScope globalScope = GlobalScope.INSTANCE;
                if (m != null) {
                    BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerFour(m, receiver, refArgs, null));
                    return;
                }
                for (Method reflectMethod : receiver.getClass().getMethods()) {
                    Sequence annotation = reflectMethod.getAnnotation(Sequence.class);
                    if (annotation != null) {
                        int value = annotation.value();
                        ExtendedErrorCodes.Entry entry2 = entries.get(code);
                        Integer entryCode = entry2 != null ? entry2.code : null;
                        if (entryCode != null && value == entryCode.intValue()) {
                            cache.put(key, reflectMethod);
                            BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MethodInvokerFour(reflectMethod, receiver, refArgs, null));
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPeerJoined() {

    }

    @Override
    public final void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel, int oldState, int newState, int reason) {
    }


    // Invokes the target's method annotated with this event code on the IO dispatcher; found methods are cached per target.
    public final void dispatchEvent(int code, Object... args) {
        Object receiver = this.target;
        ArrayMap<String, Method> cache = methodCache;
        if (receiver != null) {
            try {
                // The key combines receiver string, annotationMode and code, so the same code
                // under another mode or receiver is looked up again.
                String key = receiver + AppUtils.unscramble(":ooteVvlieAeuEdaVudni") + annotationMode + AppUtils.unscramble(":tpey") + code;
                Method m = cache.get(key);
                GlobalScope globalScope = GlobalScope.INSTANCE;
                if (m != null) {
                    // Both paths launch on the main dispatcher. Cached methods run through
                    // InvokeMethodContinuation, which logs failures; a method found by the scan
                    // below runs through InvokeRethrowContinuation, which rethrows them.
                    BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InvokeMethodContinuation(m, receiver, args
                            , null));
                    return;
                }
                for (Method method : receiver.getClass().getMethods()) {
                    Code2 annotation = method.getAnnotation(Code2.class);
                    Priority annotation2 = method.getAnnotation(Priority.class);
                    // A method matches when its Code2 value equals code in mode 1, or its Priority
                    // value does in mode 2. The first match in getMethods order wins and is
                    // cached.
                    if ((annotation != null && annotation.value() == code && annotationMode == 1) || (annotation2 != null && annotation2.value() == code && annotationMode == 2)) {
                        cache.put(key, method);
                        BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InvokeRethrowContinuation(method, receiver,
                                args, null));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] vecFacesInfo) {
        // The handler gets the number of faces, 0 for a null array, not the face data itself.
        dispatchEvent(36, new Integer[]{imageWidth, imageHeight, vecFacesInfo != null ? vecFacesInfo.length : 0});
    }

    @Override
    public final void onRtmpStreamingStateChanged(int errCode) {
        Logger2.info(AppUtils.unscramble("dosiAanrnggB-qaEee"), AppUtils.unscramble("oiendn:dcso oF dEiduh tIiAusnfef") + errCode + " ");
        // Event 34 carries only the error code, as a single parameter.
        dispatchEvent(34, new Integer[]{errCode});
    }

    public final void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        // Event 37 passes uid, width, height and elapsed as four separate parameters.
        dispatchEvent(37, new Integer[]{uid, width, height, elapsed});
    }

    @Override
    public final void onRejoinStarted() {

    }

    @Override
    public final void onChannelRejoined() {

    }

    @Override
    public final void onChannelMediaRelayStateChanged(int int0, int int1) {

    }

    @Override
    public final void onAudioPublishStateChanged(String str, int i, int i2, int i3) {

    }

    @Override
    public final void onRecordingStopped() {

    }

    @Override
    public final void onUserLeftCallback() {
        // Builds an analytics event with roomId as its one parameter and flushes it before
        // logging.
        EventBuilder event = new EventBuilder(AppUtils.unscramble("onioctsn_olc_nento"));
        event.putParam(AppUtils.unscramble("cenlanh"), roomId);
        Logs.Defaults.flush(event, false, 3);
        String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
        StringFieldAppender.appendAndLog(new StringBuilder().append(AppUtils.unscramble("onotnnnt iosoCcLe")), roomId, tag);
        // Event 39 is dispatched with an empty array, so the matched handler must take no
        // parameters.
        dispatchEvent(39, new Object[0]);
    }

    @Override
    public final void onRequestToken() {

    }

    // The listener's events below have no handler code: like onRecordingStopped and
    // onRequestToken, they are heard and dropped.
    @Override
    public final void onClientRoleChanged(int oldRole, int newRole) {

    }

    @Override
    public final void onConnectionRecovered() {

    }

    @Override
    public final void onStreamPublished(String url, int error, int state) {

    }

    @Override
    public final void onTranscodeUpdated(int first, int second, int third, int fourth) {

    }

    @Override
    public final void onAudioRouteChanged(int routing) {

    }

    @Override
    public final void onFirstFrameSent(int uid, int errFlagF, int size) {

    }

    @Override
    public final void onVideoSizeChanged(int targetUid, int state) {

    }
}
