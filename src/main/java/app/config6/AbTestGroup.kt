package app.config6

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (AbTestGroupAdapter) reads and writes it.
 */
enum class AbTestGroup(override val value: Int) : WireEnum {
    AB_TEST_GROUP_NONE(0),
    AB_TEST_GROUP_TEST(1),
    AB_TEST_GROUP_CONTROL(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<AbTestGroup> =
            AbTestGroupAdapter(AbTestGroup::class, Syntax.PROTO_3, AB_TEST_GROUP_NONE) as ProtoAdapter<AbTestGroup>
    }
}
