package app.debug

/**
 * One row of the debug info dialog (DialogClickListener2): a label and its value, which
 * TextPairAdapter shows side by side.
 */
data class KeyValue(@JvmField val key: String, @JvmField val value: String?)
