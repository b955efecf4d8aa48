package app.live.proto

import com.squareup.wire.ProtoAdapter

/** Creates the string-to-CommonReportValue map adapter used for the `type_params` field of [ReportEvent]. */
object ReportValueAdapterFactory : () -> @kotlin.jvm.JvmSuppressWildcards Any {
    override fun invoke(): Any = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, CommonReportValue.ADAPTER)
}
