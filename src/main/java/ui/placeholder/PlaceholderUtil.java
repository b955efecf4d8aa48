package ui.placeholder;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.storage.ActivityUtils;

public final class PlaceholderUtil {

    public static final void installPlaceholder(ViewGroup viewGroup) {
        // The view group is left untouched when ActivityUtils.isInvalid reports its context.
        if (ActivityUtils.isInvalid(viewGroup.getContext())) {
            return;
        }
        // Existing children are removed so the placeholder is the only child. A value of -1 is
        // MATCH_PARENT in both dimensions.
        viewGroup.removeAllViews();
        FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(viewGroup.getContext());
        frameLayout.setId(R.id.kpm);
        viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
    }
}
