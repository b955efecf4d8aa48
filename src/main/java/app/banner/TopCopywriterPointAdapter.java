/*
 * Decodes the TopCopywriterPoint enum for Wire. fromValue maps 0 to NONE and 1 to INTIMACY_DETAIL,
 * and returns null for any other integer, which Wire's EnumAdapter treats as an unknown constant.
 */
package app.banner;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class TopCopywriterPointAdapter extends EnumAdapter {
    public TopCopywriterPointAdapter(kotlin.reflect.KClass type, Syntax syntax, WireEnum constant) {
        super(type, syntax, constant);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return switch (value) {
            case 0 -> TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE;
            case 1 -> TopCopywriterPoint.TOP_COPYWRITER_POINT_INTIMACY_DETAIL;
            default -> null;
        };
    }
}
