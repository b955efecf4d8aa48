/*
 * Handles a tap by making the TextView unclickable and launching checkStatus on the content view
 * model's scope. The view becomes clickable again after 600 ms, so repeated taps within that
 * window do nothing.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import pages.live.main.profile.edit.ProfileEditActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshClickListener(private val view:TextView,private val model:ProfileEditActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        this.view.isClickable=false
        val contentViewModel = model.contentViewModel()
        contentViewModel.viewModelScope.launch { contentViewModel.checkStatus() }
        this.view.postDelayed(ReenableClickRunnable(this.view), 600)
    }
    class ReenableClickRunnable(private val view: View):java.lang.Runnable{
        override fun run() {
            view.isClickable=true
        }
    }
}
