package app.live.model4

/**
 * The state type of RankViewModel's live data (BaseViewModel<RankUiState>): the game rank screens
 * read their results from the launched requests instead, so it holds nothing.
 */
class RankUiState
