package crush

/** Posted when the chat's crush button must be drawn again from the current free state. */
class CrushButtonRefreshEvent
