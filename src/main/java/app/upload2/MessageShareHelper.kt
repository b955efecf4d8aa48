/*
 * Sends a plain share intent carrying text to a specific messenger package. shareToMessengers
 * walks SHARE_PACKAGES in order, stops at the first package that accepts the intent, and shows a
 * toast when none does. shareToPackage targets one fixed package through startIntentInPackage,
 * which sets the new-task flag and turns a missing app into a toast. Every start goes through the
 * application context, which is why the new-task flag is added.
 */
package app.upload2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R

/**
 * Sharing text to external messenger apps.
 */
object MessageShareHelper {

    /**
     * Order matters: shareToMessengers tries these front to back and launches only the first one
     * it finds.
     */
    @JvmField
    val SHARE_PACKAGES = listOf(
        AppUtils.unscramble("oeasetmegrnle.sgrremg."),
        AppUtils.unscramble("oeasebl.neee.tsrmwm.rggreg")
    )

    @JvmStatic
    fun shareToMessengers(content: String) {
        val intent = Intent(AppUtils.unscramble("aitanDdniN..SocneEtr.odnti")).apply {
            putExtra(
                AppUtils.unscramble("aite.n.tadntTeTdriXx.Eonr"),
                content
            )
            type = AppUtils.unscramble("tpea/tlnxi")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val application = DatingApplication.instance.applicationContext
        // Try each package in order until one of them can handle the intent
        val sharePackage = SHARE_PACKAGES.firstOrNull {
            intent.setPackage(it)
            try {
                application.startActivity(intent)
                return@firstOrNull true
            } catch (e: ActivityNotFoundException) {
                return@firstOrNull false
            }
        }
        if (sharePackage == null) {
            ToastUtils.showShort(
                application.getString(
                    R.string.sco,
                    AppUtils.unscramble("trelgmea"))
            )
        }
    }

    @JvmStatic
    fun shareToPackage(content: String) {
        val intent = Intent(AppUtils.unscramble("aitanDdniN..SocneEtr.odnti")).apply {
            putExtra(
                AppUtils.unscramble("aite.n.tadntTeTdriXx.Eonr"),
                content
            )
            type = AppUtils.unscramble("tpea/tlnxi")
            putExtra(AppUtils.unscramble("aite.n.tadntTeTdriXx.Eonr"), content)
        }
        val packageName =
            AppUtils.unscramble("chpwpt.maaos")
        startIntentInPackage(
            DatingApplication.instance.applicationContext,
            intent,
            packageName
        )
    }

    @JvmStatic
    fun startIntentInPackage(
        context: Context,
        intent: Intent,
        packageName: String
    ) {
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only the two package names listed get a message formatted from the shared
            // R.string.sco template via StatusViewUtils.getString2; any other package gets an
            // unscrambled constant.
            val msg = when (packageName) {
                "com.whatsapp" -> String.format(
                    StatusViewUtils.getString2(R.string.sco),
                    AppUtils.unscramble("watasphp")
                )
                "org.telegram.messenger" -> String.format(
                    StatusViewUtils.getString2(R.string.sco),
                    AppUtils.unscramble("trelgmea")
                )
                else -> AppUtils.unscramble("")
            }
            ToastUtils.showShort(msg)
        }
    }
}
