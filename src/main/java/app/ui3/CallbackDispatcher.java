package app.ui3;

import app.adapter.BaseAdapter;
import app.module.main.feature.ui.pages.GameListActivity;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import content.FriendResponse;
import app.splash.DispatchRunnable;
import app.dranotix.PhotoWallFilter;
import app.game.actions.GameTabFragment;
import app.job.runner.JobSpec2;
import preview.PreviewAdapter;
import callbacks.ResultCallback;
import app.task4.TaskStep;
import app.util3.AppUtils;
import app.util3.Logger2;
import work.JobGroup;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One object serves several callback interfaces; each callback casts target to the type it
 * expects, so an instance must be built with the target matching the callback it is registered
 * for.
 */
public final class CallbackDispatcher implements BaseAdapter.OnItemClickListener, SynchronizationGuard.CriticalSection,
        CacheWriter.ProgressListener, SwipeRefreshLayout.OnRefreshListener, TaskStep, ResultCallback {
    /**
     * Only onItemClick reads type: 0 for the game list, anything else for the photo wall filter.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        GameTabFragment gameTabFragment = (GameTabFragment) this.target;
        int initialIndex = GameTabFragment.initialIndex;
        // Every header effect is stopped before the content reloads, so no animation keeps playing
        // over refreshed data.
        Iterator it = ((FriendResponse) gameTabFragment.headerAdapter.getValue()).items.iterator();
        while (it.hasNext()) {
            try {
                AnimEffectView animEffectView = (AnimEffectView) it.next();
                animEffectView.stopCurrent();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("xolgs-h"));
                // the remaining effects are skipped after the first failure
                break;
            }
        }
        // The reload runs even when stopping an effect failed, because the loop only breaks and
        // never returns.
        gameTabFragment.loadContent();
    }

    @Override
    public final void onResult(List list, boolean z) {
        PicturePreviewActivity picturePreviewActivity = (PicturePreviewActivity) this.target;
        int index = PicturePreviewActivity.NH;
        // Results that arrive after the activity started finishing are dropped entirely, including
        // the flag update.
        if (!picturePreviewActivity.isFinishing()) {
            picturePreviewActivity.mJ = z;
            if (z) {
                boolean z2 = false;
                // New media is appended only when the list is non-empty and an adapter exists; z2
                // records whether that happened.
                if (list.size() > 0) {
                    PreviewAdapter previewAdapter = picturePreviewActivity.BB;
                    if (previewAdapter != null) {
                        z2 = true;
                        List<LocalMedia> list2 = previewAdapter.items;
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                        }
                        list2.addAll(list);
                        picturePreviewActivity.BB.notifyDataSetChanged();
                    }
                }
                // XX runs when z is true but nothing was appended, either because the list was
                // empty or because there was no adapter.
                if (!z2) {
                    picturePreviewActivity.XX();
                }
            }
        }
    }

    @Override
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        switch (this.type) {
            case 0: {
                GameListActivity gameListActivity = (GameListActivity) this.target;
                int defaultIndex = GameListActivity.DEFAULT_INDEX;
                // The selection is stored and redrawn first, so the delayed runnable sees the new
                // index.
                gameListActivity.getAdapter().selectedIndex = i;
                gameListActivity.getAdapter().notifyDataSetChanged();
                View listView = gameListActivity.listView;
                if (listView != null) {
                    // The 100 ms post is skipped when listView is null, so nothing runs after the
                    // click in that case.
                    listView.postDelayed(new DispatchRunnable(gameListActivity, 1), 100L);
                }
                return;
            }
            default: {
                PhotoWallFilter photoWallFilter = (PhotoWallFilter) this.target;
                String str = PhotoWallFilter.savedTypeKey;
                // Filter group 3 is applied with the clicked position.
                photoWallFilter.selectFilter(3, i);
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        return Uploader.hW((Uploader) this.target);
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.y((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override
    public final void run() {
        ((JobGroup) (JobSpec2) this.target).cancel();
    }
}
