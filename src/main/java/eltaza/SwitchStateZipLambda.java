/*
 * Three-argument suspend lambda that takes a Boolean and a LiveRoomInfo. It builds an AuditScene
 * from the flag, the room's part-open info and its room type, writes a debug log line and returns
 * the pair (info, scene). The body never suspends and keeps no label; invoke copies its arguments
 * into a fresh instance and runs it at once.
 */
package eltaza;

import com.normetra.app.live.lib_commons.model.PartOpenInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.live.liveroom.data.SwitchConfig;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.features.AuditScene;
import app.textutil.BuilderAppends;
import kotlin.jvm.functions.Function3;
import app.text.LogFormat;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Combines the enabled flag with a LiveRoomInfo into a pair of that info and the AuditScene
 * built from both, logging the inputs on the way.
 */
public final class SwitchStateZipLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public LiveRoomInfo info;
    public boolean enabled;
    public final LiveRoomGate gate;

    public SwitchStateZipLambda(LiveRoomGate liveRoomGate, Continuation<? super SwitchStateZipLambda> continuation2) {
        super(3, (Continuation) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null first argument throws NullPointerException on unboxing, and a wrong type throws
        // ClassCastException.
        boolean enabled = (Boolean) obj;
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj2;
        SwitchStateZipLambda switchStateZipLambda = new SwitchStateZipLambda(this.gate, (Continuation) obj3);
        switchStateZipLambda.enabled = enabled;
        switchStateZipLambda.info = liveRoomInfo;
        return switchStateZipLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        LiveRoomInfo info = this.info;
        SwitchConfig switchConfig = info.getSwitchConfig();
        // A room without a switch config passes null part-open info to the factory; the room type
        // is passed either way.
        AuditScene features = AuditScene.Factory.create(enabled, switchConfig != null ? switchConfig.getPartOpenInfo() : null, info.getRoomType());
        SwitchConfig switchConfig1 = info.getSwitchConfig();
        PartOpenInfo partOpenInfo;
        // The switch config is read a second time here only to feed the log line.
        if (switchConfig1 != null) {
            partOpenInfo = switchConfig1.getPartOpenInfo();
        } else {
            partOpenInfo = null;
        }
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("PpalrSottrtaHneeeOd");
        StringBuilder builder = new StringBuilder();
        // The log records enabled, then the getVersion, getLiveFuncCtrl, getShowRealLive and
        // getChatCount values of the part-open info, each null when there is no part-open info.
        LogFormat.appendValue("ppnh rnOfnPeegipnattg iOCrasaoeC", builder, enabled, ",s orei vn");
        BuilderAppends.appendWithSuffix(builder, partOpenInfo != null ? partOpenInfo.getVersion() : null, ",lr ct ");
        builder.append(partOpenInfo != null ? partOpenInfo.getLiveFuncCtrl() : null);
        builder.append(AppUtils.unscramble(",bvnia Leeel "));
        BuilderAppends.appendWithSuffix(builder, partOpenInfo != null ? Boolean.valueOf(partOpenInfo.getShowRealLive()) : null, ",tta ohcCn u");
        logger.d(tag, builder.append(partOpenInfo != null ? Integer.valueOf(partOpenInfo.getChatCount()) : null).toString());
        // info is returned unchanged as the first element, where LiveRoomFlagCollector and
        // RoomGateEmitLambda read it back.
        return new Pair<>(info, features);
    }
}
