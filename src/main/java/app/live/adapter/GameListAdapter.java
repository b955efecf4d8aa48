/*
 * Binds game list rows with the name and an 8-radius cover, and logs the same show event as
 * GameGridAdapter on each bind. There is no tap handling here.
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

public final class GameListAdapter extends app.adapter.BaseAdapter {
    public final int source;

    public GameListAdapter(int source) {
        super(R.layout.o1s, null);
        this.source = source;
    }

    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, Object item) {
        GameInfo gameInfo = (GameInfo)item;

        // A null holder skips both the binding and the analytics event.
        if (holder == null) {
            return;
        }
        holder.setText(R.id.j_3, gameInfo.getGameName());

        ImageView imgIcon = (ImageView)holder.getView(R.id.kvv);
        ImageLoader.loadWithTransforms(context, imgIcon, gameInfo.getGameCoverUrl(), 8f, R.mipmap.mqu);

        // Each bind logs one event with two parameters: the game id under the first derived key,
        // and the source as a string under the second.
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("aacleomnag__ilt"));
        String key1 = ListAppender.appendAndDecode(
                "show", builder,
                AppUtils.unscramble("e_otncneaivt"),
                "gi_dmea"

        );
        builder.putParam(key1, gameInfo.getGameId());
        String key2 = ListAppender.appendAndDecode(
                "lrvmoi_oe",  builder,
                AppUtils.unscramble("from"),
                "sr_bfmuo"
        );
        builder.putParam(key2, String.valueOf(this.source));
        // The event is flushed on every bind, so rebinding a row logs it again.
        Logs.Defaults.flush(builder, false, 3);
    }
}
