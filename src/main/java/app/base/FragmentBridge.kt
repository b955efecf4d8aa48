/*
 * A generic bridge that tracks the current activity, fragment, root view and call state, and
 * forwards every lifecycle and result callback to one target listener. Events arrive through
 * onEvent, post or emit. The abstract acceptsEvent decides whether they stop here or travel on to
 * the secondary source and the callback sink. subscribe wires the target in and links it back to
 * this bridge where the listener supports that. Subclasses provide the layout resource and the
 * event filter.
 */
package app.base

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import events2.EventBus
import events2.EventCallback
import events2.EventSink
import events2.EventSource
import events2.LifecycleListener
import app.callstate.CallState
import app.support.ErrorDispatcher
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Base bridge that forwards lifecycle callbacks, call state and events
 * to an attached [LifecycleListener] and to the registered sinks.
 */
abstract class FragmentBridge<T> :
    LifecycleListener<T>,
    EventBus<T>,
    EventCallback,
    EventSource,
    EventSink {

    var target: LifecycleListener<T>? = null
        set(value) { field = value }

    var callbackSink: EventSink? = null
        set(value) { field = value }

    var secondaryListener: EventSource? = null
        set(value) { field = value }

    var rootView: View? = null
        set(value) { field = value }

    var activity: FragmentActivity? = null
        set(value) { field = value }

    var fragment: Fragment? = null
        set(value) { field = value }

    /**
     * The log tag is built once with AppUtils.unscramble.
     */
    val logTag = AppUtils.unscramble("CnicpLleCoytmoneef")

    var content: T? = null

    val lifecycleScope: LifecycleCoroutineScope?
        get() {
            // Prefers the fragment's view lifecycle owner, then the fragment, then the activity.
            // It returns null when none of them is set, for example before any attach callback has
            // run.
            val owner = fragment?.viewLifecycleOwnerLiveData?.value ?: fragment ?: activity
            return owner?.let { it.lifecycle.coroutineScope }
        }

    abstract fun getLayoutRes(): Int

    fun logEvent(name: String, category: String, payload: Any?) {
        Logger2.log(
            logTag,
            buildString {
                ErrorDispatcher.appendParts("ietamscmcIpd Cdr e:nm ton", this, name, " y  :,e k", category)
                append(AppUtils.unscramble(" l u : ,aev"))
                // For the payProductList category the payload itself is not appended; every other
                // category appends it as it is.
                append(if (category == "payProductList") AppUtils.unscramble("") else payload)
            }
        )
    }

    /** Returns true when the event is handled here; such events are only forwarded when [name] is "all". */
    abstract fun acceptsEvent(name: String, category: String, payload: Any?): Boolean

    /**
     * The listener always becomes the lifecycle target. If it is an EventBus, it gets this bridge
     * registered as its sink. If it is an EventSource, it also becomes the target for emit.
     * Returns this for chaining.
     */
    final override fun subscribe(listener: LifecycleListener<T>): FragmentBridge<T> {
        if (listener is EventBus<*>) (listener as EventBus<T>).register(this)
        if (listener is EventSource) secondaryListener = listener
        target = listener
        return this
    }

    final override fun register(sink: EventSink) { callbackSink = sink }

    final override fun onEvent(name: String, category: String, payload: Any?) {
            // An event that acceptsEvent handles stops here unless its name is "all". Otherwise it
            // goes first to the secondary source and then to the callback sink; post and emit
            // below each use only one of these two routes.
            if(acceptsEvent(name, category, payload) && name != "all") return
            secondaryListener?.emit(name, category, payload)
            callbackSink?.post(name, category, payload)
    }
    final override fun post(name: String, category: String, payload: Any?) {
        if(acceptsEvent(name, category, payload) && name != "all") return
        callbackSink?.post(name, category, payload)
    }
    final override fun emit(name: String, category: String, payload: Any?) {
        if(acceptsEvent(name, category, payload) && name != "all") return
        secondaryListener?.emit(name, category, payload)
    }

    final override fun onFragmentAttached(fragment: Fragment) {
        // fragment.activity is null while the fragment has no host, so activity can stay null
        // after this call.
        activity = fragment.activity
        this.fragment = fragment
        target?.onFragmentAttached(fragment)
    }

    final override fun onActivityAttached(activity: FragmentActivity) {
        this.activity = activity
        target?.onActivityAttached(activity)
    }

    final override fun onViewCreated(view: View?) {
        // rootView is stored before the null check, so a null view is recorded and then throws
        // before the target hears about it.
        rootView = view
        if (view == null) throw Exception(AppUtils.unscramble("risll  Vo lenooi,eotnarV iw t tueisiwpe"))
        target?.onViewCreated(view)
    }

    override fun onLaunch() {
        // onLaunch and onReady need an activity, which onActivityAttached or onFragmentAttached
        // sets; called before either one, they throw.
        if (activity == null) throw Exception(AppUtils.unscramble("aisll  vt lentci,ecinaav iy i tutisiypt"))
        target?.onLaunch()
    }
    override fun onCreated() { target?.onCreated() }
    override fun onInit() { target?.onInit() }
    override fun onReady() {
        if (activity == null) throw Exception(AppUtils.unscramble("aisll  vt lentci,ecinaav iy i tutisiypt"))
        target?.onReady()
    }
    override fun onStart() { target?.onStart() }
    override fun onResume() { target?.onResume() }
    override fun onPause() { target?.onPause() }
    override fun onStop() { target?.onStop() }
    override fun onDestroy() { target?.onDestroy() }
    override fun onRestart() { target?.onRestart() }
    override fun dispatch() { target?.dispatch() }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?
    ) { target?.onRequestPermissionsResult(requestCode, permissions, grantResults) }

    final override fun onNewIntent(intent: Intent?) { target?.onNewIntent(intent) }
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        target?.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onCallState(state: CallState) {
        // An unchecked cast stores the call state as content, of type T, before the target is
        // notified; the same applies in onCallStateUpdated.
        content = state as T
        target?.onCallState(state)
    }

    override fun onCallStateUpdated(state: CallState) {
        content = state as T
        target?.onCallStateUpdated(state)
    }
}
