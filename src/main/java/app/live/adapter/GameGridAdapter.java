/*
 * Binds game grid cells with the game's name and cover and sends taps to clickListener. It also
 * logs an analytics event on each bind, carrying the game id and the adapter's source.
 */
package app.live.adapter;

import Hashing.ListAppender;

import android.widget.ImageView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.GameInfo;

import util.AppUtils;
import app.analytics2.EventBuilder;
import app.image.ImageLoader;
import app.log.Logs;

public final class GameGridAdapter extends app.adapter.BaseAdapter {
    /**
     * Logged as a string with every cell that is bound.
     */
    public final int source;
    /** Called with the tapped game (GameListFragment opens it). */
    public kotlin.jvm.functions.Function1<? super GameInfo, kotlin.Unit> clickListener;

    public GameGridAdapter(int source) {
        super(R.layout.m2j, null);
        this.source = source;
    }


    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, Object item) {
        GameInfo gameInfo = (GameInfo)item;
        // The listener is set anew on each bind and captures this row's game, so a recycled view
        // reports the game it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.invoke(gameInfo);
        });

        holder.setText(R.id.j_3, gameInfo.getGameName());

        ImageView imgIcon = (ImageView)holder.getView(R.id.kvv);
        ImageLoader.loadWithTransforms(context, imgIcon, gameInfo.getGameCoverUrl(), 6f, R.mipmap.mqu);

        // The event is built and flushed every time convert runs, so a cell that scrolls back into
        // view logs again.
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("aacleomnag__ilt"));
        String key = ListAppender.appendAndDecode(
                "show", builder,
                AppUtils.unscramble("e_otncneaivt"),
                "gi_dmea"
        );
        builder.putParam(key, gameInfo.getGameId());

        String key2 = ListAppender.appendAndDecode(
                "lrvmoi_oe", builder,
                AppUtils.unscramble("from"),
                "sr_bfmuo"
        );
        builder.putParam(key2, String.valueOf(this.source));

        Logs.Defaults.flush(builder, false, 3);
    }
}
