/*
 * Holds a single value whose type depends on the constructor used: any given object, an empty
 * ArrayList, or a SparseArray of ItemList2 built from JSON. WebViewProviderLoader uses the first
 * form to hold the WebView converter.
 */
package webview.compat;

import android.util.SparseArray;

import app.util3.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.layout2.ItemList2;

public final class ConverterWrapper {
    public final Object value;

    public ConverterWrapper(Object value) {
        this.value = value;
    }

    public ConverterWrapper() {
        this.value = new ArrayList();
    }

    public ConverterWrapper(JSONObject object) throws JSONException {
        this.value = new SparseArray();
        // Each element of this array becomes an ItemList2 keyed by its version, so a later item
        // with the same version replaces an earlier one.
        JSONArray formArr = object.getJSONArray(AppUtils.unscramble("frmea"));
        int total = formArr != null ? formArr.length() : 0;

        for (int index = 0; index < total; ++index) {
            if (formArr != null) {
                JSONObject dataItem = formArr.getJSONObject(index);
                if (dataItem != null) {
                    ItemList2 form = new ItemList2(dataItem);
                    SparseArray<ItemList2> orders = (SparseArray) this.value;
                    orders.put(form.version, form);
                }
            }
        }

    }
}
