package app.debug;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The debug dialog's confirm action: flips the selected state of the switch image it holds. */
public final class SwitchToggle implements Function0<Unit> {
    public final ImageView view;

    public SwitchToggle(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public Unit invoke() {
        this.view.setSelected(!this.view.isSelected());
        return Unit.INSTANCE;
    }
}
