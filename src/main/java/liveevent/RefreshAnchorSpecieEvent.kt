package liveevent

/** Posted with the anchor's new specie count, which the room's specie panel shows. */
class RefreshAnchorSpecieEvent(@JvmField val specieId: Int?)
