package com.luck.picture.lib;

import app.util3.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Stand-in for PictureSelector's video player (the picker library is not served): the preview screen
 * of PicturePreviewActivity for the one video it is handed (under the key that the picker's grid puts
 * it); confirm hands it back in a list.
 */
public class PictureVideoPlayActivity extends PicturePreviewActivity {
    public static final String MEDIA = AppUtils.unscramble("mKidayee");

    @Override
    protected ArrayList<LocalMedia> handed() {
        LocalMedia video = getIntent().getParcelableExtra(MEDIA);
        ArrayList<LocalMedia> media = new ArrayList<>();
        if (video != null) {
            media.add(video);
        }
        return media;
    }
}
