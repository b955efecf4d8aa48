package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import app.util3.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Stand-in for PictureSelector's preview of the picked items (the picker library is not served): it
 * shows the item at the given position of the list it is handed, an image in an ImageView or a video
 * in a VideoView, above a confirm button. Confirm hands the list back (RESULT_OK, under the key it came
 * in); back closes with RESULT_CANCELED. The extras' keys are those that the picker's grid
 * (picture.listener.ItemClickListener) puts.
 */
public class PicturePreviewActivity extends Activity {
    public static final String SELECT_LIST = AppUtils.unscramble("steiceLtls");
    public static final String POSITION = AppUtils.unscramble("piistnoo");

    /** The items handed to this screen. */
    protected ArrayList<LocalMedia> media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = handed();
        int position = getIntent().getIntExtra(POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (media != null && position >= 0 && position < media.size()) {
            root.addView(show(media.get(position)),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECT_LIST, media));
            finish();
        });
        root.addView(confirm);
        setContentView(root);
    }

    /** The items this screen shows and hands back. */
    protected ArrayList<LocalMedia> handed() {
        return getIntent().getParcelableArrayListExtra(SELECT_LIST);
    }

    /** A view of one item: path holds its content uri or its file's path. */
    private View show(LocalMedia item) {
        Uri uri = Uri.parse(item.getPath());
        String mimeType = item.getMimeType();
        if (mimeType != null && mimeType.startsWith("video")) {
            VideoView video = new VideoView(this);
            video.setVideoURI(uri);
            video.start();
            return video;
        }
        ImageView image = new ImageView(this);
        image.setImageURI(uri);
        return image;
    }
}
