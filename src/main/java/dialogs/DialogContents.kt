package dialogs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.storage.UiUtils
import prompts.IntentDialogContent

/** Builds the view of a centred dialog from its content. */
object DialogContents {
    /** The content's text above one OK button that closes the dialog. */
    @JvmStatic
    fun create(context: Context, content: IntentDialogContent): View {
        val padding = UiUtils.dpToPxInt(20)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val text = TextView(context)
        text.setTextColor(0xFF222222.toInt())
        text.setText(content.titleRes)
        root.addView(text)
        val button = Button(context)
        button.setText(android.R.string.ok)
        button.setOnClickListener { content.close() }
        root.addView(button)
        return root
    }
}
