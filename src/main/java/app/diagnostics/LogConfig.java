/*
 * Immutable holder for eight boolean logging flags, with value equality over all of them, a hash
 * that folds them in a fixed order, and a readable string form. ApplyLogSettings reads remoteLog,
 * memoryLog, verboseLog, crashLog and netLog to switch monitoring features on or off.
 */
package app.diagnostics;

import app.camera.dispatch.FieldAppender;
import app.coroutine.BooleanAppender;
import app.util3.AppUtils;

import Hashing.BooleanHashCombiner;

public final class LogConfig {
    public final boolean consoleLog;
    public final boolean crashLog;
    public final boolean fileLog;
    public final boolean memoryLog;
    public final boolean netLog;
    public final boolean remoteLog;
    public final boolean sendNow;
    public final boolean verboseLog;

    /**
     * The parameter order differs from the field declaration order. Callers must pass consoleLog,
     * fileLog, netLog, crashLog, verboseLog, memoryLog, remoteLog, sendNow, or flags silently land
     * in the wrong fields.
     */
    public LogConfig(boolean consoleLog, boolean fileLog, boolean netLog, boolean crashLog, boolean verboseLog, boolean memoryLog, boolean remoteLog, boolean sendNow) {
        this.consoleLog = consoleLog;
        this.fileLog = fileLog;
        this.netLog = netLog;
        this.crashLog = crashLog;
        this.verboseLog = verboseLog;
        this.memoryLog = memoryLog;
        this.remoteLog = remoteLog;
        this.sendNow = sendNow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof LogConfig)) {
            return false;
        }
        LogConfig config = (LogConfig) other;
        // Two configs are equal only when all eight flags match.
        return this.consoleLog == config.consoleLog && this.fileLog == config.fileLog && this.netLog == config.netLog && this.crashLog == config.crashLog && this.verboseLog == config.verboseLog && this.memoryLog == config.memoryLog && this.remoteLog == config.remoteLog && this.sendNow == config.sendNow;
    }

    @Override
    public final int hashCode() {
        // The nested combine calls fold the flags in constructor order, seeded with consoleLog's
        // hash times 31, and sendNow's hash is added last. Because it uses exactly the fields that
        // equals compares, equal configs always get equal hashes.
        return Boolean.hashCode(this.sendNow) + BooleanHashCombiner.combine(this.remoteLog, BooleanHashCombiner.combine(this.memoryLog, BooleanHashCombiner.combine(this.verboseLog, BooleanHashCombiner.combine(this.crashLog, BooleanHashCombiner.combine(this.netLog, BooleanHashCombiner.combine(this.fileLog, Boolean.hashCode(this.consoleLog) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // After the leading label each flag is appended in constructor order with its own label,
        // and the closing parenthesis comes with sendNow.
        sb.append(AppUtils.unscramble("Gnlo(vsbleCiCnoCfaEdushenr=iaoadeaJlygE"));
        FieldAppender.append(sb, this.consoleLog, ",naa CE=abAnreyrlsni");
        FieldAppender.append(sb, this.fileLog, ",rctzbifieeanE Masolo=GifraTn");
        FieldAppender.append(sb, this.netLog, ",rn=absaTeEelic ");
        FieldAppender.append(sb, this.crashLog, ",amn=rglLe IeasbaieEg");
        FieldAppender.append(sb, this.verboseLog, ",eazbiaalMyame GsnrnE=Ce");
        FieldAppender.append(sb, this.memoryLog, ",eklsaemaMbei Ln=E");
        FieldAppender.append(sb, this.remoteLog, ",aCEeNraiebthsnv =isla");
        return BooleanAppender.append(sb, this.sendNow, ')');
    }
}
