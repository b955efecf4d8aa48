package app.live.content

import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.chat.message2.TextPayload
import com.normetra.app.live.R

/**
 * The language list of MyLanguageActivity: each row shows a language's name (TextPayload.name),
 * and the row whose code (TextPayload.type) is the one chosen carries the mark. Until a row is
 * tapped (selectedValue), the chosen code is the app's current language.
 */
class ListEntry(layoutResId: Int, data: MutableList<TextPayload>?) :
    BaseAdapter<TextPayload>(layoutResId, data) {

    /** The app's current language code. */
    var language: String = ""

    /** The code of the row last tapped; null before any tap. */
    var selectedValue: String? = null

    /** Called with the row tapped. */
    var itemCallback: OnItemClickListener?
        get() = onItemClickListener
        set(value) {
            setOnItemClickListener(value)
        }

    /** The rows shown now. */
    val currentList: List<TextPayload>
        get() = data

    override fun convert(holder: ViewHolder, item: TextPayload) {
        holder.setText(R.id.language_name, item.name)
        holder.setVisible(R.id.language_mark, item.type == (selectedValue ?: language))
    }
}
