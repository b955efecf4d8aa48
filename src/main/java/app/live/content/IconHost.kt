package app.live.content

import android.content.Context

/** The context that IconSupplier resolves the default avatar from. */
class IconHost(val context: Context)
