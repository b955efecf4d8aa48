/*
 * Wire enum adapter for NotifyScene; the constructor forwards type, syntax and identity value to
 * EnumAdapter, and fromValue delegates to NotifyScene.Companion.fromValue.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class NotifyScene$Companion$ADAPTER$1 extends EnumAdapter<NotifyScene> {
    public NotifyScene$Companion$ADAPTER$1(KClass<NotifyScene> kClass, Syntax syntax, NotifyScene notifyScene) {
        super(kClass, syntax, notifyScene);
    }

    @Override
    public NotifyScene fromValue(int value) {
        return NotifyScene.Companion.fromValue(value);
    }
}
