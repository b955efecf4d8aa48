package app.live.item;

import android.view.View;

import app.live.model4.UserProfile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a UserListAdapter row: hands the row's profile to the click callback its holder keeps.
 */
public final class ClickActionLambda implements Function1<View, Unit> {
    public final UserListAdapter.ViewHolder holder;
    public final UserProfile2 profile;

    public ClickActionLambda(UserListAdapter.ViewHolder holder, UserProfile2 profile) {
        this.holder = holder;
        this.profile = profile;
    }

    @Override
    public Unit invoke(View view) {
        holder.clickListener.invoke(profile);
        return Unit.INSTANCE;
    }
}
