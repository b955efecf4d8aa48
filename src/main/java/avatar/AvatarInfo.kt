package avatar

/**
 * What an avatar view shows (AppUtils2.loadAvatar): the account id, whose system accounts
 * 99999996..99999999 have their own art, where the picture comes from, and whether only the
 * placeholder shows.
 */
class AvatarInfo(
    @JvmField val id: String?,
    @JvmField val source: AvatarSource?,
    private val placeholder: Boolean
) {
    fun usesPlaceholder(): Boolean = placeholder
}
