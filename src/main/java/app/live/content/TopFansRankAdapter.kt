package app.live.content

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.settings2.PrefStore
import app.storage.UiUtils
import app.util3.LevelConfigs
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.RankItemInfo
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import holder.ValueHolder

/**
 * The top fans list below the top three (UserTopFansRankActivity): each row shows the rank, the
 * avatar with its frame (defaultAvatar while loading), the nickname, the level badge and the
 * score, bound as the page binds its top three slots.
 */
class TopFansRankAdapter(private val defaultAvatar: Drawable?) :
    BaseAdapter<RankItemInfo>(R.layout.top_fans_rank_item, ArrayList()) {

    /** The rows shown now. */
    val items: MutableList<RankItemInfo>
        get() = data

    override fun convert(holder: ViewHolder, item: RankItemInfo) {
        val extend = item.rankExtend
        val level = extend?.biz?.level ?: 0
        holder.setText(R.id.fans_rank_no, item.rank.toString())
        holder.setText(R.id.fans_rank_name, extend?.nickName ?: "")
        holder.setText(R.id.fans_rank_score, item.score.toString())
        holder.getView<AvatarImageView>(R.id.fans_rank_avatar).loadAvatar(
            avatarUrl = extend?.avatarUrl,
            frameUrl = extend?.biz?.avatarFrame?.rscUrl,
            frameExt = extend?.biz?.avatarFrame?.rscType,
            placeholder = ValueHolder(defaultAvatar),
        )
        val levelView = holder.getView<ImageView>(R.id.fans_rank_level)
        LevelConfigs.loadIconInto(level, levelView, extend?.biz?.isAnchor == true)
        UiUtils.setVisibleIfTrue(levelView, level >= PrefStore.getRetryCount())
    }
}
