/*
 * Defines the contract every download source follows: call open() once to get a SourceInfo for the
 * response, then call read() repeatedly into a caller buffer, then close(). In the subclasses
 * shown, rangeStart is an absolute offset and rangeEnd is a byte count from it, with -1 for
 * open-ended. SourceInfo carries the opened length, range support, final url, content type and
 * response headers.
 */
package app.download5

import app.camera.dispatch.FieldAppender
import collections.MapAppender
import app.share.util.Formatter
import app.util3.AppUtils
import com.normetra.lib.downloader.exception.DownloadException
import java.io.Closeable

abstract class DownloadSource(
    @JvmField val cacheKey: String,
    @JvmField val url: String,
    @JvmField val rangeStart: Long,
    @JvmField val rangeEnd: Long
) : Closeable {

    /**
     * Returns the length and metadata of what will be read; throws DownloadException when the
     * source cannot be opened.
     */
    @Throws(DownloadException::class)
    abstract fun open(): SourceInfo

    /**
     * Fills buffer from index 0 with up to length bytes and returns the count, or -1 at the end.
     */
    @Throws(DownloadException::class)
    abstract fun read(buffer: ByteArray, length: Int): Int

    abstract val sourceName: String

    /**
     * Final, so every subclass prints its class name followed by cacheKey, url, rangeStart and
     * rangeEnd in one format.
     */
    final override fun toString(): String {
        val builder = StringBuilder()
        builder.append(javaClass.simpleName)
        builder.append(AppUtils.unscramble("(Ktykse'a="))
        Formatter.appendWithSuffix(builder, cacheKey, "'lu r',=")
        Formatter.appendWithSuffix(builder, url, "'sno=tp io,i")
        FieldAppender.appendLong(builder, rangeStart, ",gl=h nte")
        return MapAppender.appendLongAndChar(builder, rangeEnd, ')')
    }

    class SourceInfo(
        @JvmField val contentLength: Long,
        @JvmField val rangeSupported: Boolean,
        @JvmField val url: String?,
        @JvmField val contentType: String?,
        @JvmField val headers: HashMap<String, String>?
    ) {
        /**
         * Equality compares all five fields by value, including headers by map equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SourceInfo) return false

            if (contentLength != other.contentLength) return false
            if (rangeSupported != other.rangeSupported) return false
            if (url != other.url) return false
            if (contentType != other.contentType) return false
            if (headers != other.headers) return false

            return true
        }

        /**
         * Mixes the same five fields with the usual 31 multiplier, so equal objects hash equally.
         */
        override fun hashCode(): Int {
            var result = contentLength.hashCode()
            result = 31 * result + (if (rangeSupported) 1 else 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (headers?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("Oe(enpuneett=cgsLlhnttRon"))
            FieldAppender.appendLong(builder, contentLength, ",topp pr=taurS")
            FieldAppender.appendBoolean(builder, rangeSupported, ",ult=lcaar U")
            Formatter.appendWithSuffix(builder, url, ",tyct Tn=eonpe")
            Formatter.appendWithSuffix(builder, contentType, ",= xte")
            return builder.append(headers).append(AppUtils.unscramble(")")).toString()
        }
    }
}
