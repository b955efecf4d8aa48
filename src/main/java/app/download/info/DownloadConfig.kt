/*
 * Holds a fixed set of download settings, plus a Builder that works out a cache directory before
 * creating one. Builder.build resolves cacheDir, wraps it in a FileRange together with tempDir,
 * and passes its own values plus a new CachingKeyGenerator to the constructor. Some properties
 * (interceptors, isDebugMode, retryCount, timeoutSeconds) are not constructor parameters and keep
 * their declared initial values. equals, hashCode and toString all cover the same property set, so
 * two configs from identical builder values are equal only if their FileRange and listener objects
 * also compare equal.
 */
package app.download.info

import app.ralratia.RalraTiaBridge
import app.camera.dispatch.FieldAppender
import app.camera.dispatch.ListJoiner
import app.download4.FileRange
import app.imageload.GlideOptionsFactory
import app.util3.AppUtils
import java.io.File
import okhttp3.Interceptor

/**
 * The listener parameter is typed CachingKeyGenerator but is stored as KeyGenerator, so readers of
 * the property only see the wider type.
 */
class DownloadConfig(directory: File?, maxConnections: Int, cache: FileRange?, tempDir: File?, listener: CachingKeyGenerator?, resumeEnabled: Boolean, tag: String?, bufferSize: Int, cleanOnExit: Boolean) {
    val directory: File?
    val maxConnections: Int
    val cache: FileRange?
    val tempDir: File?
    val interceptors: List<Interceptor>? = null
    val listener: KeyGenerator?
    val isDebugMode = false
    val isResumeEnabled: Boolean
    val tag: String?
    val retryCount = 0
    val timeoutSeconds = 0
    val bufferSize: Int
    val cleanOnExit: Boolean
    init {
        this.directory = directory
        this.maxConnections = maxConnections
        this.cache = cache
        this.tempDir = tempDir
        this.listener = listener
        isResumeEnabled = resumeEnabled
        this.tag = tag
        this.bufferSize = bufferSize
        this.cleanOnExit = cleanOnExit
    }

    /**
     * Mutable holder of settings; only build() turns them into a DownloadConfig, and the same
     * builder can be used for further builds.
     */
    class Builder {
        var directory: File? = null
        var cacheDir: File? = null
        var tempDir: File? = null
        var maxConnections: Int = 2
        var resumeEnabled = false
        /**
         * tag is a val, so every config produced by any Builder carries the same tag.
         */
        val tag = AppUtils.unscramble("h:il2ctap0m/m1t.rpaov/ep/y.s9")
        var bufferSize: Int = -1
        var cleanOnExit: Boolean = true

        fun build(): DownloadConfig {
            // Falls back in order: the external cache dir, then the internal cache dir, and only
            // if reading the internal one throws, a path built around the package name. A failed
            // external lookup is swallowed so that the next step still runs.
            if(cacheDir == null) {
                var externalCacheDir: File? = null
                try {
                    externalCacheDir = RalraTiaBridge.getContext().getExternalCacheDir()
                } catch (_: Exception) {}
                if (externalCacheDir == null) {
                    try {
                        externalCacheDir = RalraTiaBridge.getContext().getCacheDir()
                    } catch (_: Exception) {
                        externalCacheDir = File(AppUtils.unscramble("///daatdaat") + RalraTiaBridge.getContext().getPackageName() + AppUtils.unscramble("/eccha"))
                    }
                }
                // The result is written back into the builder, so later build() calls skip the
                // lookup and reuse this directory.
                cacheDir = externalCacheDir
            }
            // A new FileRange with two fixed limits is created on each call, so configs from
            // separate builds hold distinct FileRange objects.
            val cache = FileRange(cacheDir, 1073741824L, 134217728L, tempDir)
            // Each build also creates a new CachingKeyGenerator, so equality between two built
            // configs depends on how FileRange and CachingKeyGenerator define equals.
            return DownloadConfig(directory, maxConnections, cache, tempDir, CachingKeyGenerator(), resumeEnabled, tag, bufferSize, cleanOnExit)
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadConfig) return false
        val that = other
        // The primitive comparisons come first, so most mismatches return before any object equals
        // is called.
        return maxConnections == that.maxConnections && retryCount == that.retryCount && timeoutSeconds == that.timeoutSeconds && isDebugMode == that.isDebugMode && isResumeEnabled == that.isResumeEnabled && (directory == that.directory) && (cache == that.cache) && (null == null) && (null == null) && (tempDir == that.tempDir) && (interceptors == that.interceptors) && (listener == that.listener) && (tag == that.tag) && (null == null) && (bufferSize == that.bufferSize) && (cleanOnExit == that.cleanOnExit)
    }

    override fun hashCode(): Int {
        var result =
            if (directory != null) directory.hashCode() else 0
        result = 31 * result + maxConnections
        // cache and listener are nullable; Kotlin's hashCode on a nullable receiver yields 0 for
        // null, the same as the explicit null checks used for directory and tempDir.
        result = 31 * result + cache.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (tempDir != null) tempDir.hashCode() else 0)
        result = 31 * result + (if (interceptors != null) interceptors.hashCode() else 0)
        result = 31 * result + listener.hashCode()
        result = 31 * result + if (isDebugMode) 1 else 0
        result = 31 * result + if (isResumeEnabled) 1 else 0
        result = 31 * result + tag.hashCode()
        result = 31 * result + 0
        result = 31 * result + retryCount
        result = 31 * result + timeoutSeconds
        result = 31 * result + bufferSize
        result = 31 * result + if (cleanOnExit) 1 else 0
        return result
    }

    override fun toString(): String {
        // The text is built strictly in sequence, with labels passed alongside values to the
        // helper calls, so moving any append or helper call would pair labels with the wrong
        // values.
        val sb: StringBuilder = StringBuilder().append(AppUtils.unscramble("DondorlfwDnilooaaownC=id(dg"))
        sb.append(directory)
        sb.append(AppUtils.unscramble(",DosalkoTxanm wd=a"))
        GlideOptionsFactory.appendIntAndText(sb, maxConnections, ",hfco nc=gaCie")
        sb.append(cache)
        sb.append(AppUtils.unscramble(",nFoooodse atslPricosewdlr=p"))
        sb.append(null as Any?)
        sb.append(AppUtils.unscramble(",riauaycdaeryoroptcnS=etDeFc Vot"))
        sb.append(null as Any?)
        sb.append(AppUtils.unscramble(",aDds et=raaib"))
        sb.append(tempDir)
        sb.append(AppUtils.unscramble(",et csr=ptnerio"))
        ListJoiner.appendListField(sb, interceptors, ",kaysc y=FarotetK")
        sb.append(listener)
        sb.append(AppUtils.unscramble(",i=Owyl fni"))
        FieldAppender.appendBooleanField(sb, isDebugMode, ",ueb=Medgd o")
        FieldAppender.appendBooleanField(sb, isResumeEnabled, ",nstoI=Hotbf ")
        sb.append(tag)
        sb.append(AppUtils.unscramble(",ttrorsaeduSr avoccPD=emuio"))
        sb.append(null as Any?)
        sb.append(AppUtils.unscramble(",BnS=toexa wdlaepmodD"))
        GlideOptionsFactory.appendIntAndText(sb, retryCount, ",Boemppaa=l SUtddxe")
        GlideOptionsFactory.appendIntAndText(sb, timeoutSeconds, ",RC=euaoxtyrnmt ")
        GlideOptionsFactory.appendIntAndText(sb, bufferSize, ",biw ee=WoatlkNtrnae")
        return sb.append(cleanOnExit).append(AppUtils.unscramble(")")).toString()
    }
}
