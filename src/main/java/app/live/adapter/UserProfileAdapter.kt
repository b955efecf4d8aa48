/*
 * Binds UserDetail items into o1p rows. The nickname, age, rank and short-format coins are shown
 * as text. The age label's background and gender icon follow isFemale, and each row also gets a
 * level icon and an avatar with its frame. Any item that is not a UserDetail, null included, makes
 * the cast throw.
 */
package app.live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.live.model4.UserDetail
import app.storage.UiUtils
import app.util3.LevelConfigs
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import holder.ValueHolder

class UserProfileAdapter(val hostContext: Context?) : app.adapter.BaseAdapter<Any?>(R.layout.o1p, null) {

    /**
     * Loaded lazily once from hostContext and shared by all rows; it is null when hostContext is
     * null.
     */
    private val defaultAvatar by lazy(LazyThreadSafetyMode.NONE) {
        hostContext?.let { ContextCompat.getDrawable(it, R.mipmap.mcz) }
    }

    override fun convert(holder: app.adapter.ViewHolder, item: Any?) {
        item as UserDetail

        holder.setText(R.id.jdp, item.nickname)
        holder.setText(R.id.j2f, item.age.toString())
        holder.setText(R.id.jck, item.rank.toString())
        holder.setText(R.id.j6b, UiUtils.formatCountShort(item.displayCoins))

        val tvAge = holder.getView<TextView>(R.id.j2f)

        // The gender icon is read through the adapter's own context, not through hostContext.
        var genderIcon = if (item.isFemale()) {
            ResourcesCompat.getDrawable(context.resources, R.mipmap.mrd, null)
        } else {
            ResourcesCompat.getDrawable(context.resources, R.mipmap.mrb, null)
        }

        tvAge.setBackgroundResource(if (item.isFemale()) R.drawable.hjh else R.drawable.hjf)
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null)

        val levelIcon = holder.getView<ImageView>(R.id.kz5)
        // Users get their cashLevel and everyone else their specieLevel, with isCaller passed as
        // true for non-users.
        val isCaller = !item.isUser()
        LevelConfigs.loadIconInto(
            if (item.isUser()) item.cashLevel else item.specieLevel,
            levelIcon,
            isCaller
        )
        holder.setVisible(R.id.j6b, true)
        val ivAvatar = holder.getView<AvatarImageView>(R.id.ivAvatar)
        // defaultAvatar is wrapped in a ValueHolder, so the lazy value is first evaluated on the
        // first bind.
        ivAvatar.loadAvatar(
            item.avatarUrl,
            item.getAvatarFrame()?.rscUrl,
            item.getAvatarFrame()?.rscType,
            null,
            ValueHolder(defaultAvatar)
        )
    }
}
