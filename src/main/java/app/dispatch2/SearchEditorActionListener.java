/*
 * Submits the chat panel's search when the keyboard's search action fires. It returns false for
 * every action, including search, so the event is not consumed and the editor's default handling
 * still runs.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.ChatInputPanel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final ChatInputPanel chatInputPanel;

   public SearchEditorActionListener(ChatInputPanel chatInputPanel) {
      this.chatInputPanel = chatInputPanel;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int initialPage = ChatInputPanel.INITIAL_PAGE;
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         this.chatInputPanel.submitSearch();
      }

      return false;
   }
}
