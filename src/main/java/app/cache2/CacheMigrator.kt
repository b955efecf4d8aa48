/*
 * Merges cache store directories into one and moves the result to newDir, once per directory.
 * migrate first checks for a marker entry under newDir through karasu and stops if it is there;
 * otherwise it walks newDir and each extra directory, moving every data file that has a checksum
 * companion into oldDir. When a file of the same name already sits in oldDir, either the larger
 * file wins or, if a CacheSchema lists typed keys for that name, both stores are opened with MMKV
 * and copyValue copies keys across. Each walked directory is then deleted, oldDir is renamed to
 * newDir and the marker is created, so later calls return early.
 */
package app.cache2

import android.content.Context
import app.util3.Logger2
import app.util3.StringFieldHelper
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException

/**
 * Keeps a Context for instances; migrate and its helpers live in the companion and need no
 * instance.
 */
abstract class CacheMigrator(@JvmField val context: Context) {
    companion object {
        /**
         * oldDir is the directory that gathers everything: it is never walked, files from the
         * other directories land in it, and at the end it is renamed to newDir. IOException can
         * come from marker creation, and anything raised during a schema merge is rethrown after
         * the four renamed files are put back.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrate(newDir: File, oldDir: File, extraOldDirs: List<File>, cacheSchemas: List<CacheSchema>?) {
            // A present marker means an earlier run finished, so nothing is touched.
            if (karasu(newDir)) {
                log(StringFieldHelper.decode("drrai dapetea"))
                return
            }
            // When oldDir differs from newDir and is missing, and no extra directory other than
            // newDir exists, there is nothing to move, so only the marker is written. If oldDir
            // equals newDir this check is skipped and the full walk runs.
            if (oldDir != newDir && !oldDir.exists()) {
                val nonNewDir = extraOldDirs.filter { it != newDir }
                if (nonNewDir.none { it.exists() }) {
                    log(StringFieldHelper.decode("mdnlarvo a amktm"))
                    // Creating the marker entry here makes karasu report true on the next call, so
                    // this check is not repeated.
                    File(newDir, StringFieldHelper.decode("mdrra_edk_.aiveamgtatp")).run {
                        if (exists().not()) { this.mkdirs(); this.createNewFile(); }
                    }
                    return
                }
            }
            log(StringFieldHelper.decode("s iai=rDmretDt:triarnaaa p") + oldDir.absolutePath)
            // newDir is walked first, then the extras in list order; because the size test below
            // uses >=, a later directory's file of equal size replaces one an earlier directory
            // moved in.
            val relevantOldDirs = arrayListOf(newDir).apply { addAll(extraOldDirs) }

            // Counter for temporary name suffixes; each schema merge takes two consecutive values,
            // e.g. the first merge uses 0 and 1 and the second 2 and 3, so renamed copies from
            // different merges in one run get different names.
            var decoupler = 0
            relevantOldDirs.forEach {
                // oldDir is skipped because it is the destination; directories that do not exist
                // are skipped too.
                if (it != oldDir && it.exists()) {
                    log(StringFieldHelper.decode("psrcie d :osr") + it.absolutePath)
                    // listFiles returns null when the path is not a readable directory; then
                    // nothing is moved, but the path is still deleted below.
                    it.listFiles()?.forEach {
                        // Checksum companions are skipped here and only move together with their
                        // data file.
                        if (it.name.endsWith(StringFieldHelper.decode(".crc")).not()) {
                            // Despite its name this is the checksum companion of the incoming
                            // file; a data file without one is left behind and removed with its
                            // directory.
                            val oldData = File(it.absolutePath + StringFieldHelper.decode(".crc"))
                            if (oldData.exists()) {
                                log(StringFieldHelper.decode("cntlrdira auf t :ee") + it.absolutePath)
                                // Target path in oldDir with the same name; newCheckSum is its
                                // companion.
                                val newData = File(oldDir, it.name)
                                val newCheckSum = File(newData.absolutePath + StringFieldHelper.decode(".crc"))
                                if (newData.exists()) {
                                    // The schema is matched by file name; with no entry, or an
                                    // entry with no keys, the size rule below decides instead.
                                    val info = cacheSchemas?.find { it.name == newData.name }
                                    if (info != null && info.valueTypes.isNotEmpty()) {
                                        // True when the file already in oldDir is at least as
                                        // large as the incoming one, e.g. 2048 against 1024 bytes;
                                        // then keys present in both stores keep the oldDir value.
                                        val oldDataLarger = newData.length() >= it.length()
                                        val secondIndex = decoupler + 1
                                        // Both temporary copies are placed in the incoming file's
                                        // directory, so the target path in oldDir stays empty
                                        // during the merge.
                                        val newDataCloned = File(it.parentFile, "${newData.name}${decoupler}")
                                        val newCheckSumCloned = File(newDataCloned.absolutePath + StringFieldHelper.decode(".crc"))
                                        decoupler += 2
                                        val oldDataCloned = File(it.parentFile, "${newData.name}${secondIndex}")
                                        val oldCheckSumCloned = File(oldDataCloned.absolutePath + StringFieldHelper.decode(".crc"))

                                        try {
                                            // move both stores and their checksums aside under numbered names before merging
                                            it.renameTo(newDataCloned)
                                            newData.renameTo(oldDataCloned)
                                            oldData.renameTo(newCheckSumCloned)
                                            newCheckSum.renameTo(oldCheckSumCloned)

                                            // flippedOldData is opened on the file that came from
                                            // oldDir and receives values; flippedNewData is opened
                                            // on the incoming file and only supplies them.
                                            val flippedOldData = MMKV.mmkvWithID(oldDataCloned.name, oldDataCloned.parent)
                                            val flippedNewData = MMKV.mmkvWithID(newDataCloned.name, newDataCloned.parent)
                                            log("${StringFieldHelper.decode("mVK:ina")}${flippedOldData.allKeys()?.joinToString(StringFieldHelper.decode(","))} ${oldDataCloned.absolutePath}(${oldDataCloned.exists()})")
                                            log("${StringFieldHelper.decode("dVK:taa")}${flippedNewData.allKeys()?.joinToString(StringFieldHelper.decode(","))} ${newDataCloned.absolutePath}(${newDataCloned.exists()})")

                                            // Only keys listed in the schema are considered; keys
                                            // of the incoming store that the schema omits are lost
                                            // when that copy is deleted below.
                                            info.valueTypes.forEach { (key, type) ->
                                                when {
                                                    flippedOldData.contains(key) && flippedNewData.contains(key) -> {
                                                        // the value from the smaller target store is replaced
                                                        if (oldDataLarger.not()) {
                                                            log(StringFieldHelper.decode("oa av   kilmy:otnrve") + key)
                                                            copyValue(flippedNewData, flippedOldData, key, type)
                                                        } else {
                                                            log(StringFieldHelper.decode("key(") + key + StringFieldHelper.decode(" msniu ae"))
                                                        }
                                                    }
                                                    // A key found only in the incoming store is always
                                                    // copied, whatever the file sizes.
                                                    flippedOldData.contains(key).not() && flippedNewData.contains(key) -> {
                                                        log(StringFieldHelper.decode("avm  i ak: ondtd") + key)
                                                        copyValue(flippedNewData, flippedOldData, key, type)
                                                    }
                                                    else -> {
                                                        // A key found only in the oldDir store, or in
                                                        // neither, is left unchanged.
                                                        log(StringFieldHelper.decode("mesnt  si:ixa") + key)
                                                    }
                                                }
                                            }

                                            // Both stores are closed before their files are
                                            // renamed and deleted below.
                                            flippedOldData.close()
                                            flippedNewData.close()
                                            log(StringFieldHelper.decode("mtev  oo") + newData)
                                            // The merged store and its checksum go back to their
                                            // place in oldDir; the incoming copy and its checksum
                                            // are then deleted.
                                            oldDataCloned.renameTo(newData)
                                            oldCheckSumCloned.renameTo(newCheckSum)
                                            // run executes whatever delete returned, so the
                                            // checksum copy is deleted even if deleting the data
                                            // copy failed.
                                            newDataCloned.delete().run {
                                                newCheckSumCloned.delete()
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                            newDataCloned.renameTo(it)
                                            newCheckSumCloned.renameTo(oldData)
                                            oldDataCloned.renameTo(newData)
                                            oldCheckSumCloned.renameTo(newCheckSum)
                                            throw e
                                        }
                                        // Moves on to the next file of the listing, so the size
                                        // rule below does not run for a merged file.
                                        return@forEach
                                    }

                                    // Without a schema the larger file wins and ties go to the
                                    // incoming file; e.g. incoming 4096 bytes against 2048 in
                                    // oldDir deletes the oldDir pair and moves the incoming pair
                                    // in.
                                    if (it.length() >= newData.length()) {
                                        newData.delete()
                                        newCheckSum.delete()
                                        it.renameTo(newData)
                                        oldData.renameTo(newCheckSum)
                                        log(StringFieldHelper.decode("uasad t e:") + it.absolutePath)
                                    } else {
                                        // The smaller incoming file stays where it is and is
                                        // removed with its directory below.
                                        log(StringFieldHelper.decode("cEdcuk=lceexh") + "true")
                                    }
                                } else {
                                    // A leftover checksum at the target is removed so the incoming
                                    // companion can take its path; mkdirs is needed because oldDir
                                    // may not exist when only extra directories did.
                                    newCheckSum.delete()
                                    oldDir.mkdirs()
                                    it.renameTo(newData)
                                    oldData.renameTo(newCheckSum)
                                    log(StringFieldHelper.decode("cd ap:ao ty") + it.absolutePath)
                                }
                            }
                        }
                    }
                    // The walked directory is deleted whole, including files that were not moved;
                    // for newDir this clears its path for the rename below.
                    it.deleteRecursively()
                }
            }
            // oldDir now holds the merged content and takes newDir's path; when both are the same
            // path nothing changes.
            oldDir.renameTo(newDir)
            log(StringFieldHelper.decode("drrctaca siaupess e"))
            // Written last, so a run that throws earlier leaves no marker and is repeated.
            File(newDir, StringFieldHelper.decode("mdrra_edk_.aiveamgtatp")).run {
                if (exists().not()) { this.mkdirs(); this.createNewFile(); }
            }
        }

        /**
         * Reports whether the marker entry exists under dir and logs the answer; migrate uses it
         * to decide whether to run at all.
         */
        @JvmStatic
        fun karasu(dir: File): Boolean {
            val result = File(dir, StringFieldHelper.decode("mdrra_edk_.aiveamgtatp")).exists()
            log(StringFieldHelper.decode("cNdieeacR ehpNoe:kr") + result)
            return result
        }

        /**
         * Sends every migration message to Logger2 under one fixed tag.
         */
        @JvmStatic
        fun log(msg: String) {
            Logger2.log(StringFieldHelper.decode("DeaaRaprti"), msg)
        }

        // reads the value of key from mmkvA and writes it into mmkvB
        @JvmStatic
        fun copyValue(mmkvA: MMKV, mmkvB: MMKV, key: String, type: Class<*>) {
            // Errors while reading or writing are caught and logged, not rethrown, so one failing
            // key does not stop the key loop in migrate.
            runCatching<Unit> {
                // type is compared by equality with these exact class objects; Int::class.java is
                // the primitive int class, so a schema holding java.lang.Integer matches no
                // branch, and any type not listed copies nothing.
                when (type) {
                    // The getter defaults only apply to an absent key; migrate calls this only for
                    // keys mmkvA contains.
                    Float::class.java -> {
                        log(StringFieldHelper.decode("ueaeaoy  tkldpf:=t") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getFloat(key, -1f) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getFloat(key, 0f))
                        mmkvB.putFloat(key, mmkvA.getFloat(key, 0f))
                    }
                    Boolean::class.java -> {
                        log(StringFieldHelper.decode("uelyt:po=oaekdb  ") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getBoolean(key, false) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getBoolean(key, false))
                        mmkvB.putBoolean(key, mmkvA.getBoolean(key, false))
                    }
                    ByteArray::class.java -> {
                        log(StringFieldHelper.decode("ueeeaty  tkydpb:=s") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getBytes(key, null) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getBytes(key, null))
                        mmkvB.putBytes(key, mmkvA.getBytes(key, null))
                    }
                    Set::class.java -> {
                        log(StringFieldHelper.decode("ueSkdt ae=rp:s tyte") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getStringSet(key, null) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getStringSet(key, null))
                        // Unlike the logging calls above, the read used for writing falls back to
                        // an empty set.
                        mmkvB.putStringSet(key, mmkvA.getStringSet(key, emptySet()))
                    }
                    Int::class.java -> {
                        log(StringFieldHelper.decode("ue:= ka tytnedip") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getInt(key, -1) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getInt(key, -1))
                        mmkvB.putInt(key, mmkvA.getInt(key, 0))
                    }
                    String::class.java -> {
                        log(StringFieldHelper.decode("ueikdt an=rp:s gyte") + key + StringFieldHelper.decode(" adlV=ol") + mmkvA.getString(key, null) +
                                StringFieldHelper.decode(" araV=tl") + mmkvA.getString(key, null))
                        mmkvB.putString(key, mmkvA.getString(key, StringFieldHelper.decode("")))
                    }
                    Long::class.java -> {
                        // Long values are copied without a log line.
                        mmkvB.putLong(key, mmkvA.getLong(key, 0L))
                    }
                }
            }.exceptionOrNull()?.run {
                log(StringFieldHelper.decode("sar tocrD:e rnay") + this.message)
            }
        }
    }

    /**
     * name must equal the data file name found in the directories; valueTypes maps each key to
     * merge to the class copyValue reads and writes it as.
     */
    data class CacheSchema(@JvmField val name: String, @JvmField val valueTypes: Map<String, Class<*>>)
}
