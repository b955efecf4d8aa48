/*
 * Holds one clock-sync sample together with the local time at which it was taken, and projects
 * server time forward from it. A projection adds half the sample's delay to its server timestamp,
 * then adds the local time elapsed since that anchor. The object is stored as JSON with the sample
 * nested as a string, so fromJson parses in two steps.
 */
package com.netease.nimlib.timesync;

import static app.util3.AppUtils.decode;

import dispatch.FieldAppender;

import android.os.SystemClock;

import com.netease.nimlib.log.facade.LogFacade;

import org.json.JSONObject;

public class ServerTimeEstimate {

    private final SyncTimestamps sample;
    private final long localTime;

    public ServerTimeEstimate(long localTime, SyncTimestamps sample) {
        this.localTime = localTime;
        this.sample = sample;
    }

    public SyncTimestamps getSample() {
        return sample;
    }

    /**
     * Example: timestamp 1000, delay 40, localTime 500 and now 520 give 1000 + 20 + 20 = 1040; the
     * delay uses integer division, so an odd delay of 41 also adds 20.
     */
    public long estimateServerTime(long now) {
        long elapsed = now - localTime;
        return sample.getTimestamp() + sample.getDelay() / 2 + elapsed;
    }

    public long estimateNow() {
        // Same formula as estimateServerTime, with the elapsed part measured from
        // SystemClock.elapsedRealtime() against localTime.
        long elapsed = SystemClock.elapsedRealtime() - localTime;
        return sample.getTimestamp() + sample.getDelay() / 2 + elapsed;
    }

    public JSONObject toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(decode("JKOTTO__A_ASEISLNECLMPYM"), localTime);
            // The sample is stored as JSON text, not as a nested object; if sample.toJson()
            // returns null, toString throws here, the catch below handles it and the result is
            // null.
            obj.put(decode("JKTMM_PSONTEINE_SPYTA_"), sample.toJson().toString());
            return obj;
        } catch (Exception e) {
            LogFacade.logVerbose(decode("OnsrimTpeigmait"),
                    String.format(decode("tnen%op%Jcs os xosEi t"), this, e), e);
            return null;
        }
    }

    public static ServerTimeEstimate fromJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            long localTime = obj.getLong(decode("JKOTTO__A_ASEISLNECLMPYM"));
            SyncTimestamps sample = SyncTimestamps.fromJson(obj.getString(decode("JKTMM_PSONTEINE_SPYTA_")));
            LogFacade.logTrace(decode("OnsrimTpeigmait"),
                    String.format(decode("fsteplo m %oinrpmms TsaNntlJu"), jsonStr));
            // SyncTimestamps.fromJson returns null instead of throwing on bad sample text, so this
            // check also turns that case into a null result.
            if (sample == null) {
                return null;
            }
            return new ServerTimeEstimate(localTime, sample);
        } catch (Exception e) {
            LogFacade.logVerbose(decode("OnsrimTpeigmait"),
                    String.format(decode("fsxisoe JprE%cmnoo tn"), e), e);
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("Ons{ls=TacermlmitTpmtiiemaoaipg"));
        FieldAppender.append(builder, localTime, ",Tt mpi=sptemna");
        builder.append(sample).append('}');
        return builder.toString();
    }
}
