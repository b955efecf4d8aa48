/*
 * Writes debug logs for an animation effect's download. onStart logs a fixed message under an
 * unscrambled tag. onDownloaded hands the success flag, a fresh StringBuilder, a message and that
 * same tag to FieldAppender.append.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.camera.dispatch.FieldAppender;

public final class EffectViewLogListener implements AnimEffectView.DownloadListener {

    @Override
    public final void onStart() {
        Logger2.INSTANCE.d(AppUtils.unscramble("dflHreypfeqPeaEle-trc"), AppUtils.unscramble("AfVorEiSittf mncntewae"));
    }

    @Override
    public final void onDownloaded(boolean success) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("dflHreypfeqPeaEle-trc");
        FieldAppender.append("AfVop c=feoecitCisensnwtmme seicluES", new StringBuilder(), success, tag);
    }
}
