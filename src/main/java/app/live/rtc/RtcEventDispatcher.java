/*
 * Adapts the RTC engine's callback interface to the app's RtcEventListener list. Each overridden
 * engine callback may call the base handler, may write a log line through Logger2 or the appender
 * helpers, and then walks the listeners and invokes one listener method. That listener call
 * sometimes takes fewer arguments than the engine passed. The only shared state is the listeners
 * list, which this class reads but never adds to or removes from. Every catch sends the exception
 * to LiveEventHandler.appendAndLogError with a fresh StringBuilder, so one failure gives one error
 * log and stops that event. Delivery runs on whichever thread the engine uses for the callback,
 * because nothing here switches threads.
 */
package app.live.rtc;

import V2.ErrorDispatcher;

import app.live.dispatch.DiagnosticsInitializer;

import logging.LogAppender;

import logging.FieldAppenders;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Iterator;

/**
 * Forwards engine callbacks to the registered listeners. A listener that throws
 * is logged and ends delivery of that event to the remaining listeners.
 */
public final class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * Listeners run in the order they were added, so an earlier listener that throws keeps every
     * later one from seeing the event. The reference is final, but the list is public and mutable.
     * Each delivery iterates a snapshot, so adding or removing an entry while a callback is
     * iterating takes effect from the next event.
     */
    public final CopyOnWriteArrayList<RtcEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Unlike most callbacks here, this one does not call the base handler, and it logs after
     * delivery rather than before. For example, with listeners A, B and C where B throws, A
     * receives the event, one error is logged, C is skipped, and the summary log below is still
     * written.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Keeps a local handle to the same list object, not a copy. It is used both for iteration
        // and for the size read at the end.
        CopyOnWriteArrayList<RtcEventListener> arrayList = listeners;
        for (RtcEventListener rtcEventListener : arrayList) {
            try {
                // The channel name, uid and elapsed value are passed through unchanged, in the
                // engine's order, to onStreamMessageReceived.
                rtcEventListener.onStreamMessageReceived(channel, uid, elapsed);
            } catch (Exception e) {
                // Only Exception subclasses are caught here. An Error thrown by a listener escapes
                // this method and reaches the engine's calling code.
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                // This uses break, not return, so control falls through to the summary log.
                // Changing it to return would drop that log line whenever a listener fails.
                break;
            }
        }
        // Logger2.log is given this computed string as its first argument. Most methods in this
        // class compute the same value the same way.
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        StringBuilder builder = new StringBuilder();
        // ErrorDispatcher.append writes the channel and uid fields into builder. The remaining
        // fields are appended to the same builder afterwards, so one log line carries them all.
        ErrorDispatcher.append("onnc nJauclCShnesocel=snhenia", builder, channel, ",ud=i", uid);
        // The size is read from the live list after delivery, not from the snapshot that was
        // iterated. If one of three listeners removed itself during this event, all three were
        // called but the count logged here is 2.
        Logger2.log(
                str,
                builder.append(AppUtils.unscramble(",sl=depea")).append(elapsed)
                        .append(AppUtils.unscramble(" nd.=tezermnelvisEasH")).append(arrayList.size()).toString()
        );
    }

    /**
     * Logs the uid first, then delivers uid and elapsed. Delivery starts only after the base
     * handler and the log have run.
     */
    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        super.onFirstRemoteAudioFrame(uid, elapsed);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        // logWithInt receives a fresh StringBuilder, the uid and the computed string. From the
        // call shape, it both appends and emits the line.
        DiagnosticsInitializer.logWithInt("osodaiimieneoutudtmR ArFer:F", new StringBuilder(), uid, str);
        // An explicit iterator over a CopyOnWriteArrayList walks the array as it was when
        // iterator() was called. Its remove() is not supported, so entries cannot be dropped
        // through it.
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The listener method is onVideoSizeChanged, given the engine's uid and elapsed
                // values as they arrive.
                it.next().onVideoSizeChanged(uid, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                // return ends the whole callback. Nothing follows the loop here, so this behaves
                // the same as break would, unlike the methods that log after delivery.
                return;
            }
        }
    }

    /**
     * Same shape as the audio-frame callback: base handler, then a one-field uid log, then
     * delivery of uid and elapsed.
     */
    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        super.onFirstRemoteAudioDecoded(uid, elapsed);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        // Only the uid goes into this log line. The elapsed value is delivered to listeners but is
        // not logged.
        DiagnosticsInitializer.logWithInt("osodc nRAeuitDitideoForeued:md", new StringBuilder(), uid, str);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive the event through onRemoteSubscribed, with uid and elapsed in
                // the engine's order.
                it.next().onRemoteSubscribed(uid, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * width and height are not logged, but they are passed on to listeners.
     */
    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        // FieldAppenders.appendTwo builds the message from two label and value pairs, here uid
        // then elapsed. Its result is passed to Logger2.log as the message.
        Logger2.log(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("osodaiimeeneoutidtmR,VrFer=F", new StringBuilder(), uid, ",sl=depea", elapsed)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // All four engine values are forwarded in the engine's order: uid, width, height,
                // elapsed.
                it.next().onTranscodeUpdated(uid, width, height, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The log holds only the uid, while listeners get the full uid, width, height and elapsed set.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        // Logger2.instance is read once and passed to appendAndLogInt, which writes the line
        // itself instead of returning it to a Logger2.log call.
        Logger2 logger2 = Logger2.instance;
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        LogAppender.appendAndLogInt(
                "osodc,nRVeuitDitedeoForeied=md",
                new StringBuilder(),
                uid,
                logger2,
                str
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive the event through onStreamInjectedStatus, with the same four
                // values as the engine callback.
                it.next().onStreamInjectedStatus(uid, width, height, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * There is no log line; the base handler runs, then uid and both quality values go to
     * listeners.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The argument order is uid, txQuality, rxQuality, matching the engine callback.
                it.next().onFirstFrameSent(uid, txQuality, rxQuality);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The speakers array is the engine's own reference, handed to every listener in turn. A
     * listener that changes its contents affects what later listeners see.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // A null speakers array would reach listeners as null; this method does not check
                // it.
                it.next().onAudioVolumeIndication(speakers, totalVolume);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Forwards the stats object itself to each listener, with no logging on the success path.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        super.onRtcStats(stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Every listener gets the same stats reference, so changes one listener makes to
                // its fields are visible to the next.
                it.next().onRtcStats(stats);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Delivery comes before the closing debug log, and that log runs even when a listener throws.
     */
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The engine's stats are not forwarded; listeners are notified through the
                // no-argument onChannelRejoined.
                it.next().onChannelRejoined();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                // break instead of return keeps the closing debug log reachable after a listener
                // failure, as in onJoinChannelSuccess.
                break;
            }
        }
        // This log goes through Logger2.instance.d with two computed strings and does not depend
        // on how many listeners ran.
        Logger2.instance.d(AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"), AppUtils.unscramble("ovnLhnaaleeCne"));
    }

    /**
     * The single quality value goes through unchanged, with no logging unless a listener fails.
     */
    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive the quality value through onTokenWillExpire.
                it.next().onTokenWillExpire(quality);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The error code is logged at error level before listeners are told, so the code is recorded
     * even if the first listener throws.
     */
    @Override
    public void onError(int err) {
        super.onError(err);
        // The message is a computed prefix joined with the integer code by string concatenation. A
        // code of 17, for example, is appended as the digits 17.
        Logger2.instance.e(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                AppUtils.unscramble("oorr= rErrne") + err
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The engine error code is handed to listeners through onAudioRouteChanged.
                it.next().onAudioRouteChanged(err);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The source argument goes only to the base handler; listeners receive the stats alone.
     */
    @Override
    public void onLocalVideoStats(Constants.VideoSourceType source, IRtcEngineEventHandler.LocalVideoStats stats) {
        super.onLocalVideoStats(source, stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners get the same stats reference the engine passed in.
                it.next().onLocalVideoStats(stats);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The stats object reaches only the base handler. Listeners are notified without data.
     */
    @Override
    public void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats stats) {
        super.onLocalAudioStats(stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // onPeerJoined takes no arguments, so a listener cannot read the audio stats from
                // this call.
                it.next().onPeerJoined();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Both values are forwarded in order, with no logging on success.
     */
    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        super.onAudioMixingStateChanged(state, errorCode);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onAudioMixingStateChanged(state, errorCode);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The soundId goes through unchanged, and no log line is written unless a listener fails.
     */
    @Override
    public void onAudioEffectFinished(int soundId) {
        super.onAudioEffectFinished(soundId);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The effect id is delivered through onRtmpStreamingStateChanged.
                it.next().onRtmpStreamingStateChanged(soundId);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Only calls the base handler and logs the routing value. Registered listeners are not
     * notified of this event at all.
     */
    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        // The routing integer is appended to the fresh StringBuilder and logged under the computed
        // first argument.
        DiagnosticsInitializer.logWithInt(
                "a iduuto:gionr",
                new StringBuilder(),
                routing,
                str
        );
    }

    /**
     * Logs state and code together, then forwards both in the same order.
     */
    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        super.onChannelMediaRelayStateChanged(state, code);
        // appendTwo pairs state with the first label and code with the second, and the resulting
        // line goes to Logger2.log.
        Logger2.log(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("oneethdthMltgaaiSneeaa=detaenClsay CRn", new StringBuilder(), state, ",=cdeo", code)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onChannelMediaRelayStateChanged(state, code);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The base handler is not called here, and no log line is written before delivery.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        // Each listener gets the uid and the reason in the engine's order.
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onLocalAudioStateChanged(uid, reason);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Like onUserOffline, this skips the base handler, but it logs uid and elapsed before
     * delivery.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        // The uid is the first labelled field in this line and elapsed the second.
        Logger2.log(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("orededni=nsiuUo J", new StringBuilder(), uid, ",sl=depea", elapsed)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onRemoteVideoTransportChanged(uid, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The first parameter, typed as a video source, goes only to the base handler. It is neither
     * logged nor passed to listeners.
     */
    @Override
    public void onLocalVideoStateChanged(Constants.VideoSourceType localVideoState, int reason, int sourceType) {
        super.onLocalVideoStateChanged(localVideoState, reason, sourceType);
        // Logs reason and sourceType, the two values that reach listeners.
        Logger2.log(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("oaetns=lSh niedLogettVedtaCacao", new StringBuilder(), reason, ",oaes=rn", sourceType)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners get reason then sourceType. The first engine argument is not
                // forwarded.
                it.next().onLocalVideoStateChanged(reason, sourceType);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }


    /**
     * Logged at debug level through Logger2.instance.d, with newState written before oldState.
     */
    @Override
    public void onLocalAudioStateChanged(int oldState, int newState) {
        super.onLocalAudioStateChanged(oldState, newState);
        // Swapping the appendTwo pairs would change the log field order but not what listeners
        // receive.
        Logger2.instance.d(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("oaitne=lSh nuedLogrtrAedoaCrcao", new StringBuilder(), newState, ",et=tas", oldState)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive oldState then newState, in the engine's order, through
                // onClientRoleChanged.
                it.next().onClientRoleChanged(oldState, newState);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }


    /**
     * None of the engine's four values reach listeners; only the base handler sees them.
     */
    @Override
    public void onFirstLocalVideoFrame(Constants.VideoSourceType sourceType, int width, int height, int elapsed) {
        super.onFirstLocalVideoFrame(sourceType, width, height, elapsed);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Delivery goes through the no-argument onConnectionRecovered.
                it.next().onConnectionRecovered();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }

    }

    /**
     * The source type and elapsed value stop at the base handler.
     */
    @Override
    public void onFirstLocalVideoFramePublished(Constants.VideoSourceType sourceType, int elapsed) {
        super.onFirstLocalVideoFramePublished(sourceType, elapsed);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners are notified through the no-argument onLeaveChannel.
                it.next().onLeaveChannel();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Only uid and state are logged; reason and elapsed go to the base handler alone.
     */
    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        // Written at debug level, with uid as the first field and state as the second.
        Logger2.instance.d(
                AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr"),
                FieldAppenders.appendTwo("oodaa neShueiCittdAnRemetog=ud", new StringBuilder(), uid, ",et=tas", state)
        );
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners are notified without any of the engine's values, through
                // onAudioDeviceChanged.
                it.next().onAudioDeviceChanged();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The stats reference passes to listeners unchanged, with no logging on success.
     */
    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        super.onRemoteVideoStats(stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onRemoteVideoStats(stats);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Same delivery pattern as the remote video stats: one shared reference and no log line on
     * success.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onRemoteAudioStats(stats);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The network type integer goes to listeners as is, after the base handler.
     */
    @Override
    public void onNetworkTypeChanged(int type) {
        super.onNetworkTypeChanged(type);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onNetworkTypeChanged(type);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Logs uid, state and reason. elapsed reaches only the base handler.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        StringBuilder builder = new StringBuilder();
        // The first two fields, uid and state, are written into builder but not emitted yet.
        V2.ErrorDispatcher.append("oodaa,neShueeCittdVnRemetog=id", builder, uid, ",et=tas", state);
        // This call appends reason to the same builder and logs the finished line. Building it in
        // two steps keeps all three fields on one line.
        DiagnosticsInitializer.logWithInt(",oaes=rn", builder, reason, str);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive uid, state and reason through onLocalStreamStatus, without
                // elapsed.
                it.next().onLocalStreamStatus(uid, state, reason);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * There is no log line for this event apart from any listener failure.
     */
    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners are notified through the no-argument onUserLeftCallback.
                it.next().onUserLeftCallback();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The token string is passed only to the base handler and is never logged here.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners are notified without the token through onRejoinStarted.
                it.next().onRejoinStarted();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Calls the base handler, then notifies listeners. There is no logging on success.
     */
    @Override
    public void onRequestToken() {
        super.onRequestToken();
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Delivery goes through the no-argument onRecordingStopped.
                it.next().onRecordingStopped();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The url, state and code are passed through unchanged and are not logged on success.
     */
    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int code) {
        super.onRtmpStreamingStateChanged(url, state, code);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners receive all three values, in order, through onStreamPublished.
                it.next().onStreamPublished(url, state, code);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Image size and the faces array are forwarded as received, so all listeners share one array
     * reference.
     */
    @Override
    public void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] faces) {
        super.onFacePositionChanged(imageWidth, imageHeight, faces);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onFacePositionChanged(imageWidth, imageHeight, faces);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Forwards state and err in order, with no logging on success.
     */
    @Override
    public void onConnectionStateChanged(int state, int err) {
        super.onConnectionStateChanged(state, err);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onConnectionStateChanged(state, err);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * All five engine values are logged on one line, but listeners receive none of them.
     */
    @Override
    public void onAudioSubscribeStateChanged(String channel, int oldState, int newState, int elapsed, int error_code) {
        super.onAudioSubscribeStateChanged(channel, oldState, newState, elapsed, error_code);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        StringBuilder builder = new StringBuilder();
        // Starts the line with the channel and oldState fields.
        ErrorDispatcher.append("a c ga:siahubccdrelbnu senhnoei", builder, channel, ",ud:i", oldState);
        // Appends newState and elapsed to the same builder, keeping one line for the event.
        V2.ErrorDispatcher.append(",totSda:le", builder, newState, ",tntSwa:ee", elapsed);
        // error_code and a trailing space character close the line before it is logged.
        Logger2.log(str, builder.append(AppUtils.unscramble(",sl:depea")).append(error_code).append(' ').toString());
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // The listener call is the no-argument onRequestToken.
                it.next().onRequestToken();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Logs the four values on one line, then forwards all of them in the engine's order.
     */
    @Override
    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapsed) {
        super.onAudioPublishStateChanged(channel, oldState, newState, elapsed);
        String str = AppUtils.unscramble("dcnndr-gelxEveqenRtoEyainHPtr");
        StringBuilder builder = new StringBuilder();
        // Writes the channel and oldState fields into builder first.
        ErrorDispatcher.append("a ih ndbcclp huseiaeh:glunnoa", builder, channel, ",totSda:le", oldState);
        V2.ErrorDispatcher.append(",tntSwa:ee", builder, newState, ",sl:depea", elapsed);
        // newState and elapsed are already in builder from the previous call, so only a trailing
        // space is added before logging.
        Logger2.log(str, builder.append(' ').toString());
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                // Listeners get channel, oldState, newState and elapsed exactly as received.
                it.next().onAudioPublishStateChanged(channel, oldState, newState, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Skips both the base handler and logging. All five engine values go straight to listeners.
     */
    @Override
    public void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel, int oldState, int newState, int elapsed) {
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onVideoPublishStateChanged(source, channel, oldState, newState, elapsed);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * The uid and muted flag are forwarded unchanged, with no logging on success.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onUserMuteVideo(uid, muted);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }

    /**
     * Mirrors onUserMuteVideo: base handler first, then uid and the muted flag to each listener
     * until one throws.
     */
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        Iterator<RtcEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            try {
                it.next().onUserMuteAudio(uid, muted);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        new StringBuilder(),
                        e,
                        Logger2.instance,
                        AppUtils.unscramble("xolgs-h")
                );
                return;
            }
        }
    }
}
