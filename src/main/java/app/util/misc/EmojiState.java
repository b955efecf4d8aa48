package app.util.misc;

import calls.CallRole;

import androidx.compose.runtime.State;
import androidx.compose.runtime.a3X;
import androidx.compose.runtime.a88_2;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiState {
    public State<Boolean> state;

    /**
     * If emojiCompat.bD() returns 1, a constant true state is returned. Otherwise a mutable state
     * starting at false is handed to an EmojiStateListener.
     */
    public final State<Boolean> createEmojiState() {
        State<Boolean> loadState;
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (emojiCompat.bD() == 1) {
            loadState = new ConstantState(true);
        } else {
            CallRole mutableState = a88_2.y(Boolean.FALSE, a3X.y);
            emojiCompat.hW(new EmojiStateListener(mutableState, this));
            loadState = mutableState;
        }
        return loadState;
    }
}
