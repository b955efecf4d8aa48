/*
 * On a click, starts GameWallActivity; requireActivity throws if the fragment is detached.
 */
package app.game.actions

import android.content.Intent
import android.view.View
import com.normetra.app.live.internal.activity.GameWallActivity

class OpenGameWallAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val act = owner.requireActivity()
        act.startActivity(Intent(act, GameWallActivity::class.java))
    }
}
