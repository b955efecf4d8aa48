package app.splash3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (SplashJumpObjectAdapter) reads and writes it.
 */
enum class SplashJumpObject(override val value: Int) : WireEnum {
    SPLASH_SCREEN_JUMP_OBJECT_NONE(0),
    SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB(1),
    SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM(2),
    SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM(3),
    SPLASH_SCREEN_JUMP_OBJECT_H5(4),
    SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE(5);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<SplashJumpObject> =
            SplashJumpObjectAdapter(SplashJumpObject::class, Syntax.PROTO_3, SPLASH_SCREEN_JUMP_OBJECT_NONE) as ProtoAdapter<SplashJumpObject>
    }
}
