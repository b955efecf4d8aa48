/*
 * Item click handler for the search screen's media list. It acts only on ContentData items. A
 * footer item opens the image picker configured here, and the picker's result goes to
 * MediaSelectionListener. Any other ContentData item opens PreviewActivity on that single item.
 * Clicks on items of other types do nothing.
 */
package app.ui3;

import app.adapter.BaseAdapter;
import app.dialog6.qI;
import app.home.live.ui.pages.tabs.SearchActivity;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.support.CommonHelpers;

import android.content.Context;
import android.view.View;


import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.util.ArrayList;

// The item click of the search screen; it reads the two captured references it needs.
public final class MediaPickerCallbacks implements BaseAdapter.OnItemClickListener {

    /**
     * Both fields are cast to SearchActivity in onItemClick: first builds the picker and receives
     * its result, and second launches the preview.
     */
    public final Object first;
    public final Object second;

    public MediaPickerCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position) {
        SearchActivity self = (SearchActivity) first;
        SearchActivity activity = (SearchActivity) second;
        String tag = SearchActivity.TAG;
        Object item = adapter.getItem(position);
        if (item instanceof ContentData) {
            ContentData media = (ContentData) item;
            if (media.isFooter()) {
                qI.Request builder = new qI(self).bD(1);
                builder.bD();
                // The picker options are written straight into the builder's
                // PictureSelectionConfig: selection mode 1, no GIFs, compression at quality 30,
                // cropping on and rotation off.
                PictureSelectionConfig config = builder.y;
                config.selectionMode = 1;
                // Free-style cropping is on only when CommonHelpers.isInterviewee() returns false.
                config.freeStyleCropEnabled = !CommonHelpers.isInterviewee();
                config.isGif = false;
                config.isCompress = true;
                config.compressQuality = 30;
                builder.ct(3, 4);
                config.rotateEnabled = false;
                builder.aZ(true);
                config.enableCrop = true;
                // The result listener is the last step of the setup; the return that follows keeps
                // a footer click from also opening the preview.
                builder.ab(new MediaSelectionListener(self));
                return;
            }
            int initialPosition = PreviewActivity.INITIAL_POSITION;
            // The preview gets a one-element list built from this item and starts at index 0.
            ArrayList previewList = kotlin.collections.CollectionsKt.arrayListOf(new PreviewMediaData[]{media.toPreviewMediaData()});
            PreviewActivity.Launcher.start(activity, 0, previewList, false,
                null, null, false, null, 504);
        }
    }
}
