/*
 * Builds the level dialog's item view from a LevelInfo on every call. It inflates the layout,
 * loads the avatar and the level icon, and formats rank and score as text. It shows a horizontal
 * tag list only when tags is not empty.
 */
package app.dialog5

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import app.image.ImageLoader
import appcontext.AppContext.context as appContext
import app.storage.UiUtils
import app.ui.adapter2.UrlListAdapter
import app.util.LongFormatter
import app.util3.LevelConfigs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider

internal class LevelItemFactory(
    private val context: Context,
    private val info: LevelInfo
) : () -> View {
    override fun invoke(): View {
        // The view is inflated without a parent, so the caller must attach the returned view
        // itself.
        val itemView = InflaterProvider.from(context)
            .inflate(R.layout.m6t, null)

        // The avatar takes info.subtitle as its image source, with R.mipmap.mcz passed as the
        // default.
        itemView.findViewById<ImageView?>(R.id.ivAvatar)?.let { imageView ->
            ImageLoader.loadWithOptions(
                context = context,
                imageView = imageView,
                src = info.subtitle,
                default = R.mipmap.mcz
            )
        }

        val levelIconUrl = LevelConfigs.iconUrl(
            info.level,
            info.hasBadge
        )

        // Glide is bound to the app-wide context, so this load follows the application lifecycle,
        // not the activity's. The !! throws if AppContext.context is still null.
        Glide.with(appContext!!)
            .`as`(Drawable::class.java)
            .load(levelIconUrl)
            .into(NameDrawableTarget(itemView, info) as CustomTarget<Drawable>)

        itemView.findViewById<TextView?>(R.id.j4s)?.text =
            LongFormatter.format(info.rank)

        itemView.findViewById<TextView?>(R.id.j3f)?.text =
            LongFormatter.format(info.score)

        val chipsTitle = itemView.findViewById<TextView?>(R.id.j86)
        val chipsList = itemView.findViewById<RecyclerView?>(R.id.iqj)
        val tags = info.tags

        // Title and list are hidden together when tags is empty, so an empty chip row takes no
        // space.
        chipsTitle?.setVisibility(
            if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        )
        chipsList?.setVisibility(
            if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        )

        if (tags.isNotEmpty()) {
            // When tags are present, the list view must exist in the layout, or the !! throws.
            chipsList!!.setAdapter(UrlListAdapter(tags))
            chipsList.setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            // Each call inflates a fresh view, so each list gets this decoration once and it does
            // not pile up.
            chipsList.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    0,
                    0,
                    0,
                    UiUtils.dpToPxInt(6),
                    0
                )
            )
        }

        return itemView
    }
}
