/*
 * Builds a client-feature report for an ActivationTracker and sends it to the gateway as one
 * protobuf record, replacing any record job the tracker already holds. run reads device values
 * from DeviceInfo's config map, network availability, the rooted check and the installer package,
 * and packs them into a ClientInfo inside a SubmitFeaturesReq. The tracker is the shared state: it
 * supplies the retry count, context, gateway, config and logger, and it stores the new Job. Any
 * exception is reported as an analytics event and logged instead of propagating.
 */
package app.activation;

import Hashing.LongHasher;

import android.content.Context;

import app.analytics.Analytics;
import app.analytics6.DeviceInfo;
import app.bridge4.ProfileBuilder;
import kotlinx.coroutines.Job;
import app.event.EventParams;
import app.events.CommonUtils;
import app.gateway.Gateway;
import app.installer.InstallerLookup;
import app.model5.Address;
import app.model5.PayloadType;
import app.util3.AppUtils;

import com.normetra.lib.comm.api.platform.activation.ClientInfo;
import com.normetra.lib.comm.api.platform.activation.SubmitFeaturesReq;
import com.normetra.lib.scommon.RPCReason;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import okio.ByteString;

public final class FeatureSubmitTask implements Runnable {
    /**
     * Shared with the ActivationCallback created in run, and holds the Job that the next run
     * cancels.
     */
    public final ActivationTracker tracker;
    /**
     * Passed unchanged to logRequest, the callback and the failure event.
     */
    public final int type;

    public FeatureSubmitTask(ActivationTracker tracker, int type) {
        this.tracker = tracker;
        this.type = type;
    }

    @Override
    public final void run() {
        ActivationTracker t = tracker;
        int tp = type;
        Exception e;
        try {
            // Wait a moment before a retry.
            if (t.getRetries() > 0) {
                // Blocks the running thread; an interruption goes to the catch block and is
                // reported like any other failure.
                Thread.sleep(1000L);
            }
            // Each value read from this map falls back when its key is missing, so ClientInfo
            // never gets a null string from it.
            HashMap<String, String> config = DeviceInfo.INSTANCE.buildParamsWithConfig();
            String model = config.get(AppUtils.unscramble("mdo"));
            if (model == null) {
                model = AppUtils.unscramble("");
            }
            String system = config.get(AppUtils.unscramble("slan"));
            if (system == null) {
                system = AppUtils.unscramble("");
            }
            String channel = config.get(AppUtils.unscramble("cah"));
            if (channel == null) {
                channel = AppUtils.unscramble("");
            }
            String adId = config.get(AppUtils.unscramble("sbu"));
            if (adId == null) {
                adId = AppUtils.unscramble("");
            }
            String network = config.get(AppUtils.unscramble("ips"));
            // Unlike the other keys, an empty value also falls back here, because this value is
            // parsed as an int further down.
            if (network == null || network.length() == 0) {
                network = AppUtils.unscramble("0");
            }
            String version = config.get(AppUtils.unscramble("nte"));
            if (version == null) {
                version = AppUtils.unscramble("");
            }
            String timezone = TimeZone.getDefault().getID();
            boolean connected = CommonUtils.isNetworkAvailable((Context) t.getConfigLazy().getValue());
            boolean supported = app.upload2.SafetyChecker.INSTANCE.isRooted();
            Object reqCompanion = SubmitFeaturesReq.Companion;
            Object infoCompanion = ClientInfo.Companion;
            // A non-numeric value throws NumberFormatException, which skips the send and is
            // handled by the catch block.
            int size = Integer.parseInt(network);
            String installerTag = InstallerLookup.TAG;
            String installerPackage = InstallerLookup.getInstallerPackage((Context) t.getConfigLazy().getValue());
            ClientInfo clientInfo = new ClientInfo(model, system, channel, adId, timezone, size, version, installerPackage, connected, supported, 0, 0, 0L, 0L, 0L, 0L, 0L, 0, ByteString.EMPTY);
            SubmitFeaturesReq submitFeaturesReq = new SubmitFeaturesReq(null, clientInfo, ByteString.EMPTY);
            t.logRequest(tp, submitFeaturesReq);
            // Cancelling the previous record job first keeps an earlier request from this tracker
            // from running alongside the new one.
            Job job = t.getJob();
            if (job != null) {
                String transId = AppUtils.unscramble("clv  tteioax usepj cb.onsnrtae,r");
                job.cancel(new CancellationException(transId));
            }
            // Taken just before the record is created and handed to ActivationCallback with the
            // tracker, type and request.
            long currentTimeMillis = System.currentTimeMillis();
            Gateway gateway = t.getClientLazy().getValue();
            SubmitState submitState = t.getConfig();
            String str = (submitState != null ? submitState : null).label;
            Address method = Address.INCONSTANT;
            String path = AppUtils.unscramble("popfimtaral-");
            String action = AppUtils.unscramble("FruFrtSesstebu.eieumtaa");
            int priority = RPCReason.RPC_REASON_USER_ACTION.getValue();
            // Encoded once for the PROTOBUF payload; the callback receives the unencoded request
            // object.
            byte[] encode = submitFeaturesReq.encode();
            PayloadType serializerType = PayloadType.PROTOBUF;
            // Stored so that the next run on this tracker can cancel it.
            t.setJob(gateway.createRecord(str, null, method, path, action, priority, encode, serializerType, null, null, null, new ActivationCallback(currentTimeMillis, t, tp, submitFeaturesReq)));
        } catch (Exception e2) {
            e = e2;
            Lazy lazy = Analytics.instance;
            // The failure event carries the type, the retry count at the time of failure, a fixed
            // result value and the exception message; the exception itself then goes to the
            // tracker's logger.
            ProfileBuilder newBuilder = Analytics.event(AppUtils.unscramble("fdeltlitrua_u_s"));
            String unscramble = AppUtils.unscramble("type");
            String valueOf = String.valueOf(tp);
            EventParams eventParams = (EventParams) newBuilder;
            eventParams.put(unscramble, valueOf);
            String unscramble2 = AppUtils.unscramble("r_tctnueyor");
            String valueOf2 = String.valueOf(t.getRetries());
            eventParams.put(unscramble2, valueOf2);
            String unscramble3 = AppUtils.unscramble("rteuls");
            String unscramble4 = AppUtils.unscramble("0");
            eventParams.put(unscramble3, unscramble4);
            String unscramble5 = AppUtils.unscramble("e_aosresegrmr");
            String valueOf3 = String.valueOf(e.getMessage());
            eventParams.put(unscramble5, valueOf3);
            eventParams.withFlags(1);
            eventParams.build();
            t.getLoggerLazy().getValue().e(AppUtils.unscramble("AMetrnidagua"), LongHasher.hashMessage("retraerl,:seeuq rRo", new StringBuilder(), e), e);
        }
    }
}
