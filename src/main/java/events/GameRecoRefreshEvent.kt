package events

/** Posted on the bus when the server asks to reload the recommended game list; it carries no data. */
class GameRecoRefreshEvent
