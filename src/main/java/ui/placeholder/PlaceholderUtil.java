/*
 * Replaces a ViewGroup's contents with one empty frame layout wrapper that fills the group, unless
 * the group's context is judged invalid.
 */
package ui.placeholder;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.storage.ActivityUtils;

public final class PlaceholderUtil {

    public static final void installPlaceholder(ViewGroup viewGroup) {
        // An invalid context, as reported by ActivityUtils, leaves the group untouched.
        if (ActivityUtils.isInvalid(viewGroup.getContext())) {
            return;
        }
        // Existing children are removed so the placeholder is the only child.
        viewGroup.removeAllViews();
        FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(viewGroup.getContext());
        frameLayout.setId(R.id.kpm);
        viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
