/*
 * Wire enum adapter for MomentRecordContentType: 0 is NONE, 1 is VIDEO and 2 is IMAGE_GALLERY.
 */
package moment;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class MomentRecordContentTypeAdapter
    extends EnumAdapter {
    public MomentRecordContentTypeAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum momentRecordContentType) {
        super(kClass, Syntax, momentRecordContentType);
    }

    @Override
    public final WireEnum fromValue(int value) {
        MomentRecordContentType.Companion.getClass();
        if (value == 0) {
            return MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE;
        } else if (value == 1) {
            return MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_VIDEO;
        } else {
            // Any other value, for example -1, yields null, which EnumAdapter.decode reports as an
            // unknown constant.
            if (value != 2)
                return null;
            else return MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_IMAGE_GALLERY;
        }
    }
}
