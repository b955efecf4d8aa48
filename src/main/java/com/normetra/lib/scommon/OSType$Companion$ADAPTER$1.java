/*
 * Wire enum adapter for OSType; decoding an integer is left entirely to
 * OSType.Companion.fromValue, whose result is returned as is.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class OSType$Companion$ADAPTER$1 extends EnumAdapter<OSType> {
    public OSType$Companion$ADAPTER$1(KClass<OSType> kClass, Syntax syntax, OSType oSType) {
        super(kClass, syntax, oSType);
    }

    @Override
    public OSType fromValue(int value) {
        return OSType.Companion.fromValue(value);
    }
}
