/*
 * Logging sink for the push code, with three level-based writers and a separate path that saves
 * messages to local storage.
 */
package com.normetra.app.live.pusher.cmm_interface

import app.util3.AppUtils

interface IPushLog {
    /**
     * All three writers share the same default tag from AppUtils.unscramble, so callers may pass
     * only msg.
     */
    fun i(tag: String = AppUtils.unscramble("ds-requhp"),msg: String)
    fun d(tag: String = AppUtils.unscramble("ds-requhp"),msg: String)
    fun e(tag: String = AppUtils.unscramble("ds-requhp"),msg: String)
    /**
     * 需要保存的日志，保存到本地，
     * @param message 保存日志到文件
     */
    fun saveLogToLocal(message: String)
}
