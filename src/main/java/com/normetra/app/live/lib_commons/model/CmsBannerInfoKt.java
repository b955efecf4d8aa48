package com.normetra.app.live.lib_commons.model;

/**
 * Cms Banner DeepLink Constant
 */
public final class CmsBannerInfoKt {
    /**
     * Cms Banner deeplink module，web jump
     */

    public static final String DEEPLINK_TYPE_WEB = "web";
}
