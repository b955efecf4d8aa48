/*
 * Draws an image chosen by iconType at a fixed 102 by 69 dp, with no content description, so
 * accessibility services skip it. Types 2 to 6 map to their own images, and every other value,
 * including the default 0, uses mx5. A size set in the caller's modifier comes first in the chain
 * and takes precedence.
 */
package icon

import androidx.compose.foundation.Image as ImageCompose
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.normetra.app.live.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * 按类型显示对应图片资源的图标
 *
 * @param modifier 外部布局修饰器
 * @param iconType 图标类型，决定使用的图片资源
 */
@Composable
fun LiveIcon(
    modifier: Modifier = Modifier,
    iconType: Int = 0
) {
    // 根据类型选择不同的图片资源
    val resId = when (iconType) {
        2 -> R.mipmap.mxa
        3 -> R.mipmap.mx_
        4 -> R.mipmap.mx8
        5 -> R.mipmap.mx9
        6 -> R.mipmap.mxe
        else -> R.mipmap.mx5
    }

    // 以固定尺寸显示对应的图标
    ImageCompose(
        painterResource(resId), null,
        modifier.size(102.dp, 69.dp)
    )
}
