package com.normetra.app.live.lib_commons.model.bag

import com.normetra.app.live.data.model.user.ChatFrameItem
import com.normetra.app.live.data.model.user.DressUpData
import com.normetra.app.live.data.model.user.PackageItem

/**
 * The frames of a user's package in the form that the chat's user info keeps: the avatar and chat
 * frames carry over field by field; a package has no profile frame.
 */
fun PackageItem.toPersonalDecorationsData(): PersonalDecorationsData =
    PersonalDecorationsData(avatarFrame = avatarFrame?.toBagResItem(), chatFrame = chatFrame?.toBagResItem())

private fun DressUpData.toBagResItem(): BagResItem =
    BagResItem(name, rscType, icon, animUrl, rscUrl, expireAt, chatFrameRsc?.toChatFrameRsc())

private fun ChatFrameItem.toChatFrameRsc(): ChatFrameRsc =
    ChatFrameRsc(backgroundUrl, upperLeftUrl, upperRightUrl, lowerLeftUrl, lowerRightUrl)
