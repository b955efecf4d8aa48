/*
 * Holds four LiveData fields a view can observe (visibility, which starts as false, plus text,
 * text color and background color) and a static helper that turns a color string into an ARGB int.
 * parseColor logs the input through ListJoiner before it parses.
 */
package app.bridge2;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.dispatch.ListJoiner;
import app.util3.AppResources;
import app.util3.AppUtils;

import com.normetra.app.live.R;

public final class ColorViewModel extends ViewModel {
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> text = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

    /**
     * Returns 0 for a null or empty string, the parsed value for a string Color.parseColor accepts
     * (for example "#FF0000"), and the R.color.dpv color for any string it rejects.
     */
    public static int parseColor(String colorString) {
        int parsedColor = 0;
        // Resolved on every call, even when the input is empty and this value goes unused.
        int defaultColor = AppResources.getColorInt(R.color.dpv);
        if (!TextUtils.isEmpty(colorString)) {
            String jsBridgeLabel = AppUtils.unscramble("JegSFnbtaW-reBm");
            ListJoiner.appendAndLog("cSl=rorto", new StringBuilder(), colorString, jsBridgeLabel);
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
