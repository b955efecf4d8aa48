package app.offline.resource

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.asn1.AsnInteger
import app.asn1.AsnReader
import app.asn1.Asn1Type
import app.asn1.Asn1Value
import app.asn1.BitString
import app.asn1.GenericElement
import app.asn1.ObjectIdentifier
import app.asn1.OctetString
import app.asn1.Sequence
import audit.AuditScene
import app.bridge4.AppHolder
import com.bumptech.glide.util.ByteBufferUtil
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.offline_resource.model.getFileName
import app.diagnostics.CommonReportValue
import diagnostics.DownloadTask
import app.diagnostics.RankType
import androidx.lifecycle.LiveData
import dispatch.ProfitMsgInfo
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.Encoder
import app.util.AppUtils as FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.marker.Marker
import app.media7.Rect2
import app.text.MessageBuilder
import app.network.EndpointConfig
import app.offline.PortRanges
import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import app.session2.SessionManager
import app.device.AppUtils
import app.text.StringFieldAppender
import Hashing.ListAppender
import app.support.Analytics as FileHelper
import app.offline.sync.SuspendAction
import app.analytics.Analytics
import app.imageload.AppUtils as UrlUtils
import util.StringDecoder
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Combines a suspendable cleanup job, a Glide encoder and a set of static helpers. The cleanup job
 * reconciles offline-resource files on disk with the stored resource and SSR configs. The encoder
 * writes a ByteBuffer to a file. The helpers cover logging, analytics events, ASN.1 parsing,
 * LiveData observation, texture coordinates and download launching. Both constructors build the
 * same stateless object, and onActivity does nothing.
 */
class OfflineResourceWorker() : Encoder<Any>, AuditScene, SuspendAction, Marker {

    // The int argument is ignored.
    constructor(value: Int) : this()

    /**
     * The steps run in a fixed order. For each store, unmatched files are deleted first, and then
     * config entries whose file is missing are pruned and saved. The main resource store is
     * handled before the SSR store.
     */
    override suspend fun run() {
        try {
            OfflineLogFacade.instance.i("ed4a99", "a53108f754")
            // The fixed types 1, 2, 3, 6 and 7 are scanned before every value in
            // PortRanges.portRange. A type that appears in both is scanned twice; the second pass
            // finds only files that already matched, so it deletes nothing.
            cleanStaleFiles(1)
            cleanStaleFiles(2)
            cleanStaleFiles(3)
            cleanStaleFiles(6)
            cleanStaleFiles(7)
            for (type in PortRanges.portRange) {
                cleanStaleFiles(type)
            }
            removeStaleProjects()
            removeOrphanedSsrFiles()
            removeStaleSsrProjects()
            OfflineLogFacade.instance.i("ed4a99", "8f658e69")
        } catch (e: Throwable) {
            OfflineLogFacade.instance.e("ed4a99", "f3bab23b0e8" + e.message, e)
        }
    }

    /**
     * Only an IOException from writing becomes false. A data value that is not a ByteBuffer fails
     * the cast before the try and propagates.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val buffer = data as ByteBuffer
        return try {
            ByteBufferUtil.toFile(buffer, file)
            true
        } catch (e: IOException) {
            // The debug message is written only when that tag is loggable at DEBUG; otherwise the
            // failure is silent apart from the false result.
            if (Log.isLoggable(StringDecoder.unscramble("BuEeBnyerredotfcf"), Log.DEBUG)) {
                Log.d(StringDecoder.unscramble("BuEeBnyerredotfcf"), StringDecoder.unscramble("Fdw attaodee tiral i"), e)
            }
            false
        }
    }

    override fun onActivity(activity: Activity) {}

    companion object {
        @JvmField
        var instance: OfflineResourceWorker? = null
        @JvmField
        var logSink: EndpointConfig? = null
        @JvmField
        var lastRunMillis: Long = 0

        @JvmStatic
        fun cleanStaleFiles(type: Int) {
            val dir: File = AppUtils.getFileForType(type)
            if (!dir.exists() || !dir.isDirectory) return
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) return
            for (file in files) {
                val md5: String? = FileUtils.md5OfFile(file)
                // The config is read again for each file and is not guarded by configLock. A
                // concurrent config change can therefore affect which later files are kept.
                val config = ResourceManager.resourceStore.resourceConfig
                var found = false
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        for (project in projects) {
                            if (project.type == type && project.fullMD5 == md5) {
                                found = true
                                break
                            }
                        }
                    }
                }
                // For example, a type-2 file whose MD5 equals only a type-3 project's fullMD5 is
                // still deleted, because the type must match too.
                if (!found) {
                    FileHelper.deleteFile(file)
                    OfflineLogFacade.instance.w("ed4a99", "838879c" + file.absolutePath)
                }
            }
        }

        @JvmStatic
        fun removeStaleProjects() {
            val store = ResourceManager.resourceStore
            val lock = store.configLock
            lock.lock()
            try {
                val config = store.resourceConfig
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        val iterator = projects.iterator()
                        while (iterator.hasNext()) {
                            val project = iterator.next()
                            var fullUrl = project.fullUrl
                            if (fullUrl == null) fullUrl = StringDecoder.unscramble("")
                            // The name rule depends on the URL. A URL with the ".zip" extension
                            // normally maps to the bare MD5. Any other URL maps to its extension
                            // string followed by the MD5. For example, if getUrlExtension returns
                            // ".json" and fullMD5 is "ab12", the expected name is ".jsonab12".
                            val isZip = UrlUtils.getUrlExtension(fullUrl) == ".zip"
                            val extend = project.extend
                            val prefix: String?
                            val md5: String? = project.fullMD5
                            // Projects of type 8000..8999 whose extend.noUnzip is 1 use the
                            // extension-plus-MD5 name even for a zip URL. This is the same name
                            // the non-zip branch builds.
                            if (extend != null && extend.noUnzip == 1 && project.type in 8000..8999) {
                                val fullUrl2 = project.fullUrl
                                prefix = (if (fullUrl2 != null) UrlUtils.getUrlExtension(fullUrl2) else StringDecoder.unscramble("")) + md5
                            } else if (!isZip) {
                                val fullUrl2 = project.fullUrl
                                prefix = (if (fullUrl2 != null) UrlUtils.getUrlExtension(fullUrl2) else StringDecoder.unscramble("")) + md5
                            } else {
                                prefix = md5
                            }
                            val type = project.type
                            // A null prefix can only arise from a null fullMD5. In that case the
                            // name falls back to the decoded literal.
                            val fileName: String = prefix ?: StringDecoder.unscramble("")
                            if (!FileHelper.exists(AppUtils.getFilePath(type, fileName))) {
                                // Removal goes through the iterator, so the project list is pruned
                                // in place. This requires a collection whose iterator supports
                                // remove.
                                iterator.remove()
                                OfflineLogFacade.instance.w("ed4a99", "a50e5c" + project.id)
                            }
                        }
                        // The config is saved even when nothing was removed. The save happens
                        // while configLock is still held, so other code that takes the lock sees
                        // the pruned list only after it has been written.
                        store.saveResourceConfig(config)
                    }
                }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun removeOrphanedSsrFiles() {
            val dir: File = AppUtils.getCacheDir()
            if (!dir.exists() || !dir.isDirectory) return
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) return
            for (file in files) {
                val fileName: String = file.getName()
                val config = ResourceManager.resourceStore.ssrConfig
                var found = false
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        for (project in projects) {
                            if (getFileName(project) == fileName) {
                                found = true
                                break
                            }
                        }
                    }
                }
                if (!found) {
                    FileHelper.deleteFile(file)
                    OfflineLogFacade.instance.w("ed4a99", "87ed6" + file.absolutePath)
                }
            }
        }

        @JvmStatic
        fun removeStaleSsrProjects() {
            val store = ResourceManager.resourceStore
            val lock = store.ssrLock
            lock.lock()
            try {
                val config = store.ssrConfig
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        val iterator = projects.iterator()
                        while (iterator.hasNext()) {
                            val project = iterator.next()
                            val filePath: String = AppUtils.getCachePath(getFileName(project))
                            if (!FileHelper.exists(filePath)) {
                                iterator.remove()
                                OfflineLogFacade.instance.w("ed4a99", "eb22f6d7" + project.id)
                            }
                        }
                        store.saveSsrConfig(config)
                    }
                }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun getAppContext(): Context {
            val requestConfig = SessionManager.Holder.getInstance().callback
            if (requestConfig != null) {
                val ctx = requestConfig.context
                if (ctx != null) return ctx
            }
            val name = StringDecoder.unscramble("__taaifp_tn_eojdlpu")
            var seed: AppHolder? = null
            try {
                val ralraTia = RalraTia.getInstance()
                // Use a cached service first, otherwise create it from the registered class and cache it.
                var service = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, name) as? AppHolder
                if (service == null) {
                    val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, name) as Class<*>?
                    service = serviceClass?.newInstance() as? AppHolder
                    if (service != null) {
                        ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, name, service)
                    }
                }
                seed = service
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (seed == null) {
                throw IllegalStateException(MessageBuilder.build("Niep dm el", StringBuilder(), AppHolder::class.java, " riaetfenc"))
            }
            return seed.getApplication()
        }

        @JvmStatic
        fun <T> subscribe(
            lhs: LiveData<T>,
            lo: LifecycleOwner?,
            obs: Function1<T?, Unit>
        ) {
            val ob: ProfitMsgInfo<T> = ProfitMsgInfo<T>(obs, true)
            if (lo != null) {
                lhs.observe(lo, ob)
            } else {
                lhs.observeForever(ob)
            }
        }

        // Writes the crop rectangle's corners, normalised to the source size, as four (x, y) pairs.
        @JvmStatic
        fun computeTextureMatrix(srcWidth: Int, srcHeight: Int, crop: Rect2, texMatrix: FloatArray) {
            // For example, a 100x200 source with a crop at x=10, y=20, width 50 and height 100
            // gives left 0.1, top 0.1, right 0.6 and bottom 0.6. The pairs are written in the
            // order left-top, left-bottom, right-top, right-bottom. texMatrix needs at least 8
            // slots. A zero source size divides floats by zero, which gives infinite or NaN values
            // rather than an exception.
            val left = crop.x.toFloat() / srcWidth.toFloat()
            val top = crop.y.toFloat() / srcHeight.toFloat()
            val right = (crop.x.toFloat() + crop.width) / srcWidth.toFloat()
            val bottom = (crop.y.toFloat() + crop.height) / srcHeight.toFloat()
            texMatrix[0] = left
            texMatrix[1] = top
            texMatrix[2] = left
            texMatrix[3] = bottom
            texMatrix[4] = right
            texMatrix[5] = top
            texMatrix[6] = right
            texMatrix[7] = bottom
        }

        @JvmStatic
        fun parseAsn1Object(reader: AsnReader): Asn1Value {
            val tag: Byte = reader.readBytes(1).first()
            if (tag == Asn1Type.SEQUENCE.tag) {
                val data: ByteArray = reader.readBytes(reader.readLength())
                val reader2 = AsnReader(data)
                val elements: MutableList<Asn1Value> = ArrayList<Asn1Value>()
                while (reader2.position < reader2.bytes.size) {
                    elements.add(parseAsn1Object(reader2))
                }
                return Sequence(elements)
            } else if (tag == Asn1Type.INTEGER.tag) {
                return AsnInteger(reader.readBytes(reader.readLength()))
            } else if (tag == Asn1Type.NILL.tag) {
                // NILL consumes exactly one more byte, its length octet, and does not inspect its
                // value.
                reader.readBytes(1)
                return GenericElement(Asn1Type.NILL, null)
            } else if (tag == Asn1Type.OBJECT.tag) {
                return ObjectIdentifier(reader.readBytes(reader.readLength()))
            } else if (tag == Asn1Type.BITSTRING.tag) {
                return BitString(reader.readBytes(reader.readLength()))
            } else if (tag == Asn1Type.OCTETSTRING.tag) {
                return OctetString(reader.readBytes(reader.readLength()))
            } else {
                throw UnsupportedOperationException(ListAppender.append("Upd.pstNepAyo1nSuT e  r:", StringBuilder(), tag))
            }
        }

        @JvmStatic
        fun getTag(name: String): String {
            // Every logInfo, logDebug, logWarning and logError call passes its tag through this
            // helper before reaching Log.
            return StringFieldAppender.append("[]M", StringBuilder(), name)
        }

        @JvmStatic
        fun logError(tag: String, msg: String?) {
            // For a null msg, Kotlin's nullable toString logs the text "null" instead of throwing.
            Log.e(getTag(tag), msg.toString())
        }

        @JvmStatic
        fun logWarning(tag: String, msg: String?) {
            Log.w(getTag(tag), msg.toString())
        }

        @JvmStatic
        fun logDebug(tag: String, msg: String?) {
            Log.d(getTag(tag), msg.toString())
        }

        @JvmStatic
        fun logInfo(tag: String, msg: String?) {
            Log.i(getTag(tag), msg.toString())
        }

        @JvmStatic
        fun sendEvent(kind: String) {
            val event = Analytics.event(StringDecoder.unscramble("ueialtkc_cdrp"))
            event.put(StringDecoder.unscramble("atc"), kind)
            event.put(StringDecoder.unscramble("pr_gfmko"), StringDecoder.unscramble("vdi"))
            event.build()
        }

        @JvmStatic
        fun logFixedError(text: String) {
            // Unlike the other log helpers, this uses one fixed tag and does not go through
            // getTag.
            Log.e(StringDecoder.unscramble("QuuuNDmKxtneSas"), text)
        }

        @JvmStatic
        fun sendStatEvent(kind: String) {
            val event = Analytics.event(StringDecoder.unscramble("ueaattes_tdrp"))
            event.put(StringDecoder.unscramble("sttea"), kind)
            event.put(StringDecoder.unscramble("pr_gfmko"), StringDecoder.unscramble("vdi"))
            event.build()
        }

        // Bits 0x08, 0x10 and 0x20 of mask drop title, text and callback.
        @JvmStatic
        fun launchDownload(
            context: Context,
            key: String,
            code: RankType,
            title: String? = null,
            text: String? = null,
            callback: CommonReportValue? = null,
            mask: Int = 0
        ) {
            val resolvedTitle = if ((mask and 8) != 0) null else title
            val resolvedText = if ((mask and 0x10) != 0) null else text
            val resolvedCallback = if ((mask and 0x20) != 0) null else callback
            GlobalScope.launch(block = DownloadTask(context, code, resolvedCallback, key, resolvedTitle, resolvedText))
        }
    }
}
