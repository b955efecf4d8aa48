package com.normetra.app.live.lib_commons.model

/** Where a gift was sent from; type is the value that the gift request and its reports carry. */
enum class SendGiftFromType {
    GiftPanel, GameShare, InviteSendGift, NewUserTask, UserCard, VideoPartyTakeMic, WishGiftPanel,
    SelectGiftForAction, SelectGiftForActionEdit, WantGiftPanel, H5;

    val type: String
        get() = name
}
