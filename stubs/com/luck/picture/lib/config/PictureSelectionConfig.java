package com.luck.picture.lib.config;

import callbacks.LoadCallback;

/**
 * Stand-in for PictureSelector's selection settings (the picker library is not served). The
 * stand-in picker (PictureSelectorActivity) reads chooseMode and selectionMode; the other values
 * are the callers' wishes that the platform picker has no option for. current is the request
 * being picked and listener the callback that gets its result.
 */
public final class PictureSelectionConfig {
    /** What is picked: 0 images and videos, 1 images, 2 videos, 3 audio. */
    public int chooseMode;
    /** 1 one item, 2 several. */
    public int selectionMode = 2;
    /** The most items one pick may hand back. */
    public int maxSelectNum = 9;
    public boolean isCamera = true;
    public boolean isUseCustomCamera;
    public boolean isCompress;
    public int compressQuality = 80;
    public boolean isGif;
    /** Whether WebP images may be picked. */
    public boolean isWebp = true;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean rotateEnabled;
    public int buttonFeatures;
    public boolean isAndroidQChangeWH;
    public boolean isAndroidQChangeVideoWH;

    public static PictureSelectionConfig current = new PictureSelectionConfig();
    public static LoadCallback listener;
}
