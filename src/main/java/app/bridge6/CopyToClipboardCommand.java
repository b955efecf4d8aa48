/*
 * Bridge command that copies a string from the request map onto the Android primary clipboard.
 * handle logs the request, reads one value, and either places it as a plain-text clip or replies
 * with an error map holding code 20001, a timestamp, a message and an empty data map. A successful
 * copy returns null, not a map.
 */
package app.bridge6;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.anchor.util.AnchorConfigHelper;
import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.util3.AppUtils;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import java.util.Map;

// 复制到剪贴板命令
public final class CopyToClipboardCommand implements BridgeCommand {

    public final String tag;
    public final Context context;

    public CopyToClipboardCommand(Context context) {
        this.context = context;
        this.tag = CopyToClipboardCommand.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("sirldbCtpaeo");
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation) {
        LogFacade log = LogFacade.instance;
        String tag = this.tag;
        String message = GlideOptionsFactory.concatMap("bf987", map);
        log.d(tag, message);

        Map result = null;
        try {
            Object rawText = map != null ? map.get(AppUtils.unscramble("text")) : null;
            // A null map, a missing key or a value that is not a String all leave text null and
            // lead to the error reply below.
            String text = rawText instanceof String ? (String) rawText : null;

            if (text == null) {
                result = MapsKt.mapOf(new Pair[]{new Pair(AppUtils.unscramble("code"), new Integer(20001)), new Pair(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())), new Pair(AppUtils.unscramble("mgs"), AnchorConfigHelper.quoteTag(AppUtils.unscramble("text"))), new Pair(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())});
                return result;
            } else {
                // The cast assumes the service is a ClipboardManager; any exception from here,
                // including one from a null service, lands in the catch, and its message becomes
                // the reply's message.
                ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(AppUtils.unscramble("coidrlbap"));
                ClipData clip = ClipData.newPlainText(AppUtils.unscramble("Cdt pxeoeTi"), text);
                clipboard.setPrimaryClip(clip);
                // result is still null here, so the caller gets no map on success.
                return result;
            }
        } catch (Exception ex) {
            return MapsKt.mapOf(new Pair[]{new Pair(AppUtils.unscramble("code"), new Integer(20001)), new Pair(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())), new Pair(AppUtils.unscramble("mgs"), ex.getMessage()), new Pair(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())});
        }
    }
}
