/*
 * Builds a PreviewMediaData from a moment record, taking its media label from the content type and
 * its resource id and URL from the first attached item.
 */
package com.normetra.app.live.lib_commons.model;

import app.util3.AppUtils;

import moment.ItemInfo;
import moment.MomentRecordContent;
import moment.MomentRecordContentType;

import app.collections.ListJoiner;

/**
 * Get Moment Resource Data extension function
 */
public final class ContentDataKt {
    /**
     * Get Moment Resource Data extension function
     */

    public static final PreviewMediaData toPreviewMediaData(MomentRecordContent $this$toPreviewMediaData) {
        String defaultType = AppUtils.decode("pruecti");
        // Video content gets one decoded label, and every other content type gets the default
        // label.
        String mediaType = $this$toPreviewMediaData.getType() == MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_VIDEO
                ? AppUtils.decode("vieod") : defaultType;
        String resourceUrl = AppUtils.decode("");
        String resourceId = AppUtils.decode("");
        // Only the first item is read; with no items, the resource id and URL keep their decoded
        // defaults.
        if (!$this$toPreviewMediaData.getInfos().isEmpty()) {
            ItemInfo itemInfo = ListJoiner.first($this$toPreviewMediaData.getInfos());
            resourceId = String.valueOf(itemInfo.getId());
            resourceUrl = itemInfo.getItem_url();
        }
        // The first argument is a decoded constant, the last two ints are 0, and the cover URL
        // comes straight from the record.
        return new PreviewMediaData(AppUtils.decode(""), mediaType, resourceUrl, $this$toPreviewMediaData.getCover_url(),
                resourceId, 0, 0);
    }
}
