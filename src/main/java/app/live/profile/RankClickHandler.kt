/*
 * Click handler for a profile's rank entry that either shows a toast or logs an analytics event
 * and opens a rank list. Anchor profiles open the top-fans list and all others open the top-idol
 * list; both branches build the event the same way and pass the profile uid, or an empty fallback,
 * as an extra.
 */
package app.live.profile

import android.content.Intent
import android.view.View
import app.analytics2.EventBuilder
import app.data.UserSession
import app.log.Reporter
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.StringWrapper
import com.normetra.app.live.internal.activity.user.UserTopFansRankActivity
import com.normetra.app.live.internal.activity.user.UserTopIdolRankActivity

class RankClickHandler(private val fragment: AuditScene) : (View) -> Unit {
    override fun invoke(it: View) {
        val rankInfo = fragment.userInfo?.userRankInfo
        // The viewer's own profile always passes; any other profile is rejected when user info or
        // rank info is missing or showRank is false. Example: isMe false with showRank false shows
        // the toast, while isMe true with rankInfo null continues.
        if ((fragment.userInfo == null || rankInfo == null || !rankInfo.showRank) && fragment.userInfo?.isMe != true) {
            ToastUtils.show(R.string.sf_)
            return
        }

        if (fragment.userInfo?.isAnchor == true) {
            // Only the event name differs from the else branch; both add two entries through
            // putTwoEntries, including the session's user type, and the stat role with an empty
            // fallback.
            val eventParams = EventBuilder(AppUtils.unscramble("plgonie_oafetfpprs__as"))
            StringWrapper.putTwoEntries(
                "e_otncneaivt",
                eventParams,
                AppUtils.unscramble("clcki"),
                "role",
                UserSession.getUserType()
            )
            eventParams.putParam(
                AppUtils.unscramble("tte_rloaerg"),
                fragment.userInfo?.statUserRole ?: AppUtils.unscramble("")
            )

            Reporter.Logs.flush(eventParams, false)
            val context = fragment.requireActivity()
            context.startActivity(
                Intent(
                    context,
                    UserTopFansRankActivity::class.java
                ).putExtra(
                    AppUtils.unscramble("ttrdiaeUg"),
                    fragment.userInfo?.uid ?: AppUtils.unscramble("")
                )
            )
        } else {
            val event = EventBuilder(AppUtils.unscramble("plgooie_oaietfpprl__ds"))
            StringWrapper.putTwoEntries(
                "e_otncneaivt",
                event,
                AppUtils.unscramble("clcki"),
                "role",
                UserSession.getUserType()
            )
            event.putParam(
                AppUtils.unscramble("tte_rloaerg"),
                fragment.userInfo?.statUserRole ?: AppUtils.unscramble("")
            )

            Reporter.Logs.flush(event, false)
            val context = fragment.requireActivity()
            context.startActivity(
                Intent(
                    context,
                    UserTopIdolRankActivity::class.java
                ).putExtra(
                    AppUtils.unscramble("ttrdiaeUg"),
                    fragment.userInfo?.uid ?: AppUtils.unscramble("")
                )
            )
        }
    }
}
