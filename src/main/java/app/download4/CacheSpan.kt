/*
 * Describes one cached byte range of a keyed resource and builds such ranges from lookups, gaps,
 * data files and stored metadata. The type field tells the kinds apart: lookups and holes use 0,
 * spans parsed from files use 1 and must be 1 to be committed, and merged or metadata-backed spans
 * use 2. Spans sort by position and then length. intersects and contains work on position and
 * length, reading a length of -1 as unbounded or as one byte depending on the method.
 */
package app.download4

import app.ralratia.RalraTiaBridge
import app.download.DownloadHelper2
import app.download.db.FileMetadata
import app.live.dispatch.ErrorCodes
import app.util3.AppUtils
import java.io.File
import java.util.regex.Pattern

class CacheSpan(
    @JvmField val key: String,
    @JvmField val type: Int,
    @JvmField val file: File?,
    @JvmField val lastAccessTime: Long,
    @JvmField val position: Long,
    @JvmField val length: Long,
    @JvmField val timestamp: Long,
    @JvmField val isCached: Boolean
) : Comparable<CacheSpan> {

    /**
     * Memo for hashCode; 0 means not yet computed, so a hash that sums to 0 is recomputed on every
     * call.
     */
    @JvmField
    var cachedHash: Int = 0

    /**
     * Set only by fromMetadata, to the record the span came from; the other factories leave it
     * null and commitFile does not copy it.
     */
    @JvmField
    var spanInfo: FileMetadata? = null

    object CacheSpanFactory {
        @JvmStatic
        fun createLookup(position: Long, key: String): CacheSpan {
            require(position >= 0) {
                AppUtils.unscramble("spie=nte0snpo>i  o n ad")
            }
            // Lookup probe: it has no file, length -1, lastAccessTime -1 and the current time as
            // its timestamp.
            return CacheSpan(key, 0, null, -1L, position, -1L, System.currentTimeMillis(), false)
        }

        @JvmStatic
        fun createOpenHole(key: String, position: Long, next: CacheSpan?): CacheSpan {
            // next must start strictly after position. For example, position 100 with next at 250
            // gives length 150; with no next, the length is -1.
            check(next == null || next.position > position) {
                AppUtils.unscramble("C eclk.iadefh")
            }
            val span = if (next != null) next.position - position else -1L
            return CacheSpan(key, 0, null, 0L, position, span, System.currentTimeMillis(), false)
        }

        @JvmStatic
        fun getCacheFileName(position: Long, timestamp: Long, key: String): String {
            // Builds a prefix of key, a dot, position and a dot, then passes it with timestamp and
            // the .dat suffix to ErrorCodes.buildFileName.
            return ErrorCodes.buildFileName(
                StringBuilder().append(key).append('.').append(position).append('.'),
                timestamp,
                ".dat"
            )
        }

        @JvmStatic
        fun commitFile(span: CacheSpan): CacheSpan? {
            val sourceFile = span.file
            // check throws IllegalStateException unless the file exists and the span is type 1.
            check(sourceFile != null && sourceFile.exists()) {
                AppUtils.unscramble("reFe!n ur tmirpelnialrinosaol xp stSsleronin  seeF a")
            }
            check(span.type == 1) {
                AppUtils.unscramble("oSTC pya YC tnA_=plP=ePH.NsnEynAEac_ ")
            }
            val now = System.currentTimeMillis()
            // The new name uses the current time, so the returned span has a fresh timestamp and
            // the same key, position and length. null is returned when the move fails.
            val newFile = File(sourceFile.parentFile, getCacheFileName(span.position, now, span.key))
            return if (DownloadHelper2.moveFile(RalraTiaBridge.getContext(), sourceFile, newFile)) {
                CacheSpan(
                    span.key, span.type, newFile,
                    span.lastAccessTime, span.position, span.length,
                    now, span.isCached
                )
            } else null
        }

        // 合并两个重叠的片段，位置取起始偏移较小的一方
        @JvmStatic
        fun merge(first: CacheSpan, second: CacheSpan): CacheSpan {
            // Both spans must be type 2, share the same file and intersect, or check throws
            // IllegalStateException.
            check(first.type == 2 && second.type == 2) {
                AppUtils.unscramble("Jdoypa e ae edwtnmsdaeo bncust p nglr")
            }
            check(first.file == second.file) {
                AppUtils.unscramble("Dfc eil'mf edari eebtg nf")
            }
            check(first.intersects(second)) {
                AppUtils.unscramble("Nnepa eoe cbgitn tcnrr esesmnt atdo")
            }
            // The start is the smaller lastAccessTime and the end is the larger lastAccessTime +
            // length; for example, (0, 100) and (50, 100) give start 0, end 150 and length 150.
            // position comes from the span with the smaller lastAccessTime, or from first on a
            // tie.
            val startOffset = minOf(first.lastAccessTime, second.lastAccessTime)
            val offset = if (first.lastAccessTime <= second.lastAccessTime) first.position else second.position
            val end = maxOf(first.length + first.lastAccessTime, second.length + second.lastAccessTime)
            return CacheSpan(
                first.key, 2, first.file,
                startOffset, offset, end - startOffset,
                System.currentTimeMillis(), true
            )
        }

        @JvmStatic
        fun fromMetadata(metadata: FileMetadata): CacheSpan? {
            // mimeType is used as the file path. null is returned for an empty path, a missing
            // file, or when size + startOffset is larger than the file length.
            val path = metadata.mimeType
            if (path.isEmpty()) return null
            val file = File(path)
            if (!file.exists()) return null
            if (metadata.size + metadata.startOffset > file.length()) return null
            // Fields map as uri to key, size to lastAccessTime, modifiedAt to position,
            // startOffset to length and version to timestamp.
            val span = CacheSpan(
                metadata.uri, 2, file,
                metadata.size, metadata.modifiedAt, metadata.startOffset,
                metadata.version, true
            )
            span.spanInfo = metadata
            return span
        }

        @JvmStatic
        fun fromFile(file: File): CacheSpan? {
            val name = file.name
            // Accepts only non-empty regular files whose name has the required suffix and matches
            // FILE_NAME_PATTERN with three groups. Group 1 becomes the key; groups 2 and 3 become
            // position and timestamp through toLong, which throws NumberFormatException on
            // non-numeric text.
            if (!name.endsWith(AppUtils.unscramble("dta"), false)) return null
            if (!file.isFile || file.length() <= 0L) return null
            val matcher = FILE_NAME_PATTERN.matcher(name)
            if (!matcher.matches() || matcher.groupCount() != 3) return null
            val width = file.length()
            val group = matcher.group(1)
            val key = matcher.group(2).toLong()
            val timestamp = matcher.group(3).toLong()
            matcher.groupCount()
            // Parsed spans are type 1, with lastAccessTime 0 and length equal to the file size.
            return CacheSpan(group, 1, file, 0L, key, width, timestamp, true)
        }
    }

    fun intersects(other: CacheSpan): Boolean {
        // A length of -1 counts as one byte, and end points are inclusive: spans at 0 with length
        // 10 and at 10 intersect because 10 <= 0 + 10.
        val width = if (length == -1L) 1L else length
        val len2 = if (other.length == -1L) 1L else other.length
        return position <= other.position && other.position <= position + width ||
               other.position <= position && position <= other.position + len2
    }

    fun contains(other: CacheSpan): Boolean {
        // A span of length -1 contains nothing. For example, 0 with length 100 contains position
        // 40 with length 60, because 40 + 60 <= 100.
        if (length == -1L) return false
        var len2 = other.length
        if (len2 == -1L) len2 = 1
        return other.position >= position &&
               other.position + len2 <= position + length
    }

    override fun compareTo(other: CacheSpan): Int {
        // Orders by position, then by length; the Long difference is narrowed with toInt() to give
        // the result.
        var diff = other.position
        var result: Int
        if (position == diff) {
            diff = other.length
            result = if (length != diff) {
                (length - diff).toInt()
            } else {
                0
            }
        } else {
            result = (position - diff).toInt()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // A non-CacheSpan falls back to Object identity. timestamp and isCached are not compared,
        // and files are compared only when this span has a file.
        if (other !is CacheSpan) return super.equals(other)
        if (key != other.key ||
            type != other.type ||
            position != other.position ||
            lastAccessTime != other.lastAccessTime ||
            length != other.length
        ) {
            return false
        }
        file?.let { f ->
            if (f.absoluteFile != other.file?.absoluteFile) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Sums the hashes of the fields that equals compares and stores the result in cachedHash.
        return cachedHash.takeIf { it != 0 } ?: run {
            val hash = key.hashCode() +
                type.hashCode() +
                (file?.absolutePath?.hashCode() ?: 0) +
                position.hashCode() +
                lastAccessTime.hashCode() +
                length.hashCode()
            hash.also { cachedHash = it }
        }
    }

    companion object {
        @JvmField
        val FACTORY = CacheSpanFactory
        @JvmField
        val FILE_NAME_PATTERN: Pattern = Pattern.compile(
            AppUtils.unscramble("(.)dd)++t\\\\.\\.da((\\.\\+)"),
            32
        )
    }
}
