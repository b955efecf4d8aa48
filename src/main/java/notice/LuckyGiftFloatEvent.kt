package notice

import app.live.notify2.LuckyGiftCmd

/** Posted on the bus to float a lucky-gift win over the screen: the command that carries it. */
class LuckyGiftFloatEvent(@JvmField val cmd: LuckyGiftCmd)
