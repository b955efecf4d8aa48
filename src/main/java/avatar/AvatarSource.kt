package avatar

/** Where an avatar's picture comes from: the fixed art, or a picture at url. */
sealed class AvatarSource {
    object Fixed : AvatarSource()

    class Remote(@JvmField val url: String?) : AvatarSource()
}
