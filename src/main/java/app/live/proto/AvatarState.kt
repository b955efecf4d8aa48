package app.live.proto

import com.squareup.wire.ProtoAdapter

/** Creates the string-to-string map adapter used for the `params` field of [ReportEvent]. */
object AvatarState : () -> @kotlin.jvm.JvmSuppressWildcards Any  {
    override fun invoke(): Any {
        // One STRING adapter serves as both the key and the value adapter.
        return ProtoAdapter.STRING.let { ProtoAdapter.Companion.newMapAdapter(it, it) };

    }
}
