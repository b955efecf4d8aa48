package app.live.content

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.normetra.app.live.R

/**
 * The match screen's counter row (MatchFragment, filled by MatchInfoHandler): one picture a url,
 * the pictures of the people online that the base info sends.
 */
class BannerHolder(private val context: Context) : RecyclerView.Adapter<BannerHolder.PictureHolder>() {

    val items: ArrayList<String> = ArrayList()

    class PictureHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        val size = context.resources.getDimensionPixelSize(R.dimen.match_picture)
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(size, size)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PictureHolder(imageView)
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        ImageLoader.loadImage(context, holder.imageView, items[position], R.mipmap.mcz)
    }

    override fun getItemCount(): Int = items.size
}
