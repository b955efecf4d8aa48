/*
 * Registers a MtpTypeRegistrar with SdkManager when androidx.startup runs this initializer, and
 * returns Unit.INSTANCE from create.
 */
package com.renvero.mtpnosdk;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import app.mtp.config.MtpTypeRegistrar;

import app.payment.SdkManager;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util3.AppUtils;

public final class MtpNoSdkInitializer implements Initializer {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new MtpTypeRegistrar());
        return Unit.INSTANCE;
    }
}
