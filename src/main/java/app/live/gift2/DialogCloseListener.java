package app.live.gift2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss callback of the chat dialog that LiveRoomUtilFragment opens: once the dialog is
 * closed the presenter lets go of it, so a later 4109 does not dismiss a closed fragment.
 */
public final class DialogCloseListener implements Function0<Unit> {
    public final LiveRoomUtilFragment presenter;

    public DialogCloseListener(LiveRoomUtilFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        presenter.dialog = null;
        return Unit.INSTANCE;
    }
}
