/*
 * Fills a PopupConfig with a title, a subtitle and a message that embeds level as text, and makes
 * confirm dismiss the dialog held in dialogRef.
 */
package app.dialog5

import android.app.Dialog
import android.content.Context
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref
import app.popup2.PopupConfig

/**
 *
 * Feature : 设置弹窗内容文本并绑定确认动作
 */
internal class GenericDialogConfigurator(
    private val context: Context,
    private val level: Int,
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : (PopupConfig) -> Unit {

    /**
     * 根据给定配置填充标题、按钮与点击逻辑
     */
    override fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.nks)
        config.message = context.getString(R.string.nkr, level.toString())
        config.subtitle = context.getString(R.string.nkt)
        // No button text or dismiss action is assigned here.
        config.onConfirm = DismissDialogAction(dialogRef)
    }
}
