/*
 * Composes the room panel for a LiveRoomFragment. It passes RoomPanels.showRoomPanel the
 * fragment's liveViewModel and a stored callback. When the fragment has an activity and a
 * PlayerControl service is registered, that callback calls the service's open().
 */
package app.live.room5

import androidx.compose.runtime.Composer
import app.live.control.PlayerControl
import app.util3.unscramble
import com.normetra.lib.ralratia.RalraTia

class GameRoomContent(
    private val fragment: LiveRoomFragment
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedState: Int) {
        // Composes when the low two bits of changedState differ from 2 or when hW() returns false;
        // otherwise it only calls xK(). For changedState 6, 6 and 3 is 2, so hW() decides.
        if ((changedState and 3) != 2 || !composer.hW()) {
            val liveViewModel = fragment.liveViewModel

            composer.Cs(-289367129)
            val fragmentRef = fragment
            val changed = composer.ue(fragmentRef)
            val rememberedValue = composer.pX()
            // A new callback is built and handed to jv only when ue reports a change or pX returns
            // Composer.aB.y; otherwise the value from pX is reused.
            val hideTabs = if (changed || rememberedValue == Composer.aB.y) {
                val nextValue = {
                    fragmentRef.activity?.let {
                        val service = RalraTia.ServiceLocator.getService(PlayerControl::class.java)
                        if (service != null) {
                            unscramble("bee_fvierlo")
                            service.open()
                        }
                    }
                    Unit
                }
                composer.jv(nextValue)
                nextValue
            } else {
                rememberedValue
            }
            composer.v3()
            // The cast is needed because the reused value comes back untyped. A null activity or a
            // missing service makes the callback do nothing.
            RoomPanels.showRoomPanel(
                androidx.compose.foundation.layout.iu.bD,
                hideTabs as () -> Unit,
                liveViewModel,
                composer,
                6,
                0
            )
        } else {
            composer.xK()
        }
    }
}
