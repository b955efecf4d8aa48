package events2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callstate.CallState

/**
 * The lifecycle of a call screen part, in the order its host calls it (attached, view created,
 * launch, created, init, ready, then the activity's own callbacks), and the call state it shows.
 */
interface LifecycleListener<T> {
    fun onFragmentAttached(fragment: Fragment)
    fun onActivityAttached(activity: FragmentActivity)
    fun onViewCreated(view: View?)
    fun onLaunch()
    fun onCreated()
    fun onInit()
    fun onReady()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onRestart()
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?)
    fun onNewIntent(intent: Intent?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onCallState(state: CallState)
    fun onCallStateUpdated(state: CallState)

    /** A back press on the call screen (CallActivity's back callback), handed to the screen's parts. */
    fun dispatch()
}
