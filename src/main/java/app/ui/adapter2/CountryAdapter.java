package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.Country;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ClickHandler;
import app.countrylist.CountryListAdapter;

/**
 * Adapter for a list of countries in a [RecyclerView].
 *
 * Item clicks are reported through [CountryClickListener].
 *
 * @constructor Initializes the adapter with a given context and country list.
 * @param context Context kept by the adapter
 * @param list Initial list of countries (null or empty leaves the list empty)
 */
public final class CountryAdapter extends CountryListAdapter<CountryAdapter.CountryViewHolder, Country> {

    /**
     * Public and may stay null. Nothing in this class sets it.
     */
    public CountryClickListener listener;

    /**
     * [RecyclerView.ViewHolder] for one country item.
     *
     * Holds a title and a subtitle view; clicks on the item are handled by [ClickHandler].
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public Country country;
        /** The adapter that made this holder, whose listener the item click reaches. */
        public final CountryAdapter adapter = CountryAdapter.this;
        public final TextView titleView;
        public final TextView subtitleView;

        /**
         * Initializes the ViewHolder with UI references and sets click behavior.
         *
         * @param itemView The view used to represent one item in the list.
         */
        public CountryViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the item layout; otherwise the lookups return null.
            this.titleView = itemView.findViewById(R.id.ims);
            this.subtitleView = itemView.findViewById(R.id.imr);

            // Click to notify listener
            itemView.setOnClickListener(new ClickHandler(this, 4));
        }
    }

    /**
     * Copies the entries of the given list, so later changes to the caller's list do not show
     * here.
     */
    public CountryAdapter(Context context, List<Country> list) {
        // items belongs to the base adapter and may already exist. It is created here only when
        // missing.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // Clearing first means the adapter starts with exactly the given entries. A null or empty
        // list leaves it empty.
        this.items.clear();
        if (list != null && !list.isEmpty()) {
            this.items.addAll(list);
        }

        this.context = context;
    }

    /**
     * Callback interface for handling country item clicks.
     */
    public interface CountryClickListener {
        /**
         * Called when a country item is clicked.
         *
         * @param country The [Country] object associated with the clicked item.
         */
        void onCountrySelected(Country country);
    }
}
