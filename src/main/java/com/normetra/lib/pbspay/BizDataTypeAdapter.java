/*
 * Wire enum adapter that turns a wire integer into a BizData.BizDataType constant: 0, 10 and 20
 * give NONE, JSON and PROTOBUF, and any other value gives null.
 */
package com.normetra.lib.pbspay;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class BizDataTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        BizData.BizDataType.Companion.getClass();
        if (i == 0) {
            return BizData.BizDataType.BIZ_DATA_TYPE_NONE;
        }
        if (i == 10) {
            return BizData.BizDataType.BIZ_DATA_TYPE_JSON;
        }
        // Values between the known codes, such as 5 or 15, fall through to null rather than to a
        // nearby constant.
        if (i != 20) {
            return null;
        }
        return BizData.BizDataType.BIZ_DATA_TYPE_PROTOBUF;
    }

    public BizDataTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum bizDataType) {
        super(kClassRef, syntax, bizDataType);
    }
}
