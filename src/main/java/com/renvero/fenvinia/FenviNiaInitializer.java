/*
 * Registers a FenviNiaListener with SdkManager when androidx.startup runs this initializer, and
 * returns Unit.INSTANCE from create.
 */
package com.renvero.fenvinia;

import android.content.Context;

import androidx.startup.Initializer;

import fenvinia.FenviNiaListener;

import java.util.List;

import app.payment.SdkManager;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util3.AppUtils;

public final class FenviNiaInitializer implements Initializer {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new FenviNiaListener());
        return Unit.INSTANCE;
    }
}
