package app.mvp

import app.lifecycle.Attachable
import app.lifecycle.Destroyable

/**
 * Base of a screen's presenter: it keeps the view it is built with (a subclass clears it when it is
 * destroyed) and hands itself to that view through attach while it is built, so the screen holds
 * its presenter once the constructor returns.
 */
abstract class AccountRepository(@JvmField var view: Any?) {
    init {
        @Suppress("UNCHECKED_CAST")
        (view as? Attachable<Destroyable<*>>)?.attach(this as Destroyable<*>)
    }
}
