/*
 * Holds ready-made Compose lambdas for the share screen: a title text and three StateContent
 * previews, one each for the Fail, Loading and ResultsState states. Every StateContent call passes
 * three empty callbacks, so these lambdas only show a state and react to nothing.
 */
package app.share

import android.content.ComponentName
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.live.ui.StateContent
import app.util3.AppUtils
import com.normetra.app.live.R

// 分享界面的 Compose 内容
object ShareContent2 {
    /**
     * Title text whose size and line height are in sp.
     */
    val CONTENT = @Composable {
        Text(text = stringResource(R.string.share_title), fontSize = 16.sp, lineHeight = 19.sp)
    }

    // 失败状态
    val FAIL_CONTENT = @Composable {
        // Fail and Loading pass null as the second argument, the slot that the results preview
        // fills with its selected target.
        StateContent(ShareState.Fail, null, {}, {}, {})
    }

    // 加载状态
    val LOADING_CONTENT = @Composable {
        StateContent(ShareState.Loading, null, {}, {}, {})
    }

    // 带有三个分享目标的结果状态，默认选中第一个
    val RESULTS_CONTENT = @Composable {
        // Only the first target has selected = true. Its label comes from a string resource, while
        // the other two labels are passed through AppUtils.scramble.
        val items = listOf(
            ShareTarget(
                ComponentName(AppUtils.scramble(""), AppUtils.scramble("")),
                stringResource(R.string.share_target_name),
                R.mipmap.ic_share_target_first,
                true
            ),
            ShareTarget(
                ComponentName(AppUtils.scramble(""), AppUtils.scramble("")),
                AppUtils.scramble("Caaerm"),
                R.mipmap.ic_share_target_second,
                false
            ),
            ShareTarget(
                ComponentName(AppUtils.scramble(""), AppUtils.scramble("")),
                AppUtils.scramble("Wehrate"),
                R.mipmap.ic_share_target_third,
                false
            )
        )
        // items[0] is passed both as the state's selected value and as StateContent's second
        // argument, so the two always point at the same target.
        StateContent(ShareState.ResultsState(items[0], items), items[0], {}, {}, {})
    }
}
