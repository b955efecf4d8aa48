package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R

/**
 * clickable only applies when the listener is first created. An existing listener keeps its value.
 */
fun RecyclerView.setOnItemClickListener(clickable: Boolean, onClick: (View, Int) -> Unit) {

    val listener = getTag(R.id.krt) as ChildClickListener?
        ?: ChildClickListener(this, clickable)

    listener.apply {
       this.onItemClick = { view, position ->

            if(position >=0)
                (onClick(view, position))
        }
    }
}
