package com.renvero.gptran;

import android.content.Context;

import chj.de;

import pay.gplay.config.GPlayConfig;

import java.util.List;

import app.payment.SdkManager;

import rCY.qI;

import rFU.uz;

import app.util3.AppUtils;

public final class GPTranInitializer implements de {
    @Override
    public final List<Class<? extends de<?>>> dependencies() {
        return uz.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new GPlayConfig());
        return qI.y;
    }
}
