package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ReportPlatformAdapter) reads and writes it.
 */
enum class ReportPlatform(override val value: Int) : WireEnum {
    REPORT_PLATFORM_NONE(0),
    REPORT_PLATFORM_FIREBASE(1),
    REPORT_PLATFORM_FACEBOOK(2),
    REPORT_PLATFORM_KOCHAVA(3),
    REPORT_PLATFORM_ADJUST(4);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ReportPlatform> =
            ReportPlatformAdapter(ReportPlatform::class, Syntax.PROTO_3, REPORT_PLATFORM_NONE) as ProtoAdapter<ReportPlatform>
    }
}
