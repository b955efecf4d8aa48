/*
 * ViewPager2 adapter that creates one PreviewFragment per PreviewMediaData item, passing the item
 * and the autoPlay flag in its arguments bundle. Stable ids come from the hash of the media URL,
 * or 0 when the URL is null. containsItem recomputes the same hash so FragmentStateAdapter can
 * tell which saved fragments still match the list.
 */
package app.live.content;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.live.feature.PreviewFragment;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;

import java.util.ArrayList;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
    public final boolean autoPlay;
    public final ArrayList<PreviewMediaData> previewItems;

    public PreviewPagerAdapter(FragmentActivity activity, ArrayList<PreviewMediaData> arrayList, boolean z) {
        super(activity);
        this.previewItems = arrayList;
        this.autoPlay = z;
    }

    @Override
    public final long getItemId(int i) {
        String mediaUrl = this.previewItems.get(i).getMediaUrl();
        // Items with the same URL share an id; for example, two entries with null URLs both map to
        // 0.
        return mediaUrl != null ? mediaUrl.hashCode() : 0;
    }

    // Item ids are the hash codes of the media URLs.
    @Override
    public final boolean containsItem(long j) {
        for (PreviewMediaData item : this.previewItems) {
            String mediaUrl = item.getMediaUrl();
            int hash = mediaUrl != null ? mediaUrl.hashCode() : 0;
            // The int hash is widened to long before the comparison, matching the value that
            // getItemId returned.
            if (hash == j) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return this.previewItems.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        int defaultIndex = PreviewFragment.DEFAULT_INDEX;
        PreviewMediaData t = this.previewItems.get(i);
        Fragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUtils.unscramble("kotand__ctneayte"), t);
        bundle.putBoolean(AppUtils.unscramble("khpi_oooast_yewrne"), this.autoPlay);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }
}
