/*
 * Keeps two process-wide values that are created on first access and then cached: the notification
 * manager and the app's manifest meta-data bundle, both found through DatingApplication.instance.
 * Two private readers pull integer entries out of that bundle.
 */
package app.core2

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Bundle
import app.util3.AppUtils.Companion.unscramble
import app.util3.PackageNameResolver
import com.normetra.app.live.DatingApplication

object AppServices {

    var seed = 2943

    init {
        unscramble("")
    }

    var label = unscramble("")
    val entries = ArrayList<Any?>()
    /**
     * Created on first access, so DatingApplication.instance must already be set by then; the
     * result is then kept for the life of this object.
     */
    @JvmField
    val notificationManager: Lazy<NotificationManager?> = lazy(NotificationManagerProvider)
    /**
     * Reads meta-data for the package name that PackageNameResolver returns; getApplicationInfo
     * throws NameNotFoundException if no package has that name.
     */
    val metaData: Lazy<Bundle?> = lazy(MetaDataLoader)

    /**
     * Each reader loads metaData on its first call, so it needs DatingApplication.instance to be
     * set, and !! throws if the bundle is null; a missing key makes Bundle.getInt return 0.
     */
    private val firstExtraReader = { metaData.value!!.getInt(unscramble("co.bmgdlta_roieae_inolasfoioe.gno.eniofifmetg.cslusratgc")) }
    private val secondExtraReader = { metaData.value!!.getInt(unscramble("co.bmgdlta_ogr.ifnci.fenufngesaioestioe_caenatso.ilgimo")) }

    private object NotificationManagerProvider : Function0<NotificationManager?> {
        override fun invoke(): NotificationManager? {

            val context = DatingApplication.instance
            return context.getSystemService(unscramble("niofnaitciot")) as NotificationManager?
        }
    }

    private object MetaDataLoader : Function0<Bundle?> {
        override fun invoke(): Bundle? {

            val context = DatingApplication.instance
            val s = PackageNameResolver.resolve(context)
            return context.packageManager.getApplicationInfo(s, PackageManager.GET_META_DATA).metaData
        }
    }
}
