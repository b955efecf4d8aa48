package com.normetra.app.live.lib_commons.model

/**
 * One entry of a batch gift's interactive_infos (BatchGiftDetails.giftExt), as Gson reads it. No
 * file reads a field of it, so it holds none: Gson skips the entry's fields.
 */
class GiftExt
