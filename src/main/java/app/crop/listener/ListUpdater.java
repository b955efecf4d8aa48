package app.crop.listener;

import java.util.ArrayList;

import app.layout2.ActionCallback;
import app.layout2.Descriptor;
import app.layout2.TextCallback;

/**
 * Binds action and text callbacks to descriptors, and replaces the displayed items.
 */
public interface ListUpdater {
    void bindAction(Descriptor desc, ActionCallback callback);
    void bindItem(Descriptor desc, TextCallback callback);
    void setItems(ArrayList items);
}
