package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for PictureSelector's preview of the picked items (the picker library is not served): it shows
 * nothing, and closes at once, handing the extras it was started with back unchanged.
 */
public class PicturePreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
