package app.layout2;

import org.json.JSONObject;

/**
 * One entry of the form list that ConverterWrapper(JSONObject) reads, keyed there by [version].
 * Its JSON form (the key is the field's name): {"version": 1}.
 */
public final class ItemList2 {
    public final int version;

    public ItemList2(JSONObject json) {
        this.version = json.optInt("version");
    }
}
