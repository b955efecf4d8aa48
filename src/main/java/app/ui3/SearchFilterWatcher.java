/*
 * Filters the OptionSearchScreen item list as the user types. After each edit it trims the search
 * input's text. An empty result restores sendGiftState.allItems, and any other keyword keeps only
 * the items that contain it. The full list is read from allItems each time, so deleting characters
 * widens the results again instead of filtering an already narrowed list.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.home.feature.ui.page.OptionSearchScreen;
import app.live.content.SendGiftState;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchFilterWatcher implements TextWatcher {
    public final OptionSearchScreen viewModel;

    public SearchFilterWatcher(OptionSearchScreen optionSearchScreen) {
        this.viewModel = optionSearchScreen;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        OptionSearchScreen screen = this.viewModel;
        EditText editText = screen.searchInput;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                // Because of the trim, a query of only spaces counts as empty and shows every
                // item.
                CharSequence trimmedText = kotlin.text.StringsKt.trim((CharSequence) text);
                if (trimmedText != null) {
                    final String keyword = trimmedText.toString();
                    if (keyword != null) {
                        SendGiftState sendGiftState = screen.sendGiftState;
                        if (sendGiftState == null) {
                            sendGiftState = null;
                        }
                        sendGiftState.getClass();
                        boolean isEmpty = TextUtils.isEmpty(keyword);
                        final ArrayList arrayList = sendGiftState.allItems;
                        if (isEmpty) {
                            // allItems itself is handed over here, not a filtered copy.
                            sendGiftState.setNewData(arrayList);
                        } else {
                            final ArrayList newList = new ArrayList();
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                // Each element of allItems must be a String, or this cast throws.
                                String str = (String) it.next();
                                // The false argument makes the match case-sensitive. For example,
                                // with items "red rose", "Rose" and "tulip", the keyword "rose"
                                // keeps only "red rose".
                                if (kotlin.text.StringsKt.contains(str, keyword, false)) {
                                    newList.add(str);
                                }
                            }
                            sendGiftState.setNewData(newList);
                        }
                    }
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
