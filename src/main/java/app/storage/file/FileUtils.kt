package app.storage.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import app.digest.JFileMd5Hasher
import app.util3.AppUtils
import app.encoding.toHexString
import app.storage.document.DocumentHandle
import app.storage.document.TreeStorageDocument
import java.io.Closeable
import java.io.File

/**
 * File helpers for downloads that may land on storage reached only through a document tree the user
 * granted (Storage Access Framework): a file is written directly where its directory allows it, and
 * through the tree's documents otherwise.
 */
object FileUtils {
    /** The granted tree URIs, as last read from the app's persisted permissions. */
    @JvmField
    val treeUris = ArrayList<String>()

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }

    /** True when the file's directory can be written directly, without a document tree. */
    @JvmStatic
    fun isLocalFile(file: File): Boolean = file.parentFile?.canWrite() == true

    /** A hex MD5 digest of the file's content. */
    @JvmStatic
    fun checksum(file: File): String = JFileMd5Hasher.md5(file).toHexString()

    /** Creates the directory and its parents, through the granted tree where a plain mkdirs fails. */
    @JvmStatic
    fun makeDirs(context: Context, dir: File) {
        if (!dir.mkdirs() && !dir.exists()) {
            findDocumentFile(dir, context, true, true)
        }
    }

    /**
     * Deletes the file directly, or else its document in the given parent directory document. True when
     * the file is gone.
     */
    @JvmStatic
    fun removeDocument(file: File, parentDocument: DocumentHandle?): Boolean {
        if (file.delete() || !file.exists()) return true
        return parentDocument?.findFile(file.name)?.delete() == true
    }

    /** The root document of the granted tree that holds the file, or null when none does. */
    @JvmStatic
    fun findTreeRoot(context: Context, file: File): DocumentHandle? = findTree(context, file)?.first

    /**
     * The document of the file inside a granted tree, or null when no tree holds it or it doesn't exist.
     * With create set, missing directories on the way are made, and the file itself when isDirectory is
     * false.
     */
    @JvmStatic
    @JvmOverloads
    fun findDocumentFile(file: File, context: Context, create: Boolean, isDirectory: Boolean = false): DocumentHandle? {
        val (root, relative) = findTree(context, file) ?: return null
        var document: DocumentHandle = root
        val names = relative.split('/').filter { it.isNotEmpty() }
        names.forEachIndexed { index, name ->
            val last = index == names.size - 1
            val mimeType = if (last && !isDirectory) "application/octet-stream" else DocumentsContract.Document.MIME_TYPE_DIR
            document = document.findFile(name)
                ?: (if (create) document.createFile(mimeType, name) else null)
                ?: return null
        }
        return document
    }

    /** The granted tree whose directory holds the file, with the file's path below that directory. */
    private fun findTree(context: Context, file: File): Pair<DocumentHandle, String>? {
        val permissions = context.contentResolver.persistedUriPermissions
        treeUris.clear()
        permissions.filter { it.isWritePermission }.mapTo(treeUris) { it.uri.toString() }
        val path = file.absolutePath
        for (tree in treeUris) {
            val treeUri = Uri.parse(tree)
            val treeId = DocumentsContract.getTreeDocumentId(treeUri)
            val volume = treeId.substringBefore(':')
            val volumeRoot = if (AppUtils.unscramble("prayimr").equals(volume, true)) Environment.getExternalStorageDirectory().path else "/storage/$volume"
            val treeDir = File(volumeRoot, treeId.substringAfter(':', "")).path
            if (path == treeDir || path.startsWith("$treeDir/")) {
                val root = TreeStorageDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, treeId))
                return root to path.removePrefix(treeDir)
            }
        }
        return null
    }
}
