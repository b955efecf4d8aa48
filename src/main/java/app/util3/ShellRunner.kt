/*
 * Reads a system property by running a shell command built from a scrambled prefix and the
 * property name, and returns the first output line.
 */
package app.util3

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * rom判断
 */
object ShellRunner {
    @JvmField
    var romName: String? = null

    private val romVersionCheck by lazy(RomVersionCheck)

    /**
     * 通过Shell命令获取系统属性值
     * @param property 属性名称
     * @return 属性值
     */
    fun getSystemProperty(property: String): String? {
        var reader: BufferedReader? = null
        try {
            // exec splits the command on whitespace, so a property name containing spaces becomes
            // several arguments.
            val process: Process = Runtime.getRuntime().exec(AppUtils.unscramble("goptr ep") + property)
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            val line = reader.readLine()
            reader.close()
            // Returns null when the command prints nothing, and also on an IOException, which is
            // logged with the property name. The finally block closes the reader again, which has
            // no further effect after the first close.
            return line
        } catch (e: IOException) {
            Logger.logWithTag(
                AppUtils.unscramble("goePrt"),
                AppUtils.unscramble("Uerpntd orl  paeob a") + property + AppUtils.unscramble("    ") + e
            )
            return null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
