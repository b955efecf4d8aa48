/*
 * Builds a fresh LiveTabFragment on each call and passes it one decoded string argument under a
 * decoded key before returning it.
 */
package app.live.audit

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util3.StringDecoder2

object LiveVideoFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment {
        val from = StringDecoder2.decode("lg_vuip_baeotr")
        val args = Bundle()
        args.putString(StringDecoder2.decode("from"), from)
        val fragment = LiveTabFragment()
        fragment.arguments = args
        return fragment
    }
}
