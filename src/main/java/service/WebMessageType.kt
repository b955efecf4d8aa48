package service

/** The kinds of message the app pushes to a web page; the name is the event the page receives. */
enum class WebMessageType {
    GameRewardBullet,
}
