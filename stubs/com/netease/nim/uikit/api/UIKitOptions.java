package com.netease.nim.uikit.api;

/**
 * Stand-in for the IM SDK's UI kit settings (the UI kit is not served): the cache folder, the
 * bubble backgrounds and text colours of received (left) and sent (right) messages, and whether
 * stickers are loaded.
 */
public class UIKitOptions {
    public String appCacheDir;
    public int messageLeftBackground;
    public int messageRightBackground;
    public int messageLeftTxtColor = android.R.color.black;
    public int messageRightTxtColor = android.R.color.white;
    public boolean loadSticker = true;
}
