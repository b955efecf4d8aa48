package app.live.event

/**
 * Posted on the EventBus when the search entry should be shown again and its exposure reported
 * (LiveWallFragment and FollowTabFragment subscribe). It carries no data.
 */
class SearchRefreshEvent
