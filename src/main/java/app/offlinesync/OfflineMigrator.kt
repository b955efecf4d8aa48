/*
 * Copies files from one offline project into another project's directory and records, per
 * customId, which copies are done. The entry points derive the target directory from the Project's
 * type and fullMD5 and load the stored flag map for the customId. They skip work that is already
 * flagged, and after a copy they set the flag, save the whole map through MigrationStore and
 * report an event through CommonHelpers. migrateAssets hands the copy to copyProject, which
 * changes the map it is given.
 */
package app.offlinesync

import Hashing.ListAppender
import app.imageload.GlideOptionsFactory
import app.migrate.MigrationStore
import app.offline.ResourceManager
import app.device.AppUtils as ResourcePaths
import app.support.Analytics
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.MigrateInfo
import com.normetra.lib.offline_resource.model.Project
import java.io.File

object OfflineMigrator {

    /**
     * 將另一專案的檔案遷移到此專案目錄，並回報結果
     */
    @JvmStatic
    fun migrateProject(p: Project, type: String) {
        val fullMD5 = p.fullMD5
        // Without an extend or a customId, the unscrambled default is used, so all such projects
        // load and save their flags under the same id.
        val custId = p.extend?.customId ?: AppUtils.unscramble("")
        if (fullMD5 != null && fullMD5.length > 0) {
            val filePath = ResourcePaths.getFilePath(p.type, fullMD5)
            // This is a mutable copy of the stored flags, or an empty map when nothing is stored,
            // so flags under other keys survive the save below.
            val map: MutableMap<String, Boolean> =
                MigrationStore.INSTANCE.loadMigrateInfo(custId)?.migrateMap?.toMutableMap() ?: LinkedHashMap()

            val fileList: Array<File>? = File(filePath).listFiles()
            if (fileList != null) {
                for (file: File in fileList) {
                    // Finding this file decides between two cases: if the flag is already true,
                    // the method stops without touching anything; otherwise the file is deleted so
                    // the copy below replaces it. The break ends the scan after the first match.
                    if (file.name == AppUtils.unscramble("c2o-sodscj") + AppUtils.unscramble(".sj")) {
                        // 已遷移過則不再處理
                        if (map[AppUtils.unscramble("000000")] == true) {
                            OfflineLogFacade.i("d861b9", "0a2cba52f2" + custId + "aa61e9da0")
                            return
                        }
                        Analytics.deleteFile(file)
                        break
                    }
                }
            }

            // The source project is looked up under the same fixed key that serves as the flag
            // key.
            val list = ResourceManager.instance.resourceStore.getProjectsByUrl()[AppUtils.unscramble("000000")]
            if (list == null) {
                // With no source project, nothing is copied or flagged, so a later call tries
                // again.
                OfflineLogFacade.w("d861b9", "816a11")
                CommonHelpers.trackEventParams(
                    AppUtils.unscramble("fsege_lrecrre_umo"),
                    Pair(AppUtils.unscramble("tda_ig"), custId),
                    Pair(AppUtils.unscramble("type"), type),
                    Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                    Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1004"))
                )
                return
            }

            // The source is searched in the directory for the source project's type, by its
            // fullMD5 plus .js; for example, a fullMD5 of abc matches only abc.js.
            val makeD =
                ResourcePaths.getFileForType(list.type).listFiles()

            if (makeD != null) {
                for (file in makeD) {
                    if (file.name == list.fullMD5 + ".js") {
                        // The copy lands under the same file name that the scan above checked for,
                        // inside filePath.
                        val outputPath = StringBuilder(filePath).append(File.separator)
                            .append(AppUtils.unscramble("c2o-sodscj"))
                            .append(AppUtils.unscramble(".sj")).toString()

                        val sourceFile: File? = Analytics.toFile(file.absolutePath)
                        val targetFile: File? = Analytics.toFile(outputPath)

                        // A null source skips the copy, but the flag is still set and saved below.
                        if (sourceFile != null) {
                            if (sourceFile.isDirectory) Analytics.copyDirectory(sourceFile, targetFile)
                            else Analytics.copyFile(sourceFile, targetFile)
                        }
                        map[AppUtils.unscramble("000000")] = true
                        MigrationStore.INSTANCE.saveMigrateInfo(custId, MigrateInfo(map))
                        CommonHelpers.trackEventParams(
                            AppUtils.unscramble("fsege_lrecrre_umo"),
                            Pair(AppUtils.unscramble("type"), type),
                            Pair(AppUtils.unscramble("tda_ig"), custId),
                            Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("1"))
                        )
                        return
                    }
                }
            }
        } else {
            // Without a fullMD5 there is no target directory, so only the event whose last pair
            // holds 1003 is reported.
            CommonHelpers.trackEventParams(
                AppUtils.unscramble("fsege_lrecrre_umo"),
                Pair(AppUtils.unscramble("tda_ig"), custId),
                Pair(AppUtils.unscramble("type"), type),
                Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1003"))
            )
        }
    }

    /**
     * 將 projectKey 對應專案的檔案遷移到此專案的 assets 目錄（未遷移過時才處理）
     */
    @JvmStatic
    fun migrateAssets(p: Project, assetName: String, projectKey: String, type: String) {
        val fullMD5 = p.fullMD5
        if (fullMD5 != null && fullMD5.length > 0) {
            val separator = File.separator
            // assetsDir is the project directory followed by the separator and assets, and
            // assetPath adds assetName under it. copyProject copies into assetsDir itself.
            val assetsDir = ListAppender.appendSegments(
                StringBuilder().append(ResourcePaths.getFilePath(p.type, fullMD5)),
                separator,
                "assets"
            )
            val assetPath = GlideOptionsFactory.concat(assetsDir, separator, assetName)
            val custId = p.extend?.customId ?: AppUtils.unscramble("")
            val map: MutableMap<String, Boolean> =
                MigrationStore.INSTANCE.loadMigrateInfo(custId)?.migrateMap?.toMutableMap() ?: LinkedHashMap()
            // An existing asset is replaced only while projectKey is not flagged, and a missing
            // asset is copied even when the flag is true. For example, with map {projectKey=true},
            // an existing asset is left alone, but once it is gone the next call copies again.
            if (Analytics.exists(assetPath)) {
                if (map[projectKey] != true) {
                    Analytics.deleteFile(assetPath)
                    copyProject(custId, projectKey, assetsDir, type, map)
                }
            } else {
                copyProject(custId, projectKey, assetsDir, type, map)
            }
        } else {
            // Unlike migrateProject, this event carries projectKey rather than the customId.
            CommonHelpers.trackEventParams(
                AppUtils.unscramble("fsege_lrecrre_umo"),
                Pair(AppUtils.unscramble("tda_ig"), projectKey),
                Pair(AppUtils.unscramble("type"), type),
                Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1003"))
            )
        }
    }

    /**
     * 複製 projectKey 對應專案的檔案到 targetDir，記錄遷移狀態並回報結果
     */
    fun copyProject(custId: String, projectKey: String, targetDir: String, type: String, map: MutableMap<String, Boolean>) {
        // projectKey both selects the source project and names its flag in map.
        val project = ResourceManager.instance.resourceStore.getProjectsByUrl()[projectKey]
        if (project != null) {
            val fullMD5 = project.fullMD5
            // The source is the whole entry for that project's type and fullMD5, copied into
            // targetDir as a directory or a single file.
            val sourceFile: File? = Analytics.toFile(
                ResourcePaths.getFilePath(project.type, fullMD5 ?: AppUtils.unscramble(""))
            )
            val targetFile: File? = Analytics.toFile(targetDir)
            if (sourceFile != null) {
                if (sourceFile.isDirectory) Analytics.copyDirectory(sourceFile, targetFile)
                else Analytics.copyFile(sourceFile, targetFile)
            }
            // The caller's map is changed in place and then saved in full under custId, so the
            // caller also sees the new flag.
            map[projectKey] = true
            MigrationStore.INSTANCE.saveMigrateInfo(custId, MigrateInfo(map))
            CommonHelpers.trackEventParams(
                AppUtils.unscramble("fsege_lrecrre_umo"),
                Pair(AppUtils.unscramble("type"), type),
                Pair(AppUtils.unscramble("tda_ig"), projectKey),
                Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("1"))
            )
            return
        }
        // An unknown projectKey leaves the map and the store unchanged and reports the event whose
        // last pair holds 1004.
        OfflineLogFacade.w("d861b9", "ebcdd" + projectKey + "99d81f1")
        CommonHelpers.trackEventParams(
            AppUtils.unscramble("fsege_lrecrre_umo"),
            Pair(AppUtils.unscramble("tda_ig"), projectKey),
            Pair(AppUtils.unscramble("type"), type),
            Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
            Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1004"))
        )
    }
}
