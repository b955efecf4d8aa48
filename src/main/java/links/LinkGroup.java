/*
 * Holds one group of URIs under a string id and exposes the id as an int, parsed again on each
 * getId call.
 */
package links;

import android.net.Uri;

import util.ObjectUtil;

public final class LinkGroup implements LinkGroupApi {
    public final String id;
    /**
     * Stored and returned as given, not copied, so every caller shares this array.
     */
    public final Uri[] urls;

    public LinkGroup(String id, Uri[] urls) {
        this.id = id;
        this.urls = urls;
    }

    @Override
    public final Uri[] getUrls() {
        return urls;
    }

    @Override
    public final int getId() {
        // Falls back to 0 when the id is not a number
        Integer fallback = 0;
        Integer parsed = ObjectUtil.optInt(id);
        return parsed != null ? parsed : fallback;
    }
}
