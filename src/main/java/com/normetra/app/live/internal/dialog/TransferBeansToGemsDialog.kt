/*
 * Shows a centered, wrap-content dialog listing at most three beans-to-gems rows taken from its
 * fragment argument. Params carries the rows as a list of TransferItem, and both classes write and
 * read their fields through a Parcel in one fixed order. initViews reports a show event, sets a
 * stored flag, fills the row container and wires the confirm button. The confirmed field links the
 * confirm click to the dismiss callback, so the close event is reported only when the dialog goes
 * away without a confirm.
 */
package com.normetra.app.live.internal.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.coroutine.BooleanAppender
import app.base.BaseDialogFragment
import app.chat.compose.ListAppender
import app.device.ParcelListReader
import app.events4.EventReporter
import app.camera.dispatch.FieldAppender
import app.fragment.args.NullableFragmentArg
import ui.ResourceProvider
import app.storage.KvStore
import app.storage.UiUtils
import functions.CombinedAction
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.TransferBeansToGemsItemView
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.images.wrapper.ViewWrapper

class TransferBeansToGemsDialog : BaseDialogFragment() {
    class Params(items: ArrayList<TransferItem>) : Parcelable {
        val items: List<TransferItem> = items

        class TransferParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // The first int is the row count written by writeToParcel. Each readItem call gets
                // the current index, and its return value becomes the new index; the loop stops
                // once that value equals size, so a count of 0 reads nothing.
                val size = parcel.readInt()
                val list = ArrayList<TransferItem>(size)

                var i = 0
                while (i != size) {
                    i = ParcelListReader.readItem(TransferItem.CREATOR, parcel, list, i, 1)
                }

                return TransferBeansToGemsDialog.Params(list)
            }

            override fun newArray(size: Int): Array<TransferBeansToGemsDialog.Params?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferBeansToGemsDialog.Params> = TransferParamsCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the count first, then each item's own fields, which is the layout
         * createFromParcel expects.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            for (value in items) {
                value.writeToParcel(dest, flags)
            }
        }

        /**
         * Two Params are equal when their item lists are equal element by element, which relies on
         * TransferItem.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Params) return false

            return (items == other.items)
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return ListAppender.append(StringBuilder().append(AppUtils.unscramble("Psmaem=tisr(a")), items, ')')
        }
    }

    class TransferItem(val beans: Long, val gems: Long) : Parcelable {
        class TransferItemCreator : Parcelable.Creator<TransferBeansToGemsDialog.TransferItem> {
            override fun createFromParcel(parcel: Parcel): TransferBeansToGemsDialog.TransferItem {
                return TransferBeansToGemsDialog.TransferItem(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<TransferBeansToGemsDialog.TransferItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferBeansToGemsDialog.TransferItem> = TransferItemCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * beans is written before gems, and createFromParcel reads them in the same order;
         * changing the order on one side only would swap the two values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(beans)
            dest.writeLong(gems)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransferItem) return false

            val that = other

            if (beans != that.beans) return false
            return (gems == that.gems)
        }

        override fun hashCode(): Int {
            // Combines the two longs as the beans hash times 31 plus the gems hash; for example,
            // beans 1 and gems 2 give 1*31+2 = 33.
            var i = beans.hashCode()
            i = i * 31 + gems.hashCode()
            return i
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(AppUtils.unscramble("TfeaaIenm=trbre(ssn"))
            FieldAppender.append(sb, beans, ",sm=ge ")
            return BooleanAppender.appendAndFinish(sb, gems, ')')
        }
    }

    companion object {}

    override fun getWindowWidth(): Int {
        // The window sizes to its layout in both directions.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Read from the fragment arguments and null when none were set, in which case initViews stops
     * before building any rows.
     */
    private val params: Params? by NullableFragmentArg(Params::class.java, null)

    private val layoutResId: Int = R.layout.p5n

    /**
     * Both view references are looked up from the inflated root in initViews.
     */
    private var itemContainer: LinearLayout? = null
    private var confirmButton: View? = null
    /**
     * Set only by the confirm click and read by the dismiss callback; nothing in this class resets
     * it.
     */
    private var confirmed = false

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun initViews() {
        // The show event is reported before the null checks below, so it is sent even when
        // initViews returns early.
        EventReporter.reportFlagged(AppUtils.unscramble("show"), AppUtils.unscramble(""))

        val root = view ?: return
        val context : Context = getContext() ?: return
        val config = params ?: return
        val hkey = AppUtils.unscramble("khetfeuy__esewr_ioam_s_brsgnedasgn")
        // The flag is stored only after view, context and params are all present.
        KvStore.putBoolean2(hkey, true)

        itemContainer = root.findViewById<LinearLayout>(R.id.i8d)
        confirmButton = root.findViewById<View>(R.id.tvConfirm)

        val container = itemContainer
        if (container != null) {
            // Clearing first keeps rows from piling up if initViews runs again on the same
            // container.
            container.removeAllViews()
            // take(3) caps the rows at three; an empty list adds no rows and no separators.
            config.items.take(3).forEachIndexed { index, obj ->
                val item = obj as TransferItem
                val itemView = TransferBeansToGemsItemView(context, null, 0)
                val gems = item.gems
                val beans = item.beans
                // The gems amount goes into valueView and the beans amount into unitView.
                itemView.valueView.setText(gems.toString())
                itemView.unitView.setText(beans.toString())
                container.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                // Separators go only between rows, never after the last. The index is compared
                // against the last row actually shown.
                if (index != minOf(config.items.lastIndex, 2)) {
                    // With five items, the last shown index is min(4, 2) = 2, so separators follow
                    // rows 0 and 1. With one item, min(0, 2) = 0, and no separator is added.
                    val separator = ViewWrapper(context)
                    separator.setBackgroundColor(context.getColor(R.color.cu1))
                    // The separator is 0.6dp high, converted to pixels and truncated by toInt.
                    container.addView(separator, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(0.6f).toInt()))
                }
            }
        }

        confirmButton?.let { button ->
            ViewClicks.setDebouncedClick(button,
                fun (v: View) {
                    // Set before dismiss so that the dismiss callback sees it and skips the close
                    // event.
                    confirmed = true
                    EventReporter.reportFlagged(AppUtils.unscramble("clcki"), AppUtils.unscramble("yse"))
                    // The provider is looked up at click time. If the locator returns null,
                    // setResource is skipped and the dialog still dismisses.
                    val resourceProvider = RalraTia.ServiceLocator.getService(ResourceProvider::class.java) as ResourceProvider?
                    resourceProvider?.setResource(1, context)
                    dismiss()
                }
            )
        }

        // Report when the dialog is dismissed without confirming.
        this.dismissCallback = CombinedAction(
            this.dismissCallback,
            fun () {
                // The close event is reported only for a dismissal without a prior confirm click;
                // the earlier dismissCallback is kept in the CombinedAction.
                if (!confirmed) {
                    EventReporter.reportFlagged(AppUtils.unscramble("clcki"), AppUtils.unscramble("clseo"))
                }
            }
        )
    }
}
