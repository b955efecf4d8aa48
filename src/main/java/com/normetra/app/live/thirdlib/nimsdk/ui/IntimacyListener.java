package com.normetra.app.live.thirdlib.nimsdk.ui;

/**
 * Callbacks for banner items of {@link ChatTitleIntimacyView}.
 */
public interface IntimacyListener {

    /**
     * Called when a banner item's intimacy changes.
     */
    void onIntimacyChanged(ChatTitleIntimacyView.BannerItem bannerItem);

    /**
     * Called when a banner item is clicked.
     */
    void onIntimacyClicked(ChatTitleIntimacyView.BannerItem bannerItem);
}
