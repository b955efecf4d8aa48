package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for PictureSelector's preview of pictures given from outside (the picker library is not
 * served): it shows nothing, and closes at once. zh is the library's static value that the app's
 * handlers read and drop; fg is the library's holder of the screen, whose this$0 the app's handlers
 * close.
 */
public class PictureExternalPreviewActivity extends Activity {
    public static int zh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static final class fg {
        public final PictureExternalPreviewActivity this$0;

        public fg(PictureExternalPreviewActivity activity) {
            this.this$0 = activity;
        }
    }
}
