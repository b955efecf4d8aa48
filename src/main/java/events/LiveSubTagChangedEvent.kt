package events

/** Posted when the live page's sub-tag list that the tab settings give has changed (ConfigLoader stores the new list first). */
class LiveSubTagChangedEvent
