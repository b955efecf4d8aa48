/*
 * Wire enum adapter for ContentType; the constructor forwards type, syntax and identity value to
 * EnumAdapter, and fromValue delegates to ContentType.Companion.fromValue.
 */
package com.normetra.lib.scommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class ContentType$Companion$ADAPTER$1 extends EnumAdapter<ContentType> {
    public ContentType$Companion$ADAPTER$1(KClass<ContentType> kClass, Syntax syntax, ContentType contentType) {
        super(kClass, syntax, contentType);
    }

    @Override
    public ContentType fromValue(int value) {
        return ContentType.Companion.fromValue(value);
    }
}
