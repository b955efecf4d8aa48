/*
 * Decodes wire integers into RoomType constants by passing each number to
 * RoomType.Lookup.fromValue. That lookup decides which numbers are valid and what is returned for
 * unknown ones.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LiveEnumWithDefaultAdapter extends EnumAdapter {
    public LiveEnumWithDefaultAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        RoomType.Companion.getClass();
        return RoomType.Lookup.fromValue(value);
    }
}
