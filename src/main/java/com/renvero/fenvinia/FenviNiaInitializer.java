package com.renvero.fenvinia;

import android.content.Context;

import chj.de;

import fenvinia.FenviNiaListener;

import java.util.List;

import app.payment.SdkManager;

import rCY.qI;

import rFU.uz;

import app.util3.AppUtils;

public final class FenviNiaInitializer implements de {
    @Override
    public final List<Class<? extends de<?>>> dependencies() {
        return uz.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new FenviNiaListener());
        return qI.y;
    }
}
