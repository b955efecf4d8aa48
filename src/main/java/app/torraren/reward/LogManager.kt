/*
 * Writes a filtered snapshot of an external command's output into a date-named file in Logger2's
 * log directory. dumpLogcat is gated by a remotely fetched boolean and by a five-minute throttle
 * persisted in KvStore. It then streams the command's output line by line, dropping lines that
 * contain filter words, shortening long lines and collapsing consecutive repeats, and passes the
 * collected text to writeLogFile. The configuration object is fetched once, on first use, and
 * shared by the three readers below.
 */
package app.torraren.reward

import app.anchor.util.AnchorConfigHelper
import app.storage.KvStore
import app.util3.Logger2
import app.util3.StringCodec
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LogManager {
    /**
     * This mirrors the persisted last-dump time. dumpLogcat reloads it from KvStore before every
     * throttle check, so assigning it from outside does not change the throttle.
     */
    var lastDumpTime: Long = 0L
    /**
     * Fetched from AnchorConfigHelper the first time any reader touches it, then reused for the
     * rest of the process.
     */
    private val logDirLazy = lazy {
        AnchorConfigHelper.fetchConfig(
            StringCodec.decode("base"),
            StringCodec.decode("frgusrad_c_hanu")
        )
    }

    /**
     * Reads the array again each time it is invoked, passing null as the default.
     */
    private val configStringArrayProvider: () -> Array<String>? = {
        logDirLazy.value.getObject(
            Array<String>::class.java as Class<Array<String>?>,
            StringCodec.decode("c_rehsksay"),
            null
        ) as Array<String>?
    }

    /**
     * Unlike logEnabledLazy, this re-reads the flag on every call, with false as the default.
     */
    private val logSwitchProvider: () -> Boolean = {
        logDirLazy.value.getBoolean(
            StringCodec.decode("iepn_os"),
            false
        ) // 默认关闭
    }

    /**
     * Cached after the first read, so a later change to this flag has no effect on dumpLogcat for
     * the rest of the process.
     */
    private val logEnabledLazy: Lazy<Boolean> =
        lazy {
            logDirLazy.value.getBoolean(
                StringCodec.decode("is_sle_ngysop_o"),
                false
            ) // 默认关闭
        }


    fun writeLogFile(logs: String?) {
        var fw: FileWriter? = null
        try {
            val logopath: String = Logger2.logDir
            val formatter: SimpleDateFormat = SimpleDateFormat(StringCodec.decode("yMyyMdyd"), Locale.getDefault())
            // The name embeds the current date through the formatter, so every write within one
            // formatted period targets the same file.
            val fileName: String = StringCodec.decode("so_sl_yg") + formatter.format(Date()) + StringCodec.decode(".log")
            val file = File(logopath, fileName)
            // An existing file larger than 52428800 bytes (50 MiB) is deleted before writing.
            if (file.exists() && file.length() > 52428800L) { // too big
                file.delete()
                Logger2.error(
                    StringCodec.decode("dac-rhqs"),
                    StringCodec.decode("deelt e:") + file.absolutePath
                )
            }
            // Append is false, so each call replaces the file's previous contents with logs.
            fw = FileWriter(file, false)
            fw.write(logs)
            fw.close()
            Logger2.info(
                StringCodec.decode("dac-rhqs"),
                StringCodec.decode("Lrn it  w:etogto") + fileName
            )
        } catch (ex: Exception) {
            // Errors are logged here and not rethrown, so callers, including dumpLogcat, cannot
            // tell that the write failed.
            Logger2.error(
                StringCodec.decode("dac-rhqs"),
                StringCodec.decode("Fdw tlioeo: t ar llei g toief") + ex.message
            )
        } finally {
            if (fw != null) {
                try {
                    fw.close()
                } catch (e: java.lang.Exception) {
                    Logger2.error(
                        StringCodec.decode("dac-rhqs"),
                        e.toString()
                    )
                }
            }
        }
    }

    /**
     * 将 logcat 导出到日志文件
     */
    fun dumpLogcat() {
        if (!logEnabledLazy.value) {
            Logger2.error(StringCodec.decode("Sgo0sLy"), StringCodec.decode("ietotn mnesLorggep o ons y"))
            return
        }
        // Reloads the persisted time so the throttle also holds across restarts; a value of 0
        // means no dump has been recorded.
        lastDumpTime = KvStore.getLongWithDefault(
            StringCodec.decode("mSmisemygtTtaLsoeL"),
            0L
        )
        Logger2.info(
            StringCodec.decode("Sgo1sLy"),
            StringCodec.decode("mSmiatTsL=eLgsyoetm") + lastDumpTime
        )
        val now = System.currentTimeMillis()
        // The throttle window is 300000 ms, which is five minutes. Example: a last dump at
        // 1,000,000 and now at 1,200,000 gives 200,000, which is below the limit, so the call
        // returns without running the command.
        if (lastDumpTime > 0L && now - lastDumpTime < 300000L) {
            Logger2.error(
                StringCodec.decode("Sgo1sLy"),
                StringCodec.decode("ieaDgdo=uirn fitforn") + (now - lastDumpTime)
            )
            return // 秒内不能重复调用
        }

        var process: Process? = null
        var bufferedReader: BufferedReader? = null
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -1) // one hour ago
            // About 3_600_000 for one hour; it is only logged.
            val elapsedMillis: Long =
                now - calendar.timeInMillis
            var previousLine = StringCodec.decode("")
            val command = StringCodec.decode("lt-mE  *ato :vc egdi-")
            // The command's standard output is read until it ends or the line cap below is
            // reached.
            process = Runtime.getRuntime().exec(command)
            bufferedReader = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )
            var curLine: String? = ""
            val logs: StringBuilder = StringBuilder()
            Logger2.info(
                StringCodec.decode("Sgo2sLy"),
                StringCodec.decode("doTgrrnLosdogLtic apt=Xtomu,utaa") + elapsedMillis
            )
            var count = 0
            val sensitiveFilterList: Array<out String> = arrayOf(
                StringCodec.decode("V onidV asldelnioc i ;dktsueadge ua.l ro"),
                StringCodec.decode("BrtvttrtseaaeSyScei"),
                StringCodec.decode("GthuhAcaxkuCteEPxixAu"),
                StringCodec.decode("GXPAUU"),
            )
            while (bufferedReader.readLine().also { curLine = it } != null) {
                // 跳过包含过滤词的行
                if (sensitiveFilterList.any { curLine!!.contains(it, false) }) {
                    continue
                }
                // A line longer than 500 characters is cut to its first 500 characters, and a
                // decoded suffix is appended.
                if (curLine!!.length > 500) {
                    curLine = curLine!!.substring(
                        0,
                        500
                    ) + StringCodec.decode("...")
                }

                // This is the dedup key. The line is split into at most four fields, the first two
                // are dropped and the rest are rejoined, so lines f1 f2 f3 f4 and g1 g2 f3 f4
                // share the key f3 f4 and the second line is skipped. Only the most recently kept
                // line is compared, so repeats separated by a different line are all kept.
                var tmp: String = curLine!!.split(StringCodec.decode(" "), limit = 4)
                    .drop(2)
                    .joinToString(StringCodec.decode(" "))
                if (tmp == previousLine) {
                    continue
                }
                count += 1
                previousLine = tmp
                logs.append(curLine).append(StringCodec.decode("\n"))
                // The check runs after appending, so at most 200001 lines are kept.
                if (count > 200000) {
                    break;
                }
            }
            writeLogFile(logs.toString())
            // The throttle time is stored only when the read loop finishes without throwing, so if
            // an exception is thrown earlier, the next call may run again at once.
            KvStore.putValue(System.currentTimeMillis(), StringCodec.decode("mSmisemygtTtaLsoeL"))
            Logger2.info(
                StringCodec.decode("Sgo2sLy"),
                StringCodec.decode("doTg t=gXnnua umoceLLcotndeiLop") + count
            )
        } catch (ex: Exception) {
            Logger2.error(
                StringCodec.decode("Sgo2sLy"),
                ex.toString()
            )
        } finally {
            // The reader is closed, then the code waits for the process to exit and destroys it.
            // An exception in any of these steps skips the remaining ones and is only logged.
            try {
                bufferedReader?.close()
                process?.waitFor()
                process?.destroy()
            } catch (ex: Exception) {
                Logger2.error(
                    StringCodec.decode("Sgo1sLy"),
                    ex.toString()
                )
            }
        }
    }
}
