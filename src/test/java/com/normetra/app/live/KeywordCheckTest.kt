package com.normetra.app.live

import androidx.lifecycle.SavedStateHandle
import app.chat2.ChatViewModel
import app.util3.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The keyword check that a chat text goes through before it is sent (ChatFragment.prepareAndSendMessage): a call of the
 * RPC gateway, answered by the backend stand-in from the text and the words that its data file bans.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordCheckTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppDriver.backend()
        }
    }

    @Test
    @Config(instrumentedPackages = ["fresh.keyword"])
    fun aTextWithNoBannedWordPassesAndOneWithABannedWordIsMasked() {
        AppDriver()
        val chat = ChatViewModel(SavedStateHandle())
        runBlocking {
            assertEquals("Hi, are you there?", chat.requestAccessToken("Hi, are you there?").getOrThrow())
            // the app's own mask for a text that the server matched (data.json's banned_words holds "swindle")
            assertEquals(AppUtils.unscramble("**"), chat.requestAccessToken("A SWINDLE, this").getOrThrow())
        }
    }
}
