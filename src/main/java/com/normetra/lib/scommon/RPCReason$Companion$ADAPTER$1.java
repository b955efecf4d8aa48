/*
 * Wire enum adapter for RPCReason; fromValue passes the wire integer to
 * RPCReason.Companion.fromValue and returns whatever that gives back.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class RPCReason$Companion$ADAPTER$1 extends EnumAdapter<RPCReason> {
    public RPCReason$Companion$ADAPTER$1(KClass<RPCReason> kClass, Syntax syntax, RPCReason rPCReason) {
        super(kClass, syntax, rPCReason);
    }

    @Override
    public RPCReason fromValue(int value) {
        return RPCReason.Companion.fromValue(value);
    }
}
