package app.bridge2;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.RG;
import androidx.lifecycle.yJ;

import app.camera.dispatch.ListJoiner;
import app.util3.AppResources;
import app.util3.AppUtils;

import com.normetra.app.live.R;

public final class ColorViewModel extends RG {
    public final yJ<Boolean> visible = new yJ<>(Boolean.FALSE);
    public final yJ<String> text = new yJ<>();
    public final yJ<Integer> textColor = new yJ<>();
    public final yJ<Integer> backgroundColor = new yJ<>();

    /**
     * Null or empty input returns 0, which is fully transparent. Text that Color.parseColor
     * rejects returns the resource default instead, so the two cases give different colors.
     */
    public static int parseColor(String colorString) {
        int parsedColor = 0;
        int defaultColor = AppResources.getColorInt(R.color.dpv);
        if (!TextUtils.isEmpty(colorString)) {
            String jsBridgeLabel = AppUtils.unscramble("JegSFnbtaW-reBm");
            ListJoiner.logWithValue("cSl=rorto", new StringBuilder(), colorString, jsBridgeLabel);
            try {
                parsedColor = Color.parseColor(colorString);
            } catch (Exception ignored) {
                parsedColor = defaultColor; // fallback
            }
        } else {
            parsedColor = 0;
        }
        return parsedColor;
    }
}
