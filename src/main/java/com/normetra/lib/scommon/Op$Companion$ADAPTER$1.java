/*
 * Wire enum adapter for Op; fromValue passes the wire integer to Op.Companion.fromValue and
 * returns its result.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class Op$Companion$ADAPTER$1 extends EnumAdapter<Op> {
    public Op$Companion$ADAPTER$1(KClass<Op> kClass, Syntax syntax, Op op) {
        super(kClass, syntax, op);
    }

    @Override
    public Op fromValue(int value) {
        return Op.Companion.fromValue(value);
    }
}
