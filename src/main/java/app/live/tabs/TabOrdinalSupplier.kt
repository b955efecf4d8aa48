/*
 * Supplies the tab type's enum ordinal as a Long, so the third constant gives 2.
 */
package app.live.tabs

import app.util3.TabType

internal class TabOrdinalSupplier(private val tabType: TabType) : Function0<Long> {
    override fun invoke(): Long {
        return tabType.ordinal.toLong()
    }
}
