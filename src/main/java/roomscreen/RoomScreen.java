package roomscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.chat.ui.LiveChatFragment;

import chat.ChatScreenType2;

import com.normetra.app.live.lib_commons.constants.ChatScreenType;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Builds the pages of a chat room screen for a given screen type.
 */
public interface RoomScreen {
    /**
     * Returns the fragment paired with a no-argument callback that yields a Boolean.
     */
    Pair<Fragment, Function0<Boolean>> createFragment(Bundle args, ChatScreenType type);

    Pair<Fragment, Function0<Boolean>> createFragmentWithCallback(String channelId, ChatScreenType type, ChatScreenType2 callback);

    int getPageCount();

    /** The count behind the page count, as it changes; above zero while a page is open (LiveRoomViewModel.isPlayingFlow). */
    StateFlow<Integer> getUiState();

    /** The chat list page of an anchor-side user (LiveTabsFragment's chat tab names it createAnchorChatFragment). */
    Fragment getScreenModel(ChatScreenType type);

    /** The chat list page of every other user (LiveTabsFragment's chat tab names it createChatFragment). */
    Fragment getScreenViewModel(ChatScreenType type);

    LiveChatFragment getScreenAt(int tabIndex);
}
