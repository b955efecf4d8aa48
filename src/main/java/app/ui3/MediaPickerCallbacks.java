package app.ui3;

import app.adapter.BaseAdapter;
import app.dialog6.qI;
import app.home.live.ui.pages.tabs.SearchActivity;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.support.CommonHelpers;

import android.content.Context;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.cache.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// One class serves three callbacks; each reads the two captured references it needs.
public final class MediaPickerCallbacks implements BaseAdapter.OnItemClickListener, CallbackToFutureAdapter.Resolver, f.a {

    public final Object first;
    public final Object second;

    public MediaPickerCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position) {
        // In this callback, both captured references are SearchActivity instances.
        SearchActivity self = (SearchActivity) first;
        SearchActivity activity = (SearchActivity) second;
        String tag = SearchActivity.TAG;
        Object item = adapter.getItem(position);
        // Items that are not ContentData are ignored.
        if (item instanceof ContentData) {
            ContentData media = (ContentData) item;
            if (media.isFooter()) {
                // The footer entry opens the gallery to pick one image, compressed at quality 30
                // and cropped to a 3:4 ratio.
                qI.Request builder = new qI(self).bD(1);
                builder.bD();
                PictureSelectionConfig config = builder.y;
                config.selectionMode = 1;
                // Free-style crop is on only when CommonHelpers.isInterviewee() returns false.
                config.freeStyleCropEnabled = !CommonHelpers.isInterviewee();
                config.isGif = false;
                config.isCompress = true;
                config.compressQuality = 30;
                builder.ct(3, 4);
                config.rotateEnabled = false;
                builder.aZ(true);
                config.enableCrop = true;
                builder.ab(new MediaSelectionListener(self));
                return;
            }
            int initialPosition = PreviewActivity.INITIAL_POSITION;
            // The preview holds just this one item and opens at index 0.
            List previewList = kotlin.collections.CollectionsKt.listOf(new PreviewMediaData[]{media.toPreviewMediaData()});
            PreviewActivity.Launcher.start(activity, 0, previewList, false,
                null, null, false, null, 504);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // In this callback, first is a P1.s2 instance and second is a Context. Other types throw
        // ClassCastException.
        P1.s2 instance = (P1.s2) first;
        Context context = (Context) second;
        Object lock = P1.s2.nc;
        // Registration of both callbacks happens while holding the shared lock P1.s2.nc.
        synchronized (lock) {
            UD.aZ_2 futureRef = UD.aZ_2.y(P1.s2.lN);
            UD.iu.y(
                UD.iu.gK(futureRef, new P1.lf(instance, context), Qu.Qu_2.sh()),
                new P1.n7_2(instance, completer),
                Qu.Qu_2.sh());
        }
        // The returned string only labels the future, as CallbackToFutureAdapter.Resolver uses it.
        return "CameraX-initialize";
    }

    @Override
    public Object transform(Object message) {
        // In this callback, first must be a Set and second an ArrayList.
        return c_2.ct((Set) first, (ArrayList) second, (IMMessage) message);
    }
}
