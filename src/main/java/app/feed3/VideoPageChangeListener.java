/*
 * Keeps VideoFeedActivity's paging state in step with its ViewPager2 by writing fields on the
 * activity that other callbacks read. Scroll-state changes track whether the user is dragging and
 * apply a deferred adapter refresh once the pager is idle. Scroll callbacks start the next data
 * load when the user drags past the last page. Page selection records the current index, entity
 * and user id, preloads the following video, and shows or hides loading from the same stored flag
 * that MultiTask kind 0 sets.
 */
package app.feed3;

import app.home.live.video.feed.VideoFeedActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.live.content.VideoPagerAdapter;

import app.storage.KvStore;

import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

public final class VideoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final VideoFeedActivity activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        // ViewPager2 reports 1 for dragging, 2 for settling and 0 for idle, so hasScrolled is true
        // only during an active drag.
        this.activity.hasScrolled = i == 1;
        // A refresh requested during movement waits until the pager is idle. The flag is cleared
        // even when notifyDataSetChanged throws, because that exception is swallowed.
        if (this.activity.pendingRefresh && i == 0) {
            try {
                this.activity.adapter.notifyDataSetChanged();
            } catch (Exception exception) {
            }
            this.activity.pendingRefresh = false;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        VideoFeedActivity videoFeedActivity = this.activity;
        // Loads more only while dragging on the last page at zero pixel offset, that is, when
        // pulling past the end. isDataLoaded clears first, so repeated callbacks cause one load.
        if (videoFeedActivity.isPlaying && videoFeedActivity.hasScrolled && i2 == 0 && videoFeedActivity.isDataLoaded) {
            videoFeedActivity.isDataLoaded = false;
            videoFeedActivity.getData();
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        VideoFeedActivity videoFeedActivity = this.activity;
        videoFeedActivity.currentIndex = i;
        ViewPager2 viewPager = videoFeedActivity.viewPager;
        RecoVideoEntity entity = null;
        RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
        // isPlaying marks the last page: with 5 items only position 4 sets it. With no adapter the
        // last index is -1, so no position matches.
        videoFeedActivity.isPlaying = i == (pagerAdapter != null ? pagerAdapter.getItemCount() : 0) - 1;
        VideoPagerAdapter videoAdapter = videoFeedActivity.adapter;
        // Positions beyond the adapter's item list leave entity null. A null entity or uid then
        // falls back to a fixed default user id.
        if (i <= videoAdapter.items.size() - 1) {
            entity = videoAdapter.items.get(i);
        }
        videoFeedActivity.initialVideo = entity;
        String uid;
        if (entity == null || (uid = entity.getUid()) == null) {
            uid = AppUtils.unscramble("");
        }
        videoFeedActivity.userId = uid;
        VideoFeedActivity.preloadNextVideo(videoFeedActivity, i);
        String key = AppUtils.unscramble("hhigawoe_us_odedi_vs");
        Boolean defaultValue = Boolean.FALSE;
        if (KvStore.getBooleanOrDefault(key, defaultValue)) {
            videoFeedActivity.hideLoading();
        } else {
            videoFeedActivity.showLoading();
        }
    }

    public VideoPageChangeListener(VideoFeedActivity activity) {
        this.activity = activity;
    }
}
