/*
 * Wire enum adapter for Gender; decoding an integer is left entirely to
 * Gender.Companion.fromValue, whose result is returned as is.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class Gender$Companion$ADAPTER$1 extends EnumAdapter<Gender> {
    public Gender$Companion$ADAPTER$1(KClass<Gender> kClass, Syntax syntax, Gender gender) {
        super(kClass, syntax, gender);
    }

    @Override
    public Gender fromValue(int value) {
        return Gender.Companion.fromValue(value);
    }
}
