/*
 * Routes an adapter item click by the runtime type of host: a FansRankFragment gets the clicked
 * user's uid, and a PhotoWallFragment has the click forwarded as a child click.
 */
package app.camera.dispatch

import android.view.View
import app.adapter.BaseAdapter
import app.listener2.MultiActionListener
import app.live.model4.UserDetail
import app.live.ui5.FansRankClickAction
import app.live.ui5.FansRankFragment
import photowall.PhotoWallFragment

/**
 * Shared callback implementation; [host] is the object each callback acts on.
 */
class ClickActionHandler(@JvmField val host: Any?) :
    BaseAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter<*>, view: View, position: Int) {
        // A host of any other type, including null, ignores the click, as does a null item in the
        // fans-rank case.
        when (val fragment = host) {
            is FansRankFragment -> (adapter.getItem(position) as UserDetail?)?.let { FansRankClickAction(fragment).invoke(it.uid) }
            is PhotoWallFragment -> MultiActionListener(fragment, 6).onItemChildClick(adapter, view, position)
        }
    }
}
