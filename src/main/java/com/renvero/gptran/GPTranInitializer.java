/*
 * Registers a GPlayConfig with SdkManager when androidx.startup runs this initializer, and returns
 * Unit.INSTANCE from create.
 */
package com.renvero.gptran;

import android.content.Context;

import androidx.startup.Initializer;

import pay.gplay.config.GPlayConfig;

import java.util.List;

import app.payment.SdkManager;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util3.AppUtils;

public final class GPTranInitializer implements Initializer {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new GPlayConfig());
        return Unit.INSTANCE;
    }
}
