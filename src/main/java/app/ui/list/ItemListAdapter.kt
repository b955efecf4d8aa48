/*
 * Binds the rows of a live room chat list, choosing a layout from each item's itemType and filling
 * views by type. Banner and gift rows set a single text. Reply rows (type 2) build a styled name
 * line whose wording and color depend on two things: whether the reply's content equals the saved
 * uid, and the interviewee flag read at construction. In the flower case, an icon may be loaded
 * into the spannable through ImageLoader, which writes the text back via TextViewSetter, and the
 * amount digits are bolded. addMessage and addData replace the whole list through submitList.
 */
package app.ui.list

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.DiffListAdapter
import adapter.ChatMessage
import app.data.UserSession
import app.share.util.Formatter
import app.live.items.BannerItem
import app.live.items.GiftMessage
import app.live.items.ReplyMessage
import app.storage.UiUtils
import app.support.CommonHelpers
import android.text.TextUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.image.ImageLoader
import app.util3.Logger2 as Logger
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import java.util.LinkedHashMap

class ItemListAdapter(activity: FragmentActivity) : DiffListAdapter<ChatMessage>(null) {
    val context: Context = activity
    /**
     * Evaluated once when the adapter is built, so every later bind uses this value.
     */
    val showFlowerWindow = CommonHelpers.isInterviewee()
    /**
     * Captured once at construction and compared against each reply's content.
     */
    val currentUid = UserSession.getSavedUid()
    /**
     * Handed to every ImageLoader.load call, so all rows share one map.
     */
    val imageCache = LinkedHashMap<String, Any>()

    override fun bindItem(view: View, itemType: Int, item: Any?) {
        val builder = StringBuilder()
        Formatter.appendValue("od Tnie=eynwVeivpiwB", builder, itemType, " ps=o")
        Logger.d(AppUtils.unscramble("PtmAeaCaiopetvdorrRath"), builder.append(position).append(AppUtils.unscramble(" =iemt")).append(item).toString())
        when (itemType) {
            // Types 1 and 101 cast the item straight to BannerItem, unlike type 6 below, which
            // binds nothing when the item is of another type.
            1, 101 -> {
                view.findViewById<TextView>(R.id.k_q).text = (item as BannerItem).url
            }

            6 -> {
                val textView = view.findViewById<TextView>(R.id.k_q)
                if (item is BannerItem) {
                    textView.text = item.url
                }
            }

            3 -> {
                view.findViewById<TextView>(R.id.k_q).text = (item as GiftMessage).giftName
            }

            2 -> {
                val reply = item as? ReplyMessage
                val nameView = view.findViewById<TextView>(R.id.k__)
                val messageView = view.findViewById<TextView>(R.id.k_5)
                val emojiView = view.findViewById<ImageView>(R.id.k_a)

                val user = reply?.replyTo
                val nameText = if (reply != null && user != null) {
                    val displayName = user.giftName
                    // Compares the reply's content field with the uid saved at construction.
                    val isSelf = reply.content == currentUid

                    val (content, needsFlowerInfo) = when {
                        // Sent by the current user
                        isSelf -> {
                            nameView.setTextColor(Color.parseColor(AppUtils.unscramble("#683FDF")))
                            val content = AppResources.getString3(R.string.t40, displayName)
                            content to false
                        }

                        // Only this branch sets needsFlowerInfo, so the icon and amount are
                        // appended only for an interviewee adapter on replies not sent by the
                        // current user.
                        showFlowerWindow -> {
                            nameView.setTextColor(Color.parseColor(AppUtils.unscramble("#FFFFFF")))
                            val flowerInfo = if (user.isFemale) R.string.t4z else R.string.t4w
                            val content = AppResources.getString3(flowerInfo, displayName)
                            content to true
                        }

                        else -> {
                            nameView.setTextColor(Color.parseColor(AppUtils.unscramble("#FFFFFF")))
                            val flowerInfo = if (user.isFemale) R.string.t4z else R.string.t4w
                            // Uses the same gender-based string as the branch above, but fills its
                            // argument with a fixed string instead of the display name.
                            val content = AppResources.getString3(flowerInfo, AppUtils.unscramble(""))
                            content to false
                        }
                    }

                    val message = SpannableStringBuilder(content)

                    if (needsFlowerInfo) {
                        message.append(AppUtils.unscramble(", "))
                        val flowerColor = StyleSpan(android.graphics.Typeface.BOLD)

                        // The icon is requested only when the resource lookup for specieType
                        // yields a non-empty label.
                        val iconUrl = AppResourceUtils.getAppResource(user.specieType)?.label
                        iconUrl?.let {
                            if (!TextUtils.isEmpty(it)) {
                                // Passes the builder's length before the amount is appended as
                                // targetUrl, and a TextViewSetter that writes a builder into
                                // nameView.
                                ImageLoader.load(
                                    context = context,
                                    url = it,
                                    imageCache = imageCache,
                                    width = UiUtils.dpToPxFloat(14).toInt(),
                                    height = UiUtils.dpToPxFloat(14).toInt(),
                                    targetUrl = message.length,
                                    spannableStringBuilder = message,
                                    textViewSetter = TextViewSetter(nameView)
                                )
                            }
                        }

                        // Bold the appended value, e.g. "+52"
                        val flowerValue = user.diamondValue
                        val flowerValueText = "+$flowerValue"
                        message.append(flowerValueText)
                        // If the text is 10 characters long after appending "+52", start is 10 - 2
                        // = 8, so the span covers "52" and leaves "+" plain.
                        val startIndex = message.length - flowerValue.toString().length

                        if (startIndex >= 0 && startIndex < message.length) {
                            message.setSpan(flowerColor, startIndex, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    message
                } else {
                    // Without a reply or its replyTo user, the name line becomes a fixed fallback
                    // string.
                    SpannableStringBuilder(AppUtils.unscramble(""))
                }
                nameView.setText(nameText)

                // Shows "x" followed by the user's combo amount, for example "x3"; with no user it
                // falls back to a fixed string.
                messageView.setText(user?.let { "x${it.getSingleComboAmount()}" } ?: AppUtils.unscramble(""))
                // Clears any image left from a recycled row; this binder never sets a new one.
                emojiView.setImageDrawable(null)
            }
        }
    }

    /**
     * The live room's chat list (LiveRoomChatFragment) appends each new message at the end. While
     * the user scrolls back through the list nothing is dropped; otherwise the oldest rows beyond
     * [MAX_ROWS] go, so the list stays short (200).
     */
    fun addMessage(scrolling: Boolean, message: ChatMessage) {
        // A null items list counts as empty. With 200 rows held and no scrolling, the new 201-row
        // list is cut by takeLast so the oldest row drops out.
        val rows = items.orEmpty() + message
        submitList(if (scrolling || rows.size <= MAX_ROWS) rows else rows.takeLast(MAX_ROWS))
    }

    /** Puts the message into the list at the given position. */
    fun addData(position: Int, message: ChatMessage) {
        // position must lie in 0..size of the current list, or add throws
        // IndexOutOfBoundsException.
        submitList(items.orEmpty().toMutableList().apply { add(position, message) })
    }

    companion object {
        const val MAX_ROWS = 200
    }

    /**
     * Types 1, 6 and any unlisted type share one layout, and 3 and 101 share another.
     */
    override fun getLayoutRes(viewType: Int): Int = when (viewType) {
        36 -> R.layout.m7e
        2 -> R.layout.m3x
        3 -> R.layout.m3w
        101 -> R.layout.m3w
        35 -> R.layout.m3v
        1 -> R.layout.m3z
        6 -> R.layout.m3z
        else -> R.layout.m3z
    }

    /**
     * A null item maps to type 0, which gets the default layout and which bindItem leaves unbound.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.itemType ?: 0

    /**
     * Both sameness checks use equals on the items alone and ignore positions.
     */
    override fun areItemsSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem

    override fun areItemsSameAt(oldItem: Any?, oldPosition: Int, newPosition: Int, newItem: Any?): Boolean = oldItem == newItem
}
