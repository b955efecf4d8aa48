/*
 * Small static helpers that append text to a caller-supplied StringBuilder, log a built message,
 * inflate a layout using a view's context, or compute a product plus two addends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;


import util.AppUtils;

import com.normetra.lib.images.InflaterProvider;

import io.agora.base.internal.Logging;


/**
 * Static helpers
 */
public final class ExtractorHelper {

    /**
     * The caller's builder is changed in place, so reusing it across calls keeps the earlier text
     * in front.
     */
    public static void logError(String string, StringBuilder sb, Exception e, String string2) {
        sb.append(AppUtils.unscramble(string));
        sb.append(e.getMessage());
        Logging.e(string2, sb.toString());
    }

    public static View inflateLayout(ViewGroup viewGroup, int resourceId, ViewGroup root, boolean attachToRoot) {
        return InflaterProvider.from(viewGroup.getContext()).inflate(resourceId, root, attachToRoot);
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Example: multiplyAdd(2, 3, 4, 5) returns 2*3 + 4 + 5 = 15.
     */
    public static int multiplyAdd(int multiplier, int base, int offset, int scale) {
        return (multiplier * base) + offset + scale;
    }
}
