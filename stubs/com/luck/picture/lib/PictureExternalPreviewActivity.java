package com.luck.picture.lib;

/**
 * Stand-in for PictureSelector's preview of pictures given from outside (the picker library is not
 * served): the same screen as PicturePreviewActivity. zh is the library's static value that the app's
 * handlers read and drop; fg is the library's holder of the screen, whose this$0 the app's handlers
 * close.
 */
public class PictureExternalPreviewActivity extends PicturePreviewActivity {
    public static int zh;

    public static final class fg {
        public final PictureExternalPreviewActivity this$0;

        public fg(PictureExternalPreviewActivity activity) {
            this.this$0 = activity;
        }
    }
}
