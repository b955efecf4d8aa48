package discover;

import recommend.IRecommendService;

/**
 * The implementation that RalraTia's routing table registers for IRecommendService; no file calls a
 * member of it, so it adds none.
 */
public final class RecommendServiceImpl implements IRecommendService {
}
