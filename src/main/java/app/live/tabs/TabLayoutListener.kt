/*
 * One-shot layout listener that makes the main tab controller show tabType after the view pager
 * lays out. It reads the current index from the controller, maps it to a type through the
 * registry, and logs the current and target names. It switches tabs when the names differ, then
 * unregisters itself.
 */
package app.live.tabs

import android.view.ViewTreeObserver
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.TabType
import logging.LogAppender
import app.text.StringFieldAppender

class TabLayoutListener(
    @JvmField val tabType: TabType, @JvmField val mainTabController: MainTabController
) : ViewTreeObserver.OnGlobalLayoutListener {


    override fun onGlobalLayout() {
        val skipOnResumeSettings = MainTabController.isLiveTabEnabled
        val tagRegistry = MainTabController.getRegistry()
        val tabIndex = MainTabController.currentTab
        val tabTypes = tagRegistry.tabTypes

        // An out-of-range index such as -1 gives null, and a null current type never matches the
        // target name, so a switch is attempted.
        val tabType =
            if (tabIndex < tabTypes.size && tabIndex >= 0) tabTypes[tabIndex] else null
        val logTag = AppUtils.unscramble("MPoaonCtpVnmein")
        val message = StringBuilder()
        message.append(AppUtils.unscramble("hec c naeattelThbntTdlixbaeIwSdsb=a"))
        StringFieldAppender.appendField(message, tabType?.name, " Cn=uTsttberaarl")
        LogAppender.appendAndLog(
            message.append(this.tabType.name).append(AppUtils.unscramble(" mSsa=ie")),
            tabType != this.tabType,
            Logger2,
            logTag
        )
        if (tabType?.name != this.tabType.name) {
            // A negative index means there is no position to switch to, so the switch is skipped.
            val tabIndex = MainTabController.indexOfTab(this.tabType)
            if (tabIndex >= 0) {
                mainTabController.switchTo(tabIndex)
            }
        }
        // Removing the listener here limits it to one run; left attached, it would re-check and
        // re-switch on every layout pass.
        mainTabController.viewPager.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
