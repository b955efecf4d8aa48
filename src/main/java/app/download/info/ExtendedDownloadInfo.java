/*
 * Subclass built only through its protected no-arg constructor, which passes null for every base
 * field. Its toString prints two null placeholders, then the base string, and closes with ')'.
 */
package app.download.info;

import app.util3.AppUtils;

public final class ExtendedDownloadInfo extends DownloadInfo {

    @Override
    public final String toString() {
        return app.coroutine.BooleanAppender.appendAndFinish(new StringBuilder().append(AppUtils.unscramble("Bkmk'Ptysata=(aeKTrsa")).append((String) null).append(AppUtils.unscramble("'eF=clcihstBe k,")).append((Object) null).append(AppUtils.unscramble(",eP=Traasmksaba ")), super.toString(), ')');
    }

    protected ExtendedDownloadInfo() {
        super(null, null, null, null, null);
    }
}
