package state

/** Posted when a moment has been added; the live tabs then switch to the moments page. */
class AddMomentEvent
