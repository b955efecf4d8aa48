package notice

import command.FruitPartyCmd

/** Posted on the bus to float a fruit-party notice over the screen: the command that carries it. */
class FruitPartyFloatEvent(@JvmField val cmd: FruitPartyCmd)
