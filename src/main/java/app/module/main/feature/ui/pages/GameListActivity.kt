package app.module.main.feature.ui.pages

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui3.FinishClickListener

/** The game list page: its close button (app.ui3.FinishClickListener) finishes it. */
class GameListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = TextView(this)
        close.setText(android.R.string.cancel)
        close.setOnClickListener(FinishClickListener(close, this))
        setContentView(close)
    }
}
