package discover;

import recommend.IRecommendService;

/**
 * The implementation that RalraTia's routing table registers for IRecommendService; it adds no
 * members.
 */
public final class RecommendServiceImpl implements IRecommendService {
}
