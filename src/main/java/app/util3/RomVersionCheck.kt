/*
 * Runs a shell command, reads the first line of its output, strips the unscrambled prefix and
 * parses the rest as an integer. The result is true only when that number is positive.
 */
package app.util3

import java.io.BufferedReader
import java.io.InputStreamReader

object RomVersionCheck: Function0<Boolean> {
    override fun invoke(): Boolean {
        var result: Boolean = false
        try {
            val process: Process = Runtime.getRuntime().exec(AppUtils.unscramble("go..enepi.oeruitmrmu. soavinrip"))
            val reader: BufferedReader =
                BufferedReader(InputStreamReader(process.getInputStream()), 1024)
            // A null first line, empty output and non-numeric text all end as false, because the
            // resulting exceptions are caught and printed.
            val line: String = reader.readLine()
            reader.close()
            if (line.length > 0) {
                // 去掉前缀后按数字解析
                val lineNumStr: String =
                    line.replace(AppUtils.unscramble("V"), AppUtils.unscramble(""), false)
                val lineNum: Int = lineNumStr.toInt()
                if (lineNum > 0) result = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return result
    }
}
