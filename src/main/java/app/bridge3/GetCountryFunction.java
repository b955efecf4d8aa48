/*
 * Implements a JavaScript bridge command that returns a JSON-like text built from two settings
 * values and the locale of the user profile service. The request map and the continuation passed
 * to execute are not read. The text goes back through ResponseUtil.success with a null second
 * argument.
 */
package app.bridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.compose.ChatUtils;
import app.bridge4.UserProfile;
import app.diagnostics.Settings2;
import app.json4.ResponseUtil;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import kotlin.coroutines.Continuation;

import script.JsCommand;

import app.text.StringFieldAppender;

import java.util.Map;

public final class GetCountryFunction implements JsCommand {

    private static final String FUNC_NAME = "getCountry";
    public static final Companion Companion = new Companion();

    /**
     * The command name is unscrambled again on every call.
     */
    @NonNull @Override public String name() {
        return AppUtils.unscramble("guetoCnytr");
    }

    @Nullable @Override public Object execute(@NonNull final Map<String, ? extends Object> data
            , @NonNull final Continuation<? super JsResponseBody> continuation) {
        Logger2.log(AppUtils.unscramble("JdlkgbrlicaCaBes"), AppUtils.unscramble("guetoCnytr"));
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("{nsoeu:ir\"ct\""));
        StringFieldAppender.appendField(sb, Settings2.primaryValue, ",g\"n:aalue\"g");
        // The text is concatenated in a fixed order: opening fragment, primaryValue through
        // appendField, secondaryValue, a separator, the locale, then the closing fragment. No JSON
        // library is involved, so each value is inserted exactly as it stands.
        String result = sb.append(Settings2.secondaryValue).append(AppUtils.unscramble(",\"ocu\"\":")).append(ChatUtils.getJointService(
                UserProfile.class)
                .getLocale()).append(AppUtils.unscramble("\"}")).toString();
        return ResponseUtil.success(
                result, null);
    }

    public static final class Companion {
    }
}
