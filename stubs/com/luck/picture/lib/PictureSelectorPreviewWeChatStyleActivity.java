package com.luck.picture.lib;

/**
 * Stand-in for PictureSelector's preview of the picked items in its other look (the picker library is
 * not served): the same screen as PicturePreviewActivity.
 */
public class PictureSelectorPreviewWeChatStyleActivity extends PicturePreviewActivity {
}
