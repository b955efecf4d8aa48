package app.media2

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object MediaHolder {
    /**
     * The provider lookup and cast run once, on first read.
     */
    val media by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, MediaProvider::class.java)
            as MediaProvider).anchorInfo
    }
}
