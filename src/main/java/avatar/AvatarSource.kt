package avatar

enum class AvatarSource {
    Fixed,
    Remote
}
