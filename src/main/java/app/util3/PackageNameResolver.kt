package app.util3

import android.content.Context

/** The app's own package name and version, read from the context. */
object PackageNameResolver {
    @JvmStatic
    fun resolve(context: Context): String = context.packageName

    @JvmStatic
    fun getPackageName(context: Context): String = resolve(context)

    /** The installed version name, logged at start. */
    @JvmStatic
    fun getBuildInfo(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
