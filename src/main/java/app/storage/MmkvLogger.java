package app.storage;

import app.util3.Logger2;
import app.util3.AppUtils;

import pay.LongFieldAppender;

public final class MmkvLogger implements rjW.aB {

    @Override
    public final void ab(rjW.de logLevel, String mmapID, int code, String message, String log) {
        String line = LongFieldAppender.appendAndBuild("::", new StringBuilder("<").append(mmapID).append(':').append(code), message, "> ", log);
        if (logLevel != null) {
            // Only LevelWarning and LevelError are written. Other levels and a null level are
            // dropped.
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

    @Override
    public final rjW.fg y(String mmapID) {
        String text = AppUtils.unscramble("oVhamDKelpMc nCmCiM,C:IRFak") + mmapID;
        Logger2.INSTANCE.e(AppUtils.unscramble("MMKV"), text);
        // Both error callbacks log the mmapID and return OnErrorRecover for every ID.
        return rjW.fg.OnErrorRecover;
    }

    @Override
    public final rjW.fg bD(String mmapID) {
        String text = AppUtils.unscramble("oVLhranigopMerIFEml,MrKmtn :eD") + mmapID;
        Logger2.INSTANCE.e(AppUtils.unscramble("MMKV"), text);
        return rjW.fg.OnErrorRecover;
    }
}
