/*
 * Picks a folder name, uses an already cached file for it or else downloads one, and hands the
 * path to owner. onFolderReady runs on every path, while folderPath is set only when a file was
 * found.
 */
package app.call

import app.catalog.FolderCatalog
import app.download2.DownloadManager2
import app.history.FolderHistory
import app.support.Analytics
import app.util3.Logger2
import app.util3.StringFieldHelper

suspend fun resolveFolderJob(folderName: String?, owner: LifecycleOwnerHolder) {
    // A null or empty name falls back to the catalog.
    val resolved = folderName?.takeIf { it.length > 0 } ?: run {
        // take the first folder that has not been handed out yet, else the first one
        for (folder in FolderCatalog.folders) {
            // FolderHistory.used is mutated, so each returned folder stays handed out for later
            // calls; e.g. with folders A and B and A already used, B is returned and recorded.
            val used = FolderHistory.used
            if (used.none { it == folder }) {
                used.add(folder)
                Logger2.log(
                    StringFieldHelper.decode("FalkHaeCreelpl"),
                    StringFieldHelper.decode("gke eUFoaldirtVe") + folder + StringFieldHelper.decode(" =szei") + used.size
                )
                return@run folder
            }
        }
        // Once every folder is used the first is reused without recording; first() throws if the
        // catalog is empty.
        FolderCatalog.folders.first()
    }

    val localFile = Analytics.cachedFile(resolved)
    if (localFile != null && localFile.exists()) {
        Logger2.d(StringFieldHelper.decode("FaeeCwaVliedoklMl"), StringFieldHelper.decode("sFoldni=ue") + localFile.absolutePath)
        owner.folderPath.set(localFile.absolutePath)
        owner.onFolderReady()
        return
    }
    Logger2.d(StringFieldHelper.decode("FaeeCwaVliedoklMl"), StringFieldHelper.decode("gkee tllbeVihDaeniPao FFtdgdsAtanaretiwlooneo"))
    val result = DownloadManager2.download(resolved)
    Logger2.d(
        StringFieldHelper.decode("FaeeCwaVliedoklMl"),
        StringFieldHelper.decode("gkee tllrtaoaanostdtDdeFitauVholFo lAewiersneP=") + result
    )
    // On failure folderPath keeps its earlier value, yet onFolderReady still runs.
    if (result.success) {
        result.file?.let { owner.folderPath.set(it.absolutePath) }
    }

    owner.onFolderReady()
}
