package app.live.item;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.normetra.app.live.R;

import kotlin.jvm.functions.Function0;

/**
 * Makes UserListAdapter's avatar placeholder, the app's default avatar (mcz, the placeholder the
 * other avatar rows use), from the adapter's context.
 */
public final class ContextIconLambda implements Function0<Drawable> {
    public final UserListAdapter adapter;

    public ContextIconLambda(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable invoke() {
        return ContextCompat.getDrawable(adapter.context, R.mipmap.mcz);
    }
}
