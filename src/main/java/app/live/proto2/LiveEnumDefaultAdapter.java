/*
 * Decodes wire integers into LiveSidebarUseType constants by passing each number to
 * LiveSidebarUseType.Lookup.fromValue. That lookup decides which numbers are accepted and what an
 * unknown one gives.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LiveEnumDefaultAdapter extends EnumAdapter {
    public LiveEnumDefaultAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        LiveSidebarUseType.Companion.getClass();
        return LiveSidebarUseType.Lookup.fromValue(value);
    }
}
