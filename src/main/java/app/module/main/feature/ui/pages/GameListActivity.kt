package app.module.main.feature.ui.pages

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui3.FinishClickListener
import app.ui3.ImageActionClickListener
import app.ui3.ImageSecondaryClickListener
import app.ui3.TextActionClickListener

/**
 * The game list page: its close button (app.ui3.FinishClickListener) finishes it; a tap on its icon,
 * secondary icon or title shows that view's tooltip (app.ui3's action click listeners).
 */
class GameListActivity : AppCompatActivity() {
    lateinit var iconView: ImageView
    lateinit var secondaryIcon: ImageView
    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = TextView(this)
        close.setText(android.R.string.cancel)
        close.setOnClickListener(FinishClickListener(close, this))
        iconView = ImageView(this)
        iconView.setOnClickListener(ImageActionClickListener(iconView, this, this))
        secondaryIcon = ImageView(this)
        secondaryIcon.setOnClickListener(ImageSecondaryClickListener(secondaryIcon, this, this))
        titleView = TextView(this)
        titleView.setOnClickListener(TextActionClickListener(titleView, this, this))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(close)
        root.addView(iconView)
        root.addView(secondaryIcon)
        root.addView(titleView)
        setContentView(root)
    }
}
