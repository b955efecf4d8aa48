/*
 * Resource-fetching interface extended with binding a Descriptor to a bitmap or text callback, and
 * with replacing the whole item list.
 */
package app.crop.listener;

import java.util.ArrayList;

import app.layout2.BitmapCallback;
import app.layout2.Descriptor;
import app.layout2.TextCallback;

import com.tencent.qgame.animplayer.inter.IFetchResource;

public interface ListUpdater extends IFetchResource {
    void bindAction(Descriptor desc, BitmapCallback callback);
    void bindItem(Descriptor desc, TextCallback callback);
    void setItems(ArrayList<Descriptor> items);
}
