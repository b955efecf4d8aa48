package app.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppHolder
import app.group2.GroupMemberInfo
import app.live.seat.GroupMemberStatus
import app.live.seat.GroupRole
import app.live.seat.RoomMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRepositoryTest {

    @Test
    fun aGroupMemberWrittenToTheFollowStoreIsReadBackWholeAndGoneAfterDeleteAll() = runBlocking {
        AppHolder.init(ApplicationProvider.getApplicationContext())
        val store = MessageRepository.getFollowStore()
        val member = GroupMemberInfo("g1", "u1", "nick", "http://localhost/a.png", 3, GroupRole.GROUP_ROLE_ADMIN, true,
            GroupMemberStatus.GROUP_MEMBER_STATUS_QUIT, RoomMode.DISMISS, true)

        store.insert(member)
        assertEquals(member, store.getFollow("g1"))

        store.deleteAllFollows()
        assertNull(store.getFollow("g1"))
    }
}
