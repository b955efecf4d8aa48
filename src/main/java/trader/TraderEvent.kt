package trader

/** Posted to close the pay scene screen without its pending navigation. */
class TraderEvent
