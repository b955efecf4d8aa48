package app.live.gift2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss callback of the dialog that LiveRoomDialogPanel opens: once the dialog is closed the
 * panel lets go of it, so a later 4109 or room change does not dismiss a closed fragment (the same
 * as LiveRoomUtilFragment's DialogCloseListener).
 */
public final class ClearBannerDataAction implements Function0<Unit> {
    public final LiveRoomDialogPanel panel;

    public ClearBannerDataAction(LiveRoomDialogPanel panel) {
        this.panel = panel;
    }

    @Override
    public final Unit invoke() {
        panel.dialogRef = null;
        return Unit.INSTANCE;
    }
}
