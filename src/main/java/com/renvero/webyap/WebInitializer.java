package com.renvero.webyap;

import android.content.Context;

import chj.de;

import java.util.List;

import app.payment.SdkManager;

import rCY.qI;

import rFU.uz;

import app.util3.AppUtils;

import yap.registry.WebTranRegistration;

public final class WebInitializer implements de {
    @Override
    public final List<Class<? extends de<?>>> dependencies() {
        return uz.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new WebTranRegistration());
        return qI.y;
    }
}
