package beldafen

/**
 * The scene a mall-info request is made for (QuabeMexUseCase.fetchQuabeMex). The values are the
 * scene codes QuabeMexFetcher maps onto the wire scene: 0 none, 1 the BaiShun game.
 */
enum class QuabeMexQuery(val value: Int) {
    GET_MALL_INFO_SCENE_NONE(0),
    GET_MALL_INFO_SCENE_BS(1),
}
