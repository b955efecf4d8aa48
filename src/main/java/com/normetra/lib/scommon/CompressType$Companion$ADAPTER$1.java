/*
 * Wire enum adapter for CompressType; the constructor forwards type, syntax and identity value to
 * EnumAdapter, and fromValue delegates to CompressType.Companion.fromValue.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class CompressType$Companion$ADAPTER$1 extends EnumAdapter<CompressType> {
    public CompressType$Companion$ADAPTER$1(KClass<CompressType> kClass, Syntax syntax, CompressType compressType) {
        super(kClass, syntax, compressType);
    }

    @Override
    public CompressType fromValue(int value) {
        return CompressType.Companion.fromValue(value);
    }
}
