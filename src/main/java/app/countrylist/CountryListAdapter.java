/*
 * Binds a list of Country objects into RecyclerView rows that show each country's name and MCC.
 * Item count, row creation and binding are final, so subclasses cannot change them. Each row is
 * inflated from one layout with the adapter's context and wrapped in CountryAdapter's inner
 * holder. Binding stores the Country on that holder and fills its title and subtitle views. The
 * public items and context fields must be set before the RecyclerView first asks for rows.
 */
package app.countrylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.Country;
import com.normetra.lib.images.InflaterProvider;

import app.ui.adapter2.CountryAdapter;

import java.util.ArrayList;

/**
 * Only works when the concrete subclass is CountryAdapter, because binding and creation cast to
 * its CountryViewHolder.
 */
public abstract class CountryListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * Raw list that may be null; null counts as zero items and skips binding. Any non-null element
     * that is not a Country makes binding throw ClassCastException.
     */
    public ArrayList items;
    /**
     * Read only when inflating rows, so it must be assigned before the first onCreateViewHolder
     * call.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Reads the field once so that the null check and the get below work on the same list.
        ArrayList items = this.items;
        if (items == null) {
            return;
        }
        // An out-of-range position yields null, which skips binding instead of throwing; with 3
        // items, position 3 gives null and the row keeps its old content.
        Object item = position < items.size() ? items.get(position) : null;
        CountryAdapter.CountryViewHolder countryHolder = (CountryAdapter.CountryViewHolder) holder;
        Country country = (Country) item;
        if (countryHolder != null && country != null) {
            // Keeps the bound Country on the holder so code that holds the holder can reach the
            // row's item.
            countryHolder.country = country;
            countryHolder.titleView.setText(country.getName());
            countryHolder.subtitleView.setText(country.getMcc());
        }
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to supply layout parameters.
        View view = InflaterProvider.from(context).inflate(R.layout.mal, parent, false);
        CountryAdapter adapter = (CountryAdapter) this;
        // CountryViewHolder is an inner class of CountryAdapter, so it needs an adapter instance to be built.
        return (VH) adapter.new CountryViewHolder(view);
    }

}
