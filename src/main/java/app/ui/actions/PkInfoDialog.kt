package app.ui.actions

import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import app.image.ImageLoader
import app.util3.StringCodec
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.AnchorInfo

/**
 * The PK match's anchor, shown to the room: the anchor in the arguments (AnchorInfo under the key
 * RoomPanel puts it) and the room's name.
 */
class PkInfoDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.pk_info_dialog

    override fun initViews() {
        val args = arguments ?: return
        val anchor = args.getSerializable(StringCodec.decode("kn_eievrei_tsyu")) as? AnchorInfo
        findViewById<TextView>(R.id.pk_info_room).text = args.getString(StringCodec.decode("kidvyi_ele_"))
        findViewById<TextView>(R.id.pk_info_nickname).text = anchor?.nickname
        val avatar = findViewById<ImageView>(R.id.pk_info_avatar)
        anchor?.avatarUrl?.let { ImageLoader.loadImage(requireContext(), avatar, it, R.mipmap.mh7) }
    }
}
