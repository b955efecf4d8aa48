/*
 * Configures a DividerItemDecoration with a 4 dp divider, no divider above the first or below the
 * last item, and paint color 0.
 */
package app.live.pk

import app.decor.DividerItemDecoration
import app.storage.UiUtils

val StyleConfigurer: (DividerItemDecoration) -> Unit = { itemDecoration ->
    itemDecoration.dividerSize = UiUtils.dpToPxFloat(4).toInt()
    itemDecoration.includeLastDivider = false
    itemDecoration.drawTopForFirst = false
    itemDecoration.dividerPaint.color = 0
}
