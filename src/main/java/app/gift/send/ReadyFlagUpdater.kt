/*
 * Turns a nullable BannerItem into a ready flag on the given view model.
 */
package app.gift.send

import app.live.model4.BannerItem

internal class ReadyFlagUpdater(private val eventFlow: MessageViewModel) :
    (BannerItem?) -> Unit {

    override fun invoke(request: BannerItem?) {
        // Sets true for any non-null item and false for null.
        eventFlow.eventFlow.setValue(request != null)
    }
}
