/*
 * Predicate that accepts a TabFragmentFactory whose category key equals this tab type's key.
 */
package app.live.tabs

import app.util3.TabType

internal class TabTypeMatcher(private val tabType: TabType) :
    Function1<TabFragmentFactory, Boolean> {
    override fun invoke(factory: TabFragmentFactory): Boolean {
        return factory.category.getKey() == tabType.getKey()
    }
}
