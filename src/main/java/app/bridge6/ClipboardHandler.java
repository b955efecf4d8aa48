/*
 * Serves one bridge command that reads the text of the primary system clipboard and returns it to
 * the caller as a result map. handle gets the system service and takes the first clip item's text.
 * It wraps that text in a nested data map, next to a code of 1, the current time and a message.
 * Any exception instead gives code 20001, the exception's message and empty data. The map is built
 * before handle returns, so the continuation is never used.
 */
package app.bridge6;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.game.loader.LogFacade;
import app.util3.AppUtils;

import java.util.Map;


/**
 * Reads the current system clipboard text for the game.
 */
public final class ClipboardHandler implements BridgeCommand {

    public final Context context;
    public final String tag;

    /**
     * The tag is the simple class name; handle uses it only as the log tag.
     */
    public ClipboardHandler(Context context) {
        this.context = context;
        this.tag = ClipboardHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        // The command name is unscrambled again on every call and is not cached.
        return AppUtils.unscramble("girldbCtpaeo");
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        try {
            // A service of another type throws ClassCastException at the cast, and a null service
            // throws NullPointerException at getPrimaryClip; the catch turns both into the 20001
            // map.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                    AppUtils.unscramble("coidrlbap"));
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first clip item is read. No clip, a clip with no items, or a first item
            // with no text gives the unscrambled empty value.
            String content = (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null)
                    ? clip.getItemAt(0).getText().toString()
                    : AppUtils.unscramble("");
            // The text is one level down, inside the data map, not at the top level of the result.
            Map<String, String> data = kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>(AppUtils.unscramble("text"), content));
            return kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>(AppUtils.unscramble("code"), 1),
                    new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                    new kotlin.Pair<>(AppUtils.unscramble("mgs"), AppUtils.unscramble("")),
                    new kotlin.Pair<>(AppUtils.unscramble("data"), data)
            );
        } catch (Exception e) {
            return kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>(AppUtils.unscramble("code"), 20001),
                    new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                    new kotlin.Pair<>(AppUtils.unscramble("mgs"), e.getMessage()),
                    new kotlin.Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())
            );
        }
    }
}
