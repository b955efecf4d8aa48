package com.netease.nim.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.netease.nim.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "normetraApk";
    public static final String FLAVOR_APP_TYPE = "normetra";
    public static final String FLAVOR_PUBLISH_TYPE = "apk";
    public static final int ada = 57;
    public static final int amu = 29;
    public static final int apk = 60;
    public static final int bbc = 24;
    public static final int bh = 54;
    public static final int bjl = 41;
    public static final int bjn = 21;
    public static final int bjv = 30;
    public static final int bll = 44;
    public static final int bp = 1;
    public static final int bvc = 33;
    public static final int cha = 45;
    public static final int cle = 19;
    public static final int curFlavor = 59;
    public static final int dm = 3;
    public static final int dmn = 10;
    public static final int drm = 31;
    public static final int drt = 48;
    public static final int ec = 11;
    public static final int erc = 34;
    public static final int fli = 37;
    public static final int fyp = 28;
    public static final int gp = 61;
    public static final int hcb = 7;
    public static final int hcl = 56;
    public static final int hcp = 8;
    public static final int hct = 35;
    public static final int hcv = 26;
    public static final int hns = 27;
    public static final int hu = 0;
    public static final int hv = 43;
    public static final int isq = 52;
    public static final int jbc = 59;
    public static final int jm = 13;
    public static final int jmp = 22;
    public static final int jmu = 46;
    public static final int jva = 42;
    public static final int khy = 53;
    public static final int lm = 2;
    public static final int lmn = 17;
    public static final int lmu = 23;
    public static final int lv = 50;
    public static final int lvr = 51;
    public static final int mii = 58;
    public static final int mj = 4;
    public static final int mjp = 15;
    public static final int mlp = 39;
    public static final int mlt = 16;
    public static final int ms = 6;
    public static final int mtm = 14;
    public static final int pkp = 12;
    public static final int qk = 49;
    public static final int rgh = 47;
    public static final int rst = 40;
    public static final int slm = 38;
    public static final int smt = 9;
    public static final int sn = 5;
    public static final int stv = 36;
    public static final int ucl = 25;
    public static final int vzc = 32;
    public static final int wku = 20;
    public static final int yki = 18;



    public static final String REAL_VERSION_NAME = "V4.6.1-release";



    public static final Boolean GP_VERSION = Boolean.valueOf(BuildConfig.DEBUG);
    public static final Boolean IS_64 = Boolean.valueOf(!BuildConfig.DEBUG);
    public static final Boolean IS_NEW_BUILD = Boolean.valueOf(BuildConfig.IS_64);
    public static final Boolean IS_RELEASE_PKG_NAME = Boolean.valueOf(BuildConfig.IS_NEW_BUILD);
    public static final Boolean IS_SUPPORT_FIREBASE = Boolean.valueOf(BuildConfig.IS_RELEASE_PKG_NAME);
    public static final Boolean IS_USE_ADJUST = Boolean.valueOf(BuildConfig.GP_VERSION);
    public static final Boolean IS_USE_KOCHAVA = Boolean.valueOf(BuildConfig.IS_USE_ADJUST);
    public static final String APP_CHANNEL_TYPE = "";
}
