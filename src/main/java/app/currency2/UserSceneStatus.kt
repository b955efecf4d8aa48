package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: a user's status in a scene (SceneUserInfo). Callers name only the proto3 identity value NONE, 0.
 */
enum class UserSceneStatus(
  override val `value`: Int,
) : WireEnum {
  USER_SCENE_STATUS_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserSceneStatus> =
        object : EnumAdapter<UserSceneStatus>(UserSceneStatus::class, Syntax.PROTO_3, USER_SCENE_STATUS_NONE) {
          override fun fromValue(`value`: Int): UserSceneStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
