package app.live.ui3

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.gameplay.PrivateRoomViewModel

/**
 * The private room's settings dialog: a title, a text input whose trimmed text is the room title
 * (the view model's userState; SearchTextWatcher mirrors it into [textView]), and the room themes to pick from
 * (ThemeSelectListener marks the picked one and calls [selectTheme]). TaskRunnable type 7 opens
 * the keyboard on [inputText]; ClickHandler type 3 switches calls (roomModeTimer) on and off; DismissOnSuccess
 * closes it once the settings are saved.
 */
class FriendResponse : DialogFragment() {

    val viewModel: PrivateRoomViewModel by viewModels()

    @JvmField
    var titleView: TextView? = null

    @JvmField
    var editText: EditText? = null

    @JvmField
    var inputText: EditText? = null

    @JvmField
    var textView: TextView? = null

    /** Shows whether calls are switched on: its end icon follows [PrivateRoomViewModel.roomModeTimer] (ToggleIconBinder). */
    @JvmField
    var iconView: TextView? = null

    private var themeList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context)
        val input = EditText(context).apply { setSingleLine() }
        val query = TextView(context)
        val icon = TextView(context)
        val themes = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(title)
        root.addView(input)
        root.addView(query)
        root.addView(icon)
        root.addView(themes)
        titleView = title
        editText = input
        inputText = input
        textView = query
        iconView = icon
        themeList = themes
        input.addTextChangedListener(SearchTextWatcher(this, this))
        viewModel.roomModeTimer.observeNonNull(viewLifecycleOwner) { input.isEnabled = it }
        viewModel.roomModeTimer.observeNonNull(viewLifecycleOwner, ToggleIconBinder(this))
        showThemes()
        return root
    }

    /** Shows theme [position] as the picked one, as the options' isSelect now say. */
    fun selectTheme(position: Int) {
        val themes = themeList ?: return
        for (index in 0 until themes.childCount) {
            themes.getChildAt(index).isSelected = index == position
        }
    }

    /** Lists the view model's themes again (RoomInfoBinder, once the saved theme is marked). */
    fun showThemes() {
        val themes = themeList ?: return
        themes.removeAllViews()
        viewModel.roomModes.forEachIndexed { index, theme ->
            val row = TextView(themes.context)
            row.text = theme.themeName
            row.ellipsize = TextUtils.TruncateAt.END
            row.isSelected = theme.isSelect
            row.setOnClickListener { ThemeSelectListener(this).invoke(it, index) }
            themes.addView(row)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        editText = null
        inputText = null
        textView = null
        iconView = null
        themeList = null
    }

    companion object {
        const val STATIC_INIT = 0
    }
}
