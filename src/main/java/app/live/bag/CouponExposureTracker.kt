/*
 * Receives the first and last visible positions and reports a show event for each coupon in that
 * range. A coupon is reported only if its id is not yet in the view model's selectedCoupons
 * collection, and the id is added there afterwards, so it is reported once per view model.
 */
package app.live.bag

import android.view.View
import app.events4.EventReporter
import app.util3.AppUtils

internal class CouponExposureTracker(private val fragment: CouponListFragment) : Function3<Int, Int, View, Unit> {
  override fun invoke(start: Int, end: Int, itemView: View) {
    if (start < 0) return
    val viewModel = this.fragment.viewModel
    // end is inclusive, so the exclusive bound is end + 1; for positions 2 to 4 the sublist covers
    // indices 2, 3 and 4.
    val exposedListEndIndex = end + 1
    val currentList = this.fragment.adapter.items
    // Negative, empty or inverted ranges, and ranges that run past the list's end, are ignored
    // rather than trimmed.
    if (currentList == null || currentList.isEmpty() || start >= exposedListEndIndex || exposedListEndIndex > currentList.size) return
    // Report each coupon in the visible range only once
    try {
      currentList.subList(start, if (exposedListEndIndex > currentList.size) currentList.size else exposedListEndIndex).forEach { item ->
        val exposedIds = viewModel.selectedCoupons
        if (exposedIds.contains(item.couponId)) return@forEach
        EventReporter.reportUpdateEvent(AppUtils.unscramble("show"), item.couponId)
        exposedIds.add(item.couponId)
      }
    } catch (e: Throwable) {
    }
  }
}
