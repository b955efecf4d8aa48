package com.normetra.app.live.internal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.base.BaseDialogFragment
import app.live.upload.FriendListViewModel
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import ftp.AppThemeProvider
import image.NetworkImage
import invite.RelationshipInviteDialog
import relation2.RelationType

/**
 * The contact picker of a relation invite: the user's friends (FriendListViewModel), or only those
 * online when onlineOnly is set; picking one opens the invite sheet for that friend and closes this.
 */
class SelectContactDialog : BaseDialogFragment() {
    private val friends: FriendListViewModel by viewModels()
    private val shown = mutableStateOf<List<UserInfo>>(emptyList())

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onlineOnly = arguments?.getBoolean(KEY_ONLINE_ONLY) ?: false
        friends.liveData.observe(this) { list ->
            // The server's presence code 1 is online (UserInfo.getUserStatus).
            shown.value = list.orEmpty().filter { !onlineOnly || it.isOnline == "1" }
        }
        friends.loadFriends()
        return ComposeView(requireContext()).apply {
            setContent {
                AppThemeProvider {
                    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                        items(shown.value) { friend -> ContactRow(friend) { pick(friend) } }
                    }
                }
            }
        }
    }

    private fun pick(friend: UserInfo) {
        val uid = friend.uid ?: return
        val type = RelationType.entries.find { it.code == arguments?.getInt(KEY_TYPE) } ?: return
        RelationshipInviteDialog.show(parentFragmentManager, type, uid, arguments?.getString(KEY_FROM).orEmpty())
        dismiss()
    }

    companion object {
        private const val TAG = "SelectContactDialog"
        private const val KEY_TYPE = "type"
        private const val KEY_FROM = "from"
        private const val KEY_ONLINE_ONLY = "online_only"

        fun show(fm: FragmentManager, type: RelationType, from: String, onlineOnly: Boolean = false) {
            SelectContactDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type.code)
                    putString(KEY_FROM, from)
                    putBoolean(KEY_ONLINE_ONLY, onlineOnly)
                }
            }.show(fm, TAG)
        }
    }
}

@androidx.compose.runtime.Composable
private fun ContactRow(friend: UserInfo, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkImage(friend.avatarUrl, R.mipmap.mcv, null, Modifier.size(40.dp).clip(CircleShape), ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Text(friend.nickName.orEmpty())
    }
}
