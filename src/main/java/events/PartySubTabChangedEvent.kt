package events

/** Posted when the party page's sub-tab list that the tab settings give has changed (ConfigLoader stores the new list first). */
class PartySubTabChangedEvent
