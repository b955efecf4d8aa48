/*
 * Shows a list of cards and headers by plugging Card-specific pieces into HeaderListAdapter. Any
 * entry that is not a Card becomes a header row, and each Card row is inflated from the shared
 * item layout and filled by bindItem; the base class wires the clicks.
 */
package app.ui.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.HeaderListData;

import java.util.List;

import unnamed.ExtractorHelper;

public final class CardListAdapter extends HeaderListAdapter<CardListAdapter.CardViewHolder, Card> {

    public CardListAdapter(List<Card> data) {
        super(data);
    }

    @Override
    public final boolean isHeader(HeaderListData item) {
        // Any HeaderListData that is not a Card is drawn as a header, so headers and cards can sit
        // in one list without an extra flag.
        return !(item instanceof Card);
    }

    @Override
    public final void bindItem(CardViewHolder holder, Card data) {
        // Add-card entries show their name with one icon and real cards show the masked card with
        // another; both branches set text and icon, so a recycled holder never keeps the other
        // kind's values.
        if (data.isAddCard()) {
            holder.title.setText(data.getName());
            holder.icon.setImageResource(R.drawable.lvq);
        } else {
            holder.title.setText(data.getMaskedCard());
            holder.icon.setImageResource(R.drawable.lvp);
        }
    }

    @Override
    public final ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = ExtractorHelper.inflateLayout(parent, R.layout.mds, parent, false);
        return new CardViewHolder(v);
    }

    public static final class CardViewHolder extends ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public CardViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
            icon = itemView.findViewById(R.id.i6t);
        }
    }
}
