/*
 * Holds the high-availability connection settings as a lazily created, process-wide singleton
 * built from AbTestConfig values. Two optional blocks are read once at construction: a local one
 * when the preload flag is on and a remote one when the force-fallback flag is on. Each block
 * stores durations in seconds and exposes them in milliseconds. The HaConfig getters take a value
 * from the remote block if it exists, else from the local block, else a default. A present remote
 * block wins even when its own enabled flag is false.
 */
package com.netease.nimlib.push.connect;

import format.FieldAppender;
import fields.IntFieldAppender;
import app.util3.AppUtils;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.facade.LogFacade;
import pay.LongFieldAppender;

public class HaConfig {

    /**
     * Created by the first getInstance call and never replaced, so block values stay fixed for the
     * process.
     */
    private static HaConfig instance;

    private final LocalHaConfig localConfig;
    private final RemoteHaConfig remoteConfig;

    /**
     * Only constructed by HaConfig when the preload flag is on; its enabled field re-reads that
     * same flag.
     */
    public static class LocalHaConfig {

        private final boolean enabled;
        private final boolean preferred;
        private final int firstSec;
        private final int secondSec;
        private final int thirdSec;
        private final int fourthSec;

        private LocalHaConfig() {
            enabled = AbTestConfig.isPreloadEnabled();
            preferred = AbTestConfig.isDiagnosticsEnabled();
            // Shares the interval-seconds value with RemoteHaConfig.firstSec.
            firstSec = AbTestConfig.intervalSeconds;
            secondSec = AbTestConfig.getThreadPoolSize();
            thirdSec = AbTestConfig.getBatchLimit();
            fourthSec = AbTestConfig.getFlushIntervalSec();

            LogFacade.logDebug(AppUtils.unscramble("QCcecesoBkTniunAtt"), String.format(AppUtils.unscramble("crroc%usotst n:"), this));
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isPreferred() {
            return preferred;
        }

        /**
         * The multiplication uses long arithmetic, so 3,000,000 seconds gives 3,000,000,000 ms
         * instead of overflowing int.
         */
        public long getFirstMs() {
            return firstSec * 1000L;
        }

        public long getSecondMs() {
            return secondSec * 1000L;
        }

        public long getThirdMs() {
            return thirdSec * 1000L;
        }

        public long getFourthMs() {
            return fourthSec * 1000L;
        }

        @Override
        public String toString() {
            // Output order differs from declaration order: firstSec is written last and closes the
            // brace.
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("QCcfndktglcCeueaoii{n=ennbo"));
            FieldAppender.appendBoolean(builder, enabled, ",errilisA=a FugstRs");
            FieldAppender.appendBoolean(builder, preferred, ",eu uko=Qmitcti");
            IntFieldAppender.appendInt(builder, secondSec, ",eo ulo=Tmitatt");
            IntFieldAppender.appendInt(builder, thirdSec, ",Sekld c=etnitcLu");
            IntFieldAppender.appendInt(builder, fourthSec, ",eermg t=Rialtuuo");
            return LongFieldAppender.appendLast(builder, firstSec, '}');
        }
    }


    /**
     * Remote block with seven durations, built only when the force-fallback flag is on; enabled
     * re-reads that flag. Each HaConfig getter below notes which of these durations it returns.
     */
    public static class RemoteHaConfig {
        private final boolean enabled;
        private final boolean preferred;
        private final int firstSec;
        private final int secondSec;
        private final int thirdSec;
        private final int fourthSec;
        private final int fifthSec;
        private final int sixthSec;
        private final int seventhSec;


        private RemoteHaConfig() {
            // The one-element array is passed as format's varargs array, so this instance fills
            // the single placeholder.
            Object[] objArr = new Object[1];
            enabled = AbTestConfig.isForceFallback();
            preferred = AbTestConfig.isAutoReportEnabled();
            firstSec = AbTestConfig.intervalSeconds;
            secondSec = AbTestConfig.getWorkerCount();
            thirdSec = AbTestConfig.getBatchSize();
            fourthSec = AbTestConfig.getReportIntervalSec();
            fifthSec = AbTestConfig.getMaxAttempts();
            sixthSec = AbTestConfig.getMaxRetryCount();
            seventhSec = AbTestConfig.getMaxBatchRequests();
            objArr[0] = this;
            LogFacade.logDebug(AppUtils.unscramble("QCcecesoBkTniunAtt"), String.format(AppUtils.unscramble("crroc%usotst n:"), objArr));
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isPreferred() {
            return preferred;
        }

        public long getFirstMs() {
            return firstSec * 1000L;
        }

        public long getSecondMs() {
            return secondSec * 1000L;
        }

        public long getThirdMs() {
            return thirdSec * 1000L;
        }

        public long getFourthMs() {
            return fourthSec * 1000L;
        }

        public long getFifthMs() {
            return fifthSec * 1000L;
        }

        public long getSixthMs() {
            return sixthSec * 1000L;
        }

        public long getSeventhMs() {
            return seventhSec * 1000L;
        }


        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("QLCgbugfaine=olonid{ieknc"));
            FieldAppender.appendBoolean(builder, enabled, ",errilisA=a FugstRs");
            FieldAppender.appendBoolean(builder, preferred, ",eo ulo=Tmitatt");
            IntFieldAppender.appendInt(builder, secondSec, ",Sekld c=etnitcLu");
            IntFieldAppender.appendInt(builder, thirdSec, ",eermg t=Rialtuuo");
            IntFieldAppender.appendInt(builder, firstSec, ",eciTm=tupto ");
            IntFieldAppender.appendInt(builder, sixthSec, ",eniDm=tusto ");
            IntFieldAppender.appendInt(builder, fourthSec, ",eroiPloomctt ut=o");
            IntFieldAppender.appendInt(builder, fifthSec, ",eekttcib=W ouoStme");
            return LongFieldAppender.appendLast(builder, seventhSec, '}');
        }
    }


    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized HaConfig getInstance() {
        if (instance == null) {
            instance = new HaConfig();
        }
        return instance;
    }

    /**
     * A block is null when its flag is off, and every getter below null-checks both blocks before
     * use.
     */
    private HaConfig() {
        if (AbTestConfig.isPreloadEnabled()) {
            localConfig = new LocalHaConfig();
        } else {
            localConfig = null;
        }
        if (AbTestConfig.isForceFallback()) {
            remoteConfig = new RemoteHaConfig();
        } else {
            remoteConfig = null;
        }
    }

    /**
     * True if either present block is enabled. With both blocks absent, HA counts as off, and
     * ConnectController.tryConnect then gives up at once.
     */
    public boolean isAnyEnabled() {
        if (remoteConfig != null && remoteConfig.isEnabled()) {
            return true;
        }
        return localConfig != null && localConfig.isEnabled();
    }

    /**
     * Unlike the value getters, this requires the remote block to be both present and enabled.
     */
    public boolean isRemoteEnabled() {
        if (remoteConfig != null && remoteConfig.isEnabled()) {
            return true;
        }
        //如果远程是关的，那也认为是关闭了
        return false;
    }

    /**
     * Chosen by presence, not by enabled: a present remote block decides even if it is disabled.
     */
    public boolean shouldReconnect() {
        if (remoteConfig != null) {
            return remoteConfig.isPreferred();
        }
        if (localConfig != null) {
            return localConfig.isPreferred();
        }
        return false;
    }

    /**
     * All three sources come from the interval seconds. Both blocks captured the value at
     * construction, while the default re-reads it on each call.
     */
    public long getTimeoutMs() {
        if (remoteConfig != null) {
            return remoteConfig.getFirstMs();
        }
        if (localConfig != null) {
            return localConfig.getFirstMs();
        }
        return AbTestConfig.intervalSeconds * 1000L;
    }

    /**
     * Remote sixth, else local second, else 5000 ms.
     */
    public long getIntervalMs() {
        if (remoteConfig != null) {
            return remoteConfig.getSixthMs();
        }
        if (localConfig != null) {
            return localConfig.getSecondMs();
        }
        return 5000L;
    }

    /**
     * Total time ConnectController allows for a retry chain: remote second, else local third, else
     * the fallback interval seconds read at call time.
     */
    public long getKeepAliveMs() {
        if (remoteConfig != null) {
            return remoteConfig.getSecondMs();
        }
        if (localConfig != null) {
            return localConfig.getThirdMs();
        }
        return AbTestConfig.fallbackIntervalSeconds * 1000L;
    }

    /**
     * Remote-only setting: without a remote block the 5000 ms default applies even when a local
     * block exists.
     */
    public long getWaitMs() {
        if (remoteConfig != null) {
            return remoteConfig.getFifthMs();
        }
        return 5000L;
    }

    /**
     * Also remote-only, from the seventh duration, with the same 5000 ms default.
     */
    public long getProbeMs() {
        if (remoteConfig != null) {
            return remoteConfig.getSeventhMs();
        }
        return 5000L;
    }

    /**
     * Remote third, else local fourth, else 14,400,000 ms, which is four hours.
     */
    public long getCacheExpiryMs() {
        if (remoteConfig != null) {
            return remoteConfig.getThirdMs();
        }
        if (localConfig != null) {
            return localConfig.getFourthMs();
        }
        return 14400000L;
    }

    /**
     * Used by ConnectController as the per-attempt resolution timeout when remote HA is enabled.
     * The 3000 ms default applies only without a remote block.
     */
    public long getRetryIntervalMs() {
        if (remoteConfig != null) {
            return remoteConfig.getFourthMs();
        }
        return 3000L;
    }
}
