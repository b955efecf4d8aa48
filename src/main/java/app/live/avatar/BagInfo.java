package app.live.avatar;

import com.normetra.app.live.lib_commons.model.bag.BagResItem;

import app.util3.AppUtils;

public final class BagInfo {
    public final String title;
    public final String subtitle;
    public final BagResItem item;

    public BagInfo() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields take their defaults.
        this(null, null, null, 7);
    }

    // Each set bit of i makes the matching argument fall back to its default.
    public BagInfo(String titleValue, String subtitleValue, BagResItem item, int i) {
        String title = (i & 1) != 0 ? AppUtils.unscramble("") : titleValue;
        String subtitle = (i & 2) != 0 ? AppUtils.unscramble("") : subtitleValue;
        // Bit 4 forces item to null whatever was passed.
        item = (i & 4) != 0 ? null : item;
        this.title = title;
        this.subtitle = subtitle;
        this.item = item;
    }
}
