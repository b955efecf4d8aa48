package kv

import app.util3.Logger2
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic

/**
 * MMKV's error and log handler for debug builds: a store that fails its CRC check or has a wrong
 * file length is recovered rather than discarded, and MMKV's own log goes to the app's log.
 */
class MmkvErrorHandler : MMKVHandler {
    override fun onMMKVCRCCheckFail(mmapID: String): MMKVRecoverStrategic {
        Logger2.e(TAG, "crc check failed: $mmapID")
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun onMMKVFileLengthError(mmapID: String): MMKVRecoverStrategic {
        Logger2.e(TAG, "file length error: $mmapID")
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun wantLogRedirecting(): Boolean = true

    override fun mmkvLog(level: MMKVLogLevel, file: String, line: Int, function: String, message: String) {
        val text = "$file:$line $function $message"
        when (level) {
            MMKVLogLevel.LevelError -> Logger2.e(TAG, text)
            MMKVLogLevel.LevelWarning -> Logger2.w(TAG, text)
            MMKVLogLevel.LevelDebug -> Logger2.d(TAG, text)
            else -> Logger2.i(TAG, text)
        }
    }

    companion object {
        const val TAG = "MMKV"
    }
}
