/*
 * Exposes one native method, opb, through a singleton whose class loads the native library as soon
 * as it is initialized.
 */
package com.melvinor.patch;

import app.util3.AppUtils;

/**
 * 补丁工具类.
 * <p>
 * 通过本地动态库提供原生方法.
 */
public final class PatchUtils {

    public final native int opb(String srcApkPath, String patchPath, String dexPath);

    static {
        // This static block runs before INSTANCE is assigned, so the library is loaded before any
        // call through INSTANCE can reach opb.
        System.loadLibrary(AppUtils.unscramble("kzza"));
    }

    /**
     * 单例实例.
     */
    public static final PatchUtils INSTANCE = new PatchUtils();

    /**
     * 构造函数.
     */
    private PatchUtils() {}
}
