/*
 * Keeps one app-wide skin state and tells observers whenever it changes. init records the
 * Application and font settings, registers a SkinActivityLifecycle, and points
 * StringResources.primaryResources at the app's own resources. It then copies the first matching
 * asset from assetsDir into rootDir, under a name tied to the app's versionCode, and passes that
 * file to loadSkin. loadSkin builds a separate Resources over the file, stores it in
 * StringResources.fallbackResources and notifies observers. init must run first: loadSkin throws
 * while mApp is null, and registerViewWrapperCallback returns false without the lifecycle
 * callback.
 */
package com.normetra.lib.strings.obfuscator.skin.manager

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import app.lifecycle4.SkinActivityLifecycle
import app.resources.StringResources
import app.skin.SkinLayoutInflater
import util.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Observable

object SkinManager : Observable() {
    var mApp: Application? = null
    var skinActLifeCallback: SkinActivityLifecycle? = null
    /**
     * Used as the log tag when loadSkin cannot read a package name from the archive.
     */
    private val TAG: String = AppUtils.unscramble("SarniegkMan")

    var fontAttrId = 0

    /**
     * Replaced on every init call, including by init's default argument.
     */
    var defaultFontPath = AppUtils.unscramble("")

    fun init(mApp: Application, assetsDir: String, rootDir: File, defaultFontPath: String = AppUtils.unscramble(""), fontAttrId: Int = 0) {
        this.mApp = mApp
        this.defaultFontPath = defaultFontPath
        this.fontAttrId = fontAttrId
        val callback = SkinActivityLifecycle()
        skinActLifeCallback = callback
        mApp.registerActivityLifecycleCallbacks(callback)
        StringResources.preferPrimary
        StringResources.primaryResources = mApp.resources
        val pm = mApp.packageManager
        // Stays 0 if the package lookup fails, so an extracted file name can still be built.
        var versionCode = 0
        try {
            val packageInfo = pm.getPackageInfo(mApp.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(AppUtils.unscramble(""), AppUtils.unscramble(""), e)
            versionCode = 0
        }
        // The streams are declared outside the loop so the finally block can close them even after
        // a failed copy.
        var assetDo: File? = null
        val am = mApp.assets
        var ins: InputStream? = null
        var ops: FileOutputStream? = null
        try {
            // A null listing throws here; the catch below swallows it, assetDo stays null and no
            // skin is loaded.
            val fileNames = am.list(assetsDir)!!
            // only the first ".res" asset is used: either already extracted, or copied now
            for (name in fileNames) {
                if (!name.endsWith(AppUtils.unscramble(".res"))) {
                    continue
                }
                // The file name includes versionCode, so each versionCode gets its own copy, for
                // example code 12 and code 13 give two files. A copy that already exists is reused
                // without reading the asset again.
                val target = File(rootDir, AppUtils.unscramble("/_emgp_ratett") + versionCode + AppUtils.unscramble("_") + name)
                if (target.exists()) {
                    assetDo = target
                    break
                }
                // The asset is first written to a separate temporary file and renamed only after
                // the full copy. If the copy fails, no target file exists, and the next init
                // copies again.
                val unz = File(rootDir, AppUtils.unscramble("/_tmpe") + versionCode + AppUtils.unscramble("_") + name)
                if (!unz.parentFile.exists()) {
                    unz.parentFile.mkdirs()
                }
                ops = FileOutputStream(unz)
                // With an empty assetsDir the asset is opened by its bare name at the assets root.
                ins = when {
                    !TextUtils.isEmpty(assetsDir) -> am.open(assetsDir + AppUtils.unscramble("/") + name)
                    else -> am.open(name)
                }
                val buffer = ByteArray(5 * 1024)
                while (true) {
                    val cnt = ins.read(buffer)
                    if (cnt == -1) {
                        break
                    }
                    ops.write(buffer, 0, cnt)
                }
                val rslt = unz.renameTo(target)
                Log.i(AppUtils.unscramble("AsuseeRsotescsr"), AppUtils.unscramble("Zip eifl ") + target.name + AppUtils.unscramble(" ma:atrs tn se ue") + rslt)
                ins.close()
                ops.close()
                assetDo = target
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
                ops?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Nothing is loaded when no matching asset was found or the copy threw before assetDo was
        // set.
        if (assetDo != null) {
            val absolutePath = assetDo.absolutePath
            if (!TextUtils.isEmpty(absolutePath)) {
                loadSkin(absolutePath)
            }
        }
    }

    /**
     * An empty path switches back to the app's own resources only. Any path builds new resources
     * from that file. Both branches, including a caught failure, end by notifying observers.
     */
    fun loadSkin(skinPath: String) {
        val app = mApp ?: throw Exception(AppUtils.unscramble("pelngnpt t Snipxrske(esaatteii)crnlal.aoaMCi f"))
        if (TextUtils.isEmpty(skinPath)) {
            StringResources.fallbackResources = null
            AppUtils.unscramble("")
            StringResources.preferPrimary = true
        } else {
            try {
                val appResources = app.resources
                // read of apk
                val assetManager: AssetManager = AssetManager::class.java.newInstance()
                val addAssetPathMethod: Method = assetManager.javaClass.getMethod(AppUtils.unscramble("astshtAdeadP"), String::class.java)
                addAssetPathMethod.invoke(assetManager, skinPath)
                // Reuses the app's display metrics and configuration, so density and locale
                // qualifiers resolve the same way as in the app.
                val skinResources = Resources(
                        assetManager, appResources.displayMetrics, appResources.configuration
                )

                // read info of apk
                val mInfo = app.packageManager.getPackageArchiveInfo(
                        skinPath, PackageManager.GET_ACTIVITIES
                )
                val pkgName = mInfo?.packageName
                if (TextUtils.isEmpty(pkgName)) {
                    Log.i(
                            TAG, AppUtils.unscramble("lkr-------\n am .yuhi l  aPlehonr-----saNsAu  abikK\na  -----nenereveaAt S ---ial rakeeie---ciosaciso--kltig i->esn t-- enp-k sa-uld  hpp-a-fer -gr") + skinPath
                    )
                }

                StringResources.fallbackResources = skinResources
                // preferPrimary becomes true when no package name could be read from the archive
                // and false when one was read.
                StringResources.preferPrimary = TextUtils.isEmpty(pkgName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // java.util.Observable skips notifyObservers unless setChanged was called first.
        setChanged()
        notifyObservers(null)
    }

    /**
     * Returns false when init has not run or the activity has no entry in inflaterByActivity.
     * Otherwise it attaches skinHost to that activity's inflater.
     */
    fun registerViewWrapperCallback(activity: Activity, skinHost: SkinLayoutInflater.SkinHost): Boolean {
        val skinActLifeCallback = skinActLifeCallback ?: return false
        val slInflater = skinActLifeCallback.inflaterByActivity[activity] ?: return false
        slInflater.skinHost = skinHost
        return true
    }


}
