package app.call.privatecall

import kotlin.random.Random
import com.normetra.app.live.lib_commons.model.chat.VideoChatContent

class Bridge(private val host: MicUserInfoDialog) : Function1<VideoChatContent, Unit> {

    /**
     * Forwards the chat content to the host registry, together with the host's activity and call
     * state.
     */
    override fun invoke(content: VideoChatContent) {
        host.hostRegistry.matchNext((1..3).random(Random.Default), content.content, host.activity, host.content)
    }
}
