package planstatus

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A subscription plan's status (tag 5 of SubscriptionPlan). Only its zero value is named by the files; any other number decodes as
 * unknown, which its message's adapter keeps as an unknown field.
 */
enum class SubscriptionPlanStatus(override val value: Int) : WireEnum {
    SUBSCRIPTION_PLAN_STATUS_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionPlanStatus> = object : EnumAdapter<SubscriptionPlanStatus>(SubscriptionPlanStatus::class, Syntax.PROTO_3, SUBSCRIPTION_PLAN_STATUS_NONE) {
            override fun fromValue(value: Int): SubscriptionPlanStatus? = values().firstOrNull { it.value == value }
        }
    }
}
