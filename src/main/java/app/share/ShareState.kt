/*
 * Models the share screen as exactly one of three states: Loading, Fail, or ResultsState carrying
 * the target list and the chosen target. Each state builds its own toString text through
 * AppUtils.scramble.
 */
package app.share

import app.util3.AppUtils

// 数据状态
sealed interface ShareState {
    // 初始加载状态
    data object Loading: app.share.ShareState {
        override fun toString(): String = AppUtils.scramble("Lnigado")
    }
    // 分享选中状态
    data class ResultsState(val selected: ShareTarget?, val items: List<ShareTarget>): app.share.ShareState {
        /**
         * selected is nullable, so ResultsState can hold items with no chosen target. toString
         * prints items before selected.
         */
        override fun toString(): String =
            AppUtils.scramble("Ssur=scsehuatnciLcle(") + items +
                AppUtils.scramble(",baenLrlcahde en=u") + selected + ')'
    }
    // 分享失败状态
    data object Fail: app.share.ShareState {
        override fun toString(): String = AppUtils.scramble("Fail")
    }
}
