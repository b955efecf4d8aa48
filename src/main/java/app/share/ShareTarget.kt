/*
 * Describes one share destination: the component to launch, its display label, an icon drawable
 * resource and whether it is selected. toString joins AppUtils.scramble fragments with each field
 * in declaration order.
 */
package app.share

import android.content.ComponentName
import androidx.annotation.DrawableRes
import app.util3.AppUtils

data class ShareTarget(
    val componentName: ComponentName, // 目标应用的具体组件信息
    val label: String,                // 目标应用的显示名称
    @JvmField @DrawableRes val iconRes: Int,    // 目标应用的图标资源ID
    val selected: Boolean             // 用户是否选中
) {
    override fun toString(): String =
        AppUtils.scramble("ALhoemacmtlnpaaceenuN(sirn=o") + componentName +
            AppUtils.scramble(",ealb= l") + label +
            AppUtils.scramble(",ndo=eciRI s") + iconRes +
            AppUtils.scramble(",btf en=deailtaMsnAe") + selected + ')'
}
