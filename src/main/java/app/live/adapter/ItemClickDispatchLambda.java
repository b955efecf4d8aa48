package app.live.adapter;

import android.view.View;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A seat's avatar click, handed to the seat list's adapter with the seat's user. */
public final class ItemClickDispatchLambda implements Function1<View, Unit> {
    private final TabRegistry registry;
    private final QuataTixUserInfo user;

    public ItemClickDispatchLambda(TabRegistry registry, QuataTixUserInfo user) {
        this.registry = registry;
        this.user = user;
    }

    @Override
    public Unit invoke(View view) {
        registry.onItemClick(view, user);
        return Unit.INSTANCE;
    }
}
