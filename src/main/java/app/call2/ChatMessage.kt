package app.call2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.push.PushContent
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PermissionDialogs

/**
 * NotificationHelper's notification builders: a push posted on the channel that NotificationHelper
 * creates (the summon bell's channel rings), showing [PushContent]'s title and text in the push
 * layout, and opening [PendingIntent] on a tap.
 */
object ChatMessage {

    /** A builder for a push with a custom [contentView]; the caller fills the view and builds. */
    @JvmStatic
    fun createBuilder(
        context: Context,
        pending: PendingIntent,
        contentView: RemoteViews,
        content: PushContent
    ): NotificationCompat.Builder {
        val channel = context.getString(if (content.summonBell) R.string.tm0 else R.string.tmv)
        return NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.mipmap.mz0)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomContentView(contentView)
    }

    @JvmStatic
    fun buildMomentNotice(pending: PendingIntent, content: PushContent): Notification = buildPlain(pending, content)

    @JvmStatic
    fun buildRecommendLive(pending: PendingIntent, content: PushContent): Notification = buildPlain(pending, content)

    @JvmStatic
    fun buildRecommendGame(pending: PendingIntent, content: PushContent): Notification = buildPlain(pending, content)

    @JvmStatic
    fun buildCommonPush(pending: PendingIntent, content: PushContent): Notification = buildPlain(pending, content)

    @JvmStatic
    fun buildSummonBell(pending: PendingIntent, content: PushContent): Notification {
        content.summonBell = true
        return buildPlain(pending, content)
    }

    /** The push layout with the title, the text and the bundled icon; no button. */
    private fun buildPlain(pending: PendingIntent, content: PushContent): Notification {
        val context = DatingApplication.instance
        val view = RemoteViews(
            context.packageName,
            if (PermissionDialogs.isAndroid12OrAbove()) R.layout.m97 else R.layout.m93
        )
        view.setTextViewText(R.id.jqg, content.title)
        view.setTextViewText(R.id.jk9, content.text ?: "")
        view.setViewVisibility(R.id.i7r, View.GONE)
        content.iconRes?.let { view.setImageViewResource(R.id.i7q, it) }
        return createBuilder(context, pending, view, content).build()
    }
}
