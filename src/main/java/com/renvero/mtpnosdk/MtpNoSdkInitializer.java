package com.renvero.mtpnosdk;

import android.content.Context;

import chj.de;

import java.util.List;

import app.mtp.config.MtpTypeRegistrar;

import app.payment.SdkManager;

import rCY.qI;

import rFU.uz;

import app.util3.AppUtils;

public final class MtpNoSdkInitializer implements de {
    @Override
    public final List<Class<? extends de<?>>> dependencies() {
        return uz.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        AppUtils.unscramble("cxetnto");
        SdkManager.register(new MtpTypeRegistrar());
        return qI.y;
    }
}
