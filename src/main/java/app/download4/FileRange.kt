/*
 * Value holder for a file region and an optional lock file; equality and hashing cover all four
 * fields.
 */
package app.download4

import adv.LongHasher
import app.camera.dispatch.FieldAppender
import app.util3.AppUtils
import java.io.File

class FileRange(
    @JvmField val file: File?,
    @JvmField val position: Long,
    @JvmField val length: Long,
    @JvmField val lockFile: File?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is FileRange)) return false
        return file == other.file &&
               position == other.position &&
               length == other.length &&
               lockFile == other.lockFile
    }

    override fun hashCode(): Int {
        var hash = 0
        var fileHash = 0
        file?.let { fileHash = it.hashCode() }
        // A null file or lockFile adds 0. The file hash is multiplied by 31, position and length
        // are folded in with LongHasher.combine, and lockFile's hash is added last.
        hash = (hash + fileHash) * 31
        hash = LongHasher.combine(position, hash, 31)
        hash = LongHasher.combine(length, hash, 31)
        var locationHash = 0
        lockFile?.let { locationHash = it.hashCode() }
        return hash + locationHash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Labels come from unscrambled strings and FieldAppender; a null file or lockFile is
        // appended as the text null.
        sb.append(AppUtils.unscramble("CCgh=ocieaair(hDecfcn"))
        sb.append(file)
        sb.append(AppUtils.unscramble(",CS cea=exahzmi"))
        FieldAppender.appendField(sb, position, ",kaitxSac=C eaMhesz")
        FieldAppender.appendField(sb, length, ",aDds et=raaib")
        sb.append(lockFile)
        sb.append(AppUtils.unscramble(")"))
        return sb.toString()
    }
}
