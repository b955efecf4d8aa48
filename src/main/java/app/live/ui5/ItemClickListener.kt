/*
 * Click callback that ignores the clicked view and passes the item bound at construction to
 * onItemClick.
 */
package app.live.ui5

import android.view.View
import app.live.model4.UserProfile4

/**
 * 列表项的点击监听，点击时以对应的数据项触发回调
 */
internal class ItemClickListener(
    val onItemClick: (UserProfile4) -> Unit,
    val item: UserProfile4
) : (View) -> Unit {
    override fun invoke(view: View) {
        onItemClick(item)
    }
}
