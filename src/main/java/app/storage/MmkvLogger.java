/*
 * Receives MMKV's log and error callbacks once it is registered as MMKV's handler. Log lines are
 * formatted with the map id and code and passed to Logger2 under one tag: warnings at warn level,
 * errors at error level. Both file check failures are logged and answered by asking MMKV to
 * recover the data rather than discard it.
 */
package app.storage;

import app.util3.Logger2;
import app.util3.AppUtils;

import pay.LongFieldAppender;

import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public final class MmkvLogger implements MMKVHandler {

    @Override
    public final void mmkvLog(MMKVLogLevel logLevel, String mmapID, int code, String message, String log) {
        // The line starts with "<", the map id, ':' and the code; LongFieldAppender then adds the
        // message and the log text with its separators.
        String line = LongFieldAppender.appendAndBuild("::", new StringBuilder("<").append(mmapID).append(':').append(code), message, "> ", log);
        // A null level, and any level other than warning and error, is dropped; the null check
        // keeps the switch from throwing.
        if (logLevel != null) {
            switch (logLevel) {
                case LevelWarning:
                    String tag = AppUtils.unscramble("MMKV");
                    StringBuilder sb = new StringBuilder();
                    String logText = sb.append(AppUtils.unscramble("log:")).append(line).toString();
                    Logger2.w(tag, logText);
                    break;
                case LevelError:
                    tag = AppUtils.unscramble("MMKV");
                    sb = new StringBuilder();
                    logText = sb.append(AppUtils.unscramble("log:")).append(line).toString();
                    Logger2.INSTANCE.e(tag, logText);
                    break;
            }
        }
    }

    /** MMKV's log lines come here, so that mmkvLog writes its warnings and errors. */
    @Override
    public final boolean wantLogRedirecting() {
        return true;
    }

    @Override
    public final MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
        String text = AppUtils.unscramble("oVhamDKelpMc nCmCiM,C:IRFak") + mmapID;
        Logger2.INSTANCE.e(AppUtils.unscramble("MMKV"), text);
        // OnErrorRecover tells MMKV to try to keep the file's data after the failed check.
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    @Override
    public final MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
        String text = AppUtils.unscramble("oVLhranigopMerIFEml,MrKmtn :eD") + mmapID;
        Logger2.INSTANCE.e(AppUtils.unscramble("MMKV"), text);
        return MMKVRecoverStrategic.OnErrorRecover;
    }
}
