/*
 * Wire enum adapter for RspNotifyType; the constructor forwards type, syntax and identity value to
 * EnumAdapter, and fromValue delegates to RspNotifyType.Companion.fromValue.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class RspNotifyType$Companion$ADAPTER$1 extends EnumAdapter<RspNotifyType> {
    public RspNotifyType$Companion$ADAPTER$1(KClass<RspNotifyType> kClass, Syntax syntax, RspNotifyType rspNotifyType) {
        super(kClass, syntax, rspNotifyType);
    }

    @Override
    public RspNotifyType fromValue(int value) {
        return RspNotifyType.Companion.fromValue(value);
    }
}
