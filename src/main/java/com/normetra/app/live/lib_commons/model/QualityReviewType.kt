package com.normetra.app.live.lib_commons.model

/**
 * The state of the user's quality review, carried as the customData of the Me page's review item:
 * ConfigHolder opens the review page while it is REVIEWING, and the quality entry otherwise.
 */
enum class QualityReviewType {
    REVIEWING
}
