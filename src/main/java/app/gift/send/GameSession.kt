package app.gift.send

/** A game session, known by its id (FieldGetter reads it on each call). */
class GameSession(val id: String)
