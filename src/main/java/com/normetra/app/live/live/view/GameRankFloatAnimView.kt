/*
 * Floating banner for a game rank popup. Init inflates the layout and caches its views; setData
 * then fills the background, title and ranked list from a RankPopup. A debounced click on the
 * whole banner passes the last bound popup to onGameRankFloatAnimClick, so taps before the first
 * setData do nothing.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.ActivityLevelAdapter
import app.live.model4.RankPopup
import app.live.model4.RankUser
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper

class GameRankFloatAnimView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    private var bgImage: ImageView? = null
    private var nameText: TextView? = null
    private var rankList: RecyclerView? = null
    /**
     * Last popup given to setData; the click handler reads it at tap time.
     */
    private var data: RankPopup? = null

    var onGameRankFloatAnimClick: ((RankPopup) -> Unit)? = null

    init {
        val rootView = InflaterProvider.getInflater(context).inflate(R.layout.mbf, this, true)
        rootView.rootView?.let {
            bgImage = it.findViewById(R.id.ky_)
            nameText = it.findViewById(R.id.jgy)
            rankList = it.findViewById(R.id.it_)
            it.findViewById<TextView?>(R.id.j_j)
        }
        rootView.setDebouncedClick {
            data?.let { data ->
                onGameRankFloatAnimClick?.invoke(data)
            }
        }
    }

    fun setData(data:RankPopup) {
        this.data = data
        // Style 0 picks one background; every other value, unknown ones included, gets the second.
        if(data.style==0){
            bgImage?.setBackgroundResource(R.mipmap.mfg)
        }else{
            bgImage?.setBackgroundResource(R.mipmap.mfm)
        }
        nameText?.text = data.title
        // Each call builds a new adapter and layout manager, so rebinding replaces the previous
        // list rather than adding to it.
        val adapter = ActivityLevelAdapter()
        rankList?.layoutManager = LinearLayoutManager(context)
        rankList?.adapter = adapter
        adapter.setNewData(data.rankItems)
    }
}
