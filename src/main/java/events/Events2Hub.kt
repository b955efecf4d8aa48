package events

import app.game.DelayedCheckTask

/**
 * The game rounds' push hub: roundBulletChats carries each round's bullet chats (the bullet chats of
 * NotifyMessage's gameRewardMessage field) to the web view's relay (RewardBulletCollector) and, through
 * app.events2.EventObserver, to the win-game danmaku panel.
 */
object Events2Hub {
    val roundBulletChats = EventCenter.Hub<DelayedCheckTask> { it.gameRewardMessage?.game_reward_bullet_chat }
}
