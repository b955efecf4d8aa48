package app.util.misc;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

/**
 * Finishes the state built by EmojiState. onInitialized sets the shared mutable state to true and swaps
 * in a true constant. onFailed only swaps in the false constant.
 */
public final class EmojiStateListener extends EmojiCompat.InitCallback {
    public final MutableState<Boolean> mutableState;
    public final EmojiState emojiState;

    public EmojiStateListener(MutableState<Boolean> mutableState, EmojiState emojiState) {
        this.mutableState = mutableState;
        this.emojiState = emojiState;
    }

    @Override
    public final void onInitialized() {
        this.mutableState.setValue(Boolean.TRUE);
        ConstantState constantState = new ConstantState(true);
        this.emojiState.state = constantState;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // The mutable state handed out earlier stays false. Only emojiState.state is replaced.
        ConstantState constantState = FalseState.falseState;
        this.emojiState.state = constantState;
    }
}
