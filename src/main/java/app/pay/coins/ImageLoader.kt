package app.pay.coins

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.storage.ActivityUtils
import app.upload2.StatusViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Binds a call peer to the call parts' views (CallStatusFragment, CallPreviewFragment, CallFragment,
 * CallCardView, CallAnswerFragment, ConnectLoadingView, CallUserInfoCardView, ChatTitleBinder): the
 * avatar (the call picture where the user has one, else the avatar, as CallFragment picks it) and
 * the info card. A caller's function is handed the loaded drawable once it is in the view.
 */
object ImageLoader {

    @JvmStatic
    fun loadAvatar(view: ImageView?, user: UserInfo, onLoaded: (Drawable) -> Any?) {
        load(view, user.callAvatar ?: user.avatarUrl, onLoaded)
    }

    @JvmStatic
    fun loadAvatar(view: ImageView?, user: UserInfo) {
        load(view, user.callAvatar ?: user.avatarUrl, null)
    }

    /**
     * CallUserInfoCardView's form: [avatarUrl] is the chat state's picture of an agent or call user;
     * an empty one falls back to the user's own, as above.
     */
    @JvmStatic
    fun loadAvatar(view: ImageView?, user: UserInfo?, avatarUrl: String) {
        load(view, avatarUrl.ifEmpty { user?.callAvatar ?: user?.avatarUrl }, null)
    }

    /**
     * CallCardView's card, filled the way CallUserInfoCardView.bindUser fills its own: an agent or
     * call user ([target]) takes name and picture from the chat state, others the user's own, and
     * the name falls back to [target]; [tag] gets the age on the gender badge, [title] the status
     * line ([callPopup] picks which) and [selfAvatar] the signed-in user's avatar.
     */
    @JvmStatic
    fun loadAvatars(
        avatar: ImageView,
        name: TextView?,
        selfAvatar: ImageView?,
        tag: TextView?,
        title: TextView?,
        user: UserInfo,
        target: String?,
        callPopup: Boolean,
    ) {
        val (chatName, chatAvatar) = when {
            ChatUtils.isAgentUser(target) -> ChatUtils.transfer?.agentName to ChatUtils.transfer?.agentAvatar
            ChatUtils.isCallUser(target) -> ChatUtils.callUser?.nickname to ChatUtils.callUser?.avatarUrl
            else -> null to null
        }
        name?.text = chatName.takeUnless { it.isNullOrEmpty() } ?: user.nickName ?: target.orEmpty()
        loadAvatar(avatar, user, chatAvatar.orEmpty())
        UserSession.getUserInfo2()?.let { loadAvatar(selfAvatar, it) }
        StatusViewUtils.setGenderBackground(tag, user)
        tag?.text = user.age.toString()
        title?.setText(if (callPopup) R.string.t_c else R.string.nn8)
    }

    /**
     * Fills the info card (avatar kwm, name jdt, age on the gender badge j2f, location j2i) the way
     * CallingActivity fills the same card. Before the user info has come, the card names the peer by
     * its id and hides the age and the location.
     */
    @JvmStatic
    fun bindUser(card: View, user: UserInfo?, peerId: String?) {
        val avatarImage = card.findViewById<ImageView>(R.id.kwm)
        val nameText = card.findViewById<TextView>(R.id.jdt)
        val genderText = card.findViewById<TextView>(R.id.j2f)
        val locationText = card.findViewById<TextView>(R.id.j2i)
        if (user == null) {
            nameText?.text = peerId.orEmpty()
            genderText?.visibility = View.GONE
            locationText?.visibility = View.GONE
            return
        }
        avatarImage?.let {
            app.image.ImageLoader.loadWithTransforms(it.context, it, user.avatarUrl, 10.0f, R.mipmap.mcz)
        }
        nameText?.text = user.nickName
        StatusViewUtils.setGenderBackground(genderText, user)
        // The age is hidden when it is zero, and the location when it is empty.
        if (user.age != 0) {
            genderText?.text = user.age.toString()
            genderText?.visibility = View.VISIBLE
        } else {
            genderText?.visibility = View.GONE
        }
        if (user.addressNew.isNotEmpty()) {
            locationText?.text = user.addressNew
            locationText?.visibility = View.VISIBLE
        } else {
            locationText?.visibility = View.GONE
        }
    }

    private fun load(view: ImageView?, url: String?, onLoaded: ((Drawable) -> Any?)?) {
        view ?: return
        if (ActivityUtils.isDestroyed(view.context)) return
        Glide.with(view)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                // False lets Glide put the drawable into the view; the caller is told after.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    view.post { onLoaded?.invoke(resource) }
                    return false
                }
            })
            .into(view)
    }
}
