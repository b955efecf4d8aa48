package app.live.adapter;

import android.view.View;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click on a seat's income (win gem) line, handed to the seat list's adapter with the seat's user. */
public final class WinGemClickLambda implements Function1<View, Unit> {
    private final TabRegistry registry;
    private final QuataTixUserInfo user;

    public WinGemClickLambda(TabRegistry registry, QuataTixUserInfo user) {
        this.registry = registry;
        this.user = user;
    }

    @Override
    public Unit invoke(View view) {
        registry.onWinGemClick(view, user);
        return Unit.INSTANCE;
    }
}
