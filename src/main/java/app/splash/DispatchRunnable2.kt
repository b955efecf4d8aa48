package app.splash

import app.core.AppHolder
import app.main.home.ui.entry.WebPayActivity
import app.network.HttpRequest
import app.pages.TabPageFragment
import app.util3.AppResources
import app.live.tabs.MainTabController
import app.typeface.TypefaceLoader
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.login.ComInfoJsImp

/**
 * Runs the deferred action chosen by kind. target must be the type that branch casts to, or run
 * throws ClassCastException. Every kind other than 0, 3, 7, 9 and 10 goes to the TabPageFragment
 * branch. (The merged kinds over library-private members that no project code starts - CameraX,
 * Compose text input, emoji2, FragmentManager, WorkManager, datatransport and Compose snapshot
 * internals - are left out: they cannot compile against the served libraries.)
 */
class DispatchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as WebPayActivity).finishOnResume = true
            3 -> (target as Function0<Unit>).invoke()
            // Reports an error with null arguments. If there is no callback, nothing happens.
            7 -> (target as HttpRequest<*>).callback?.onError(null, null)
            9 -> {
                val vm = target as MainTabController.TabViewHolder
                val tab = vm.lottieIcon
                if (tab.isAnimating) {
                    tab.cancelAnimation()
                }
                // The frame resets to 0 whether or not the animation was running.
                tab.setFrame(0)

                val color = AppResources.getColorInt(R.color.c1u)
                val tv = vm.label
                tv.setTextColor(color)
                try {
                    tv.setTypeface(
                        TypefaceLoader.loadTypeface(
                            AppHolder.context!!.assets,
                            "f/_affotsrottnt.lnnmo".unscramble()
                        )
                    )
                } catch (th: Throwable) {
                    // Keeps the current typeface when the font can't be loaded.
                }

                Logger2.d(
                    "MPoaonCtpVnmein".unscramble(),
                    "stsroUe ctaal\$deTclentebeLbe esTnndie".unscramble() + tab
                )
            }
            10 -> {
                ComInfoJsImp.runOnAppLifecycle(target as ComInfoJsImp)
            }

            else -> {
                val fragment = target as TabPageFragment
                val tag = "GartFPgleafni".unscramble()
                val builder = StringBuilder()
                builder.append("oatpAtg=SBntrea".unscramble())
                val arguments = fragment.arguments
                builder.append(arguments?.getBoolean("obtr__p_tanategsa".unscramble()) ?: false)
                    .append(" reTgrlbCSTetuatm=ncae")
                builder.append(fragment.pendingValue).append(" ctpeGsi=fluoeGrt")
                Logger2.d(tag, builder.append(fragment.targetTabKey).append('}').toString())

                val arguments1 = fragment.arguments
                // The argument flag takes precedence over targetTabKey. A null or blank key
                // selects no tab.
                if (arguments1 != null && arguments1.getBoolean("obtr__p_tanategsa".unscramble())) {
                    fragment.firstTab?.select()
                } else {
                    val key = fragment.targetTabKey
                    if (key != null && !key.isBlank()) {
                        fragment.secondTab?.select()
                    }
                }
            }
        }
    }
}
