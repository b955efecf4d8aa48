package com.normetra.app.live.lib_commons.model.gift

/**
 * One row of UserApi2.getLuckyGiftRank; no file reads a field of it.
 */
class LuckyRankItem
