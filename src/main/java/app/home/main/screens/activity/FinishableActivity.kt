package app.home.main.screens.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui3.ActivityFinishClick

/** A page whose close button (app.ui3.ActivityFinishClick) finishes it. */
class FinishableActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = TextView(this)
        close.setText(android.R.string.cancel)
        close.setOnClickListener(ActivityFinishClick(close, this))
        setContentView(close)
    }
}
