/*
 * Page-change callback that drives playback when the video pager settles on a new page. It records
 * the play index, asks the fragment to play it, logs, and may show the empty hint. With an adapter
 * and a valid index, it then reports the swipe and the exposure and loads the cover image. If the
 * page's view holder is bound, it hands playback from the adapter's current position to the new
 * one by reporting progress, pausing, resetting state and launching PlayVideoCoroutine. It ends by
 * calling setVisibleState(false) when fewer than four items remain.
 */
package app.video.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import apputil.EventFields;
import app.analytics2.EventBuilder;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.image.ImageLoader;
import app.live.content.PlayVideoCoroutine;
import app.live.content.VideoFeedAdapter;
import app.log.Reporter;
import app.log.Logs;
import V2.ErrorDispatcher;
import app.player2.PlayerCallback;
import app.stats.EventReporter;
import app.ui2.ViewHelper;
import app.live.upload.RecoVideoSource;

import java.util.ArrayList;

public final class VideoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RecoVideoTabFragment fragment;

    public VideoPageChangeListener(RecoVideoTabFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);

        RecoVideoTabFragment fragment = this.fragment;
        fragment.setPlayIndex(index);
        fragment.playVideoAt(index);
        // Size of the seen-id set before this page's id is added further down.
        int clipSize = this.fragment.feedViewModel.seenIds.size();
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("VTatamegonrFedbi");
        StringBuilder builder = new StringBuilder();
        V2.ErrorDispatcher.append("oecnedS=egalePt", builder, index, ",eiay Sr=eldza", clipSize);
        ErrorDispatcher.report(builder.append(AppUtils.unscramble(",osrLc D=isevikoc")), this.fragment.isDiscoverLocked(), logger, tag);

        RecoVideoSource feedViewModel = this.fragment.feedViewModel;
        // Once the seen count reaches the view model's page size, a locked discover state shows
        // the empty hint; with a pageSize of 20, the 20th seen id shows it.
        if (feedViewModel.seenIds.size() >= feedViewModel.pageSize) {
            if (fragment.isDiscoverLocked()) {
                ViewHelper.show(fragment.getEmptyHint());
            }
        }

        // Overlays stay on the first page and are hidden for any later page.
        if (index > 0) {
            fragment.hideOverlays();
        }

        VideoFeedAdapter adapter = fragment.getAdapter();
        // A null adapter or an out-of-range index returns here, which also skips the load-more
        // check at the end.
        if (adapter == null) {
            return;
        }
        ArrayList<RecoVideoEntity> entities = adapter.entities;
        if (index < 0 || index >= entities.size()) {
            return;
        }
        RecoVideoEntity item = entities.get(index);
        if (fragment.isResumed()) {
            // currentPosition still holds the previously playing page here because it is updated
            // only further down; an index equal to it takes the second string.
            String direction = AppUtils.unscramble(index > adapter.currentPosition ? "up" : "down");
            EventBuilder event = RecoVideoTabFragment.buildReportParams(item);
            EventFields.putStatus("slcolr", event, AppUtils.unscramble("scuia_tnbo"), "dtrnoicie", direction);

            Logs.Defaults.flush(event, false, 3);
            fragment.reportItemExposure(item);
        }

        ImageView emptyImage = fragment.emptyImage;
        // The new item's cover is loaded into the fragment's emptyImage every time a page is
        // selected.
        ImageLoader.loadImage(emptyImage.getContext(), emptyImage, item.getCoverUrl());

        ViewGroup viewPager = fragment.viewPager;
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child, and that is
        // where the page's holder is looked up.
        View feedView = viewPager.getChildAt(0);
        if (feedView instanceof RecyclerView) {
            RecyclerView.ViewHolder found = ((RecyclerView) feedView).findViewHolderForAdapterPosition(index);
            // A page that is not yet bound has no holder, so the whole playback handoff below is
            // skipped for it.
            if (found != null) {
                String itemId = item.getItemId();
                if (itemId != null) {
                    fragment.feedViewModel.seenIds.add(itemId);
                }

                logger.d(AppUtils.unscramble("xolgs-h"),
                        AppUtils.unscramble("ueo opiePdeu VsVrd=cw tia") + adapter.currentPosition + AppUtils.unscramble(",t=i osoi pn") + index);

                // The item reported is the one at currentPosition, the item that was playing,
                // whichever way the swipe went.
                int oldIndex = adapter.currentPosition;
                // Progress is reported only while the player is actively playing and the old index
                // still falls within entities.
                if (adapter.getPlayer().isActivelyPlaying() && oldIndex >= 0 && oldIndex < adapter.entities.size()) {
                    RecoVideoEntity oldItem = adapter.entities.get(oldIndex);

                    String uid = oldItem.getUid();
                    String uidValue = uid == null ? AppUtils.unscramble("") : uid;
                    String oldItemId = oldItem.getItemId();
                    String itemIdValue = oldItemId == null ? AppUtils.unscramble("") : oldItemId;

                    EventReporter.reportProgress(
                            adapter.getPlayer().getCurrentPosition(),
                            uidValue,
                            itemIdValue);
                }

                // The old playback is stopped before currentPosition and playTask switch to the
                // new page, and the new item's play state is reset first.
                adapter.isPendingPlay = false;
                if (adapter.ps.get()) {
                    adapter.getPlayer().pause();
                    logger.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("v itoespdo"));
                }

                item.getPlayState().reset();
                adapter.currentPosition = index;
                adapter.playTask = null;

                // The player view, the two toggled views and the progress bar are looked up in the
                // found holder. The PlayerCallback is read from the progress bar's tag, so a tag
                // of any other type fails the cast.
                StyledPlayerView playerView = (StyledPlayerView) found.itemView.findViewById(R.id.ijp);
                ViewHelper.show(found.itemView.findViewById(R.id.i6d));
                ViewHelper.hide(found.itemView.findViewById(R.id.i4p));
                PlayerCallback callback = (PlayerCallback) ((ProgressBar) found.itemView.findViewById(R.id.juk)).getTag();

                Context context = adapter.context;
                LifecycleOwner owner;
                // Playback is launched in the activity's lifecycle scope only when the adapter's
                // context is a FragmentActivity, so the coroutine is cancelled when that activity
                // is destroyed; with any other context nothing is launched.
                if (context instanceof FragmentActivity) {
                    owner = (FragmentActivity) context;
                } else {
                    owner = null;
                }
                if (owner != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayVideoCoroutine(adapter, playerView, item, callback, index, null));
                }
            }
        }

        // load more when close to the end of the list
        if (adapter.entities.size() - index < 4) {
            // Example: with 10 entities, index 7 leaves 3, which is less than 4, and triggers this
            // call; index 6 leaves 4 and does not.
            fragment.setVisibleState(false);
        }
    }
}
