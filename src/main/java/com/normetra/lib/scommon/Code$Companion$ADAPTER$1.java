/*
 * Wire enum adapter for Code; fromValue hands the wire integer straight to
 * Code.Companion.fromValue and returns its result.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class Code$Companion$ADAPTER$1 extends EnumAdapter<Code> {
    public Code$Companion$ADAPTER$1(KClass<Code> kClass, Syntax syntax, Code code) {
        super(kClass, syntax, code);
    }

    @Override
    public Code fromValue(int value) {
        return Code.Companion.fromValue(value);
    }
}
