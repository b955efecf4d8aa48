package app.live.item;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.normetra.app.live.R;

import kotlin.jvm.functions.Function0;

/**
 * Makes RankAdapterDelegate's avatar placeholder, the app's default avatar (mcz, as ContextIconLambda
 * gives UserListAdapter), from the delegate's context.
 */
public final class DefaultIconLambda implements Function0<Drawable> {
    public final RankAdapterDelegate adapter;

    public DefaultIconLambda(RankAdapterDelegate adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable invoke() {
        return ContextCompat.getDrawable(adapter.context, R.mipmap.mcz);
    }
}
