package rankconfig;

/**
 * The rank entrance panel's display settings. LiveRoomRankPanel creates one as it binds its view
 * and reads nothing from it; no caller names a member, so it holds none.
 */
public final class RankDisplayConfig {
}
