/*
 * Base class for the push channel of one type. isLocalSupport is a final gate that subclasses
 * cannot change. It runs four checks in order: registration through MixPushManager, SDK presence,
 * framework support and manifest configuration. It stops at the first check that fails or throws
 * and logs the type. Subclasses supply the last three checks.
 */
package com.netease.nimlib.mixpush.platform;

import android.content.Context;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.MixPushManager;

import app.util3.AppUtils;

/**
 * 每一个push注册渠道都会有对应的实现类
 */
public abstract class PushChannel {
    /**
     * push注册的类型
     */
    protected final int pushType;

    /**
     * The type is fixed for the object's lifetime; isPushRegister and every log line use it.
     */
    public PushChannel(int pushType) {
        this.pushType = pushType;
    }

    /**
     * 本地是否支持该类型：检测是否注册、SDK是否存在、框架是否支持以及manifest中是否做了配置
     *
     * @param context 上下文
     * @return 是否支持, true:支持，false:不支持
     */
    public final boolean isLocalSupport(Context context) {

        // Registration is checked first and outside any try block, so an exception thrown from
        // here reaches the caller instead of being logged.
        if (!isPushRegister()) {
            Logger.logMixPush(AppUtils.unscramble("nsgrteui ypsuoehh, pr=p eTt") + pushType);
            return false;
        }

        // Each later check has its own try block, so a throw in any single check counts as
        // unsupported and is logged together with the exception.
        try {
            if (!isPushSDKFinder()) {
                Logger.logMixPush(AppUtils.unscramble("pSoupys oueDftut hnp =,nKdT h") + pushType);
                return false;
            }
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("pSoe,h=Dnotu rusu edTKpfprry  h") + pushType + AppUtils.unscramble(",p cne oi=xte") + t);
            return false;
        }

        try {
            if (!isFrameWorkSupport(context)) {
                Logger.logMixPush(AppUtils.unscramble("fwnutteeopppo ,yrphmo=tTsau r rk") + pushType);
                return false;
            }
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("fwsrrpyakoot=rt,po umph re preurTe") + pushType + AppUtils.unscramble(",p cne oi=xte") + t);
            return false;
        }

        try {
            if (!isManifestConfig(context)) {
                Logger.logMixPush(AppUtils.unscramble("meo v,h=sftdTnco ptnpaiii ygeln atfu") + pushType);
                return false;
            }
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("meo rtefnrppsi,ytehir=fTgnu aco ") + pushType + AppUtils.unscramble(",p cne oi=xte") + t);
            return false;
        }
        return true;
    }

    /**
     * 厂商推送的SDK是否 用户正确的选择
     */
    public boolean isPushRegister() {
        // Subclasses may override this; by default it asks MixPushManager whether this type was
        // made available.
        return MixPushManager.isPusherAvailable(pushType);
    }

    /**
     * 厂商推送的SDK是否都已存在
     */
    public abstract boolean isPushSDKFinder();

    /**
     * 厂商推送的是否在框架里面配置
     */
    public abstract boolean isFrameWorkSupport(Context context);

    /**
     * 是否在androidmanifest文件里面配置
     */
    public abstract boolean isManifestConfig(Context context);

}
