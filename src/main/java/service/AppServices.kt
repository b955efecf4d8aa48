/*
 * Gives access to one shared ChatPanel through a nested holder object.
 */
package service

import app.base.BaseActivity
import app.chat.compose.ChatUtils
import panel.ChatPanel

abstract class AppServices: BaseActivity() {

    object ServiceHolder {
        fun getService(): ChatPanel {
            return lazyService
        }
    }

    companion object {
        /**
         * Fetched from ChatUtils on the first getService call, then reused for the rest of the
         * process.
         */
        private val lazyService: ChatPanel by lazy {  ChatUtils.getJointService(ChatPanel::class.java) }
    }
}
