package app.util.misc;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiState {
    public State<Boolean> state;

    /**
     * If EmojiCompat has already loaded, a constant true state is returned. Otherwise a mutable state
     * starting at false is handed to an EmojiStateListener.
     */
    public final State<Boolean> createEmojiState() {
        State<Boolean> loadState;
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            loadState = new ConstantState(true);
        } else {
            MutableState<Boolean> mutableState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            emojiCompat.registerInitCallback(new EmojiStateListener(mutableState, this));
            loadState = mutableState;
        }
        return loadState;
    }
}
