/*
 * Reads one system property value, gated by a device check, and caches the outcome for the life of
 * the process. getSystemProperty returns the cached value once it has moved off its initial
 * unscrambled value. Otherwise it asks isTargetDevice, whose answer is memoized in checkState. On
 * a matching device it tries a reflective static call first, then runs a shell command and reads
 * its output.
 */
package app.prefs2

import android.util.Log
import app.util3.AppUtils
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 设备参数读取, 结果会被缓存
 */
object DeviceProps {
    
    /**
     * Equality with the initial unscrambled value means no result yet, so a computed result equal
     * to it is fetched again on the next call.
     */
    private var cachedValue = AppUtils.unscramble("*!")
    
    /**
     * 读取属性值并缓存结果
     */
    fun getSystemProperty(): String {
        if (AppUtils.unscramble("*!") != cachedValue) {
            return cachedValue
        }
        
        var result: String? = null
        if (isTargetDevice()) {
            val key = AppUtils.unscramble("h.dt.islfewiosbao.vurlc_pmnr")
            var sysProp = AppUtils.unscramble("")
            // 通过反射调用静态方法读取
            try {
                val classType = Class.forName(AppUtils.unscramble("ai.epeoSPtryonsedmdrosi.trs"))
                val method = classType.getDeclaredMethod(AppUtils.unscramble("gte"), String::class.java)
                // A null result throws, and a non-String result fails the cast at the next step;
                // both are swallowed below, leaving sysProp as it was.
                val sysPropObj = method.invoke(classType, key)
                    ?: throw NullPointerException(AppUtils.unscramble("nctctnleltune -toSlosoyinntuki  prbnnalgo.n t la  "))
                val returnValue: String = sysPropObj as String
                if (!returnValue.isNullOrEmpty()) {
                    sysProp = returnValue
                }
            } catch (ignored: Throwable) {
            }
            if (sysProp.isNullOrEmpty()) {
                // 执行shell命令
                val cmd = AppUtils.unscramble("go_upoenpcdfrtwlri ime.tp.sboashlvr.")
                var isReader: InputStreamReader? = null
                var oReader: BufferedReader? = null
                try {
                    val oProcess = Runtime.getRuntime().exec(cmd)
                    isReader = InputStreamReader(oProcess.inputStream)
                    oReader = BufferedReader(isReader)
                    val strBuffer = StringBuilder()
                    var line: String?
                    while (oReader.readLine().also { line = it } != null) {
                        strBuffer.append(line)
                    }
                    sysProp = strBuffer.toString()
                } catch (e: Throwable) {
                    Log.d(AppUtils.unscramble("HnlosUmryiat"), AppUtils.unscramble("Rmeriee  r rnioucoetg\$nxre"))
                } finally {
                    // Each reader is closed in its own try, so one failing close does not skip the
                    // other.
                    try {
                        oReader?.close()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        isReader?.close()
                    } catch (ignored: Throwable) {
                    }
                }
            }
            result = sysProp
        }
        result = result ?: AppUtils.unscramble("")
        // Also cached when the device check fails, so later calls skip both lookups unless the
        // result equals the initial value.
        cachedValue = result
        return result
    }
    
    private var checkState = -1
    
    /**
     * 判断是否为目标设备, 结果缓存在 checkState 中
     */
    private fun isTargetDevice(): Boolean {
        // -1 means undecided; 1 and 0 are cached answers. A null invoke result or an exception
        // returns false but leaves -1, so the check runs again next time.
        when (checkState) {
            1 -> return true
            0 -> return false
        }
        try {
            // 通过反射调用静态方法读取
            val classType = Class.forName(AppUtils.unscramble("cu.eiowsumi.xslaBeEmtdhy."))
            val method = classType.getMethod(AppUtils.unscramble("gBeasOrdtn"))
            val sysPropObj = method.invoke(classType)
                ?: return false
            val product = sysPropObj.toString()
            checkState = if (AppUtils.unscramble("hnoyrma").equals(product, true)) 1 else 0
            if (checkState == 1) {
                return true
            }
        } catch (ignored: Throwable) {
        }
        return false
    }
}
