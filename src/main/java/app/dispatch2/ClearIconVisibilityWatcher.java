/*
 * Text watcher that shows the chat panel's clear icon while the input holds non-blank text and
 * hides it otherwise. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.ChatInputPanel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import kotlin.text.StringsKt;

public final class ClearIconVisibilityWatcher implements TextWatcher {
   public final ChatInputPanel chatInputPanel;

   public ClearIconVisibilityWatcher(ChatInputPanel chatInputPanel) {
      this.chatInputPanel = chatInputPanel;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // A null Editable leaves the icon as it was.
      if (s != null) {
         // For example, "  a " trims to "a" with length 1 and shows the icon, while "   " trims to
         // length 0 and hides it.
         int length = StringsKt.trim(s).toString().length();
         ImageView clearIcon;
         // Whitespace-only text counts as blank. View.INVISIBLE keeps the icon's layout space.
         if (length == 0) {
            clearIcon = this.chatInputPanel.clearIcon;
            clearIcon.setVisibility(View.INVISIBLE);
         } else {
            clearIcon = this.chatInputPanel.clearIcon;
            clearIcon.setVisibility(View.VISIBLE);
         }
      }
   }
}
