package app.call2

import android.animation.Animator
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.push.PushContent
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.NotificationHandleActivity
import com.normetra.app.live.internal.widget.NotificationInnerView
import notification.SlideAnimatorFactory

/** How long the in-app banner stays before it hides itself. */
private const val BANNER_MILLIS = 3000L

/**
 * Shows [content]'s title and text as the in-app push banner (NotificationHelper, app in the
 * foreground). A tap hides it and opens NotificationHandleActivity with [intent], the same extras
 * that a tap on the system notification delivers; unless a later push replaces it, the banner hides
 * after three seconds. It slides in from above (SlideAnimatorFactory).
 */
internal fun NotificationInnerView.show(content: PushContent, intent: Intent) {
    removeAllViews()
    val density = resources.displayMetrics.density
    val padding = (12 * density).toInt()
    val box = LinearLayout(context)
    box.orientation = LinearLayout.VERTICAL
    box.setBackgroundColor(0xF2FFFFFF.toInt())
    box.setPadding(padding, padding, padding, padding)
    val title = TextView(context)
    title.text = content.title
    title.textSize = 15f
    title.setTypeface(title.typeface, Typeface.BOLD)
    title.setTextColor(0xFF212121.toInt())
    box.addView(title)
    val text = TextView(context)
    text.text = content.text
    text.textSize = 13f
    text.maxLines = 2
    text.setTextColor(0xFF616161.toInt())
    box.addView(text)
    addView(box)
    visibility = View.VISIBLE
    // Slides in from above its place to just below the status bar.
    (SlideAnimatorFactory(this)() as Animator).start()
    setOnClickListener {
        visibility = View.GONE
        context.startActivity(
            Intent(intent).setClass(context, NotificationHandleActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    // Only the banner's latest show may hide it.
    val token = Any()
    setTag(R.id.jk9, token)
    postDelayed({ if (getTag(R.id.jk9) === token) visibility = View.GONE }, BANNER_MILLIS)
}
