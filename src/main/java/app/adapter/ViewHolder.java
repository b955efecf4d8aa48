package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter: finds the row's views by id and sets them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    BaseAdapter<?> adapter;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Empties the text of this view of the row. */
    public ViewHolder clear(int viewId) {
        return setText(viewId, "");
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** A click on this view of the row goes to the adapter's OnItemChildClickListener. */
    public ViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(view -> adapter.onChildClick(this, view));
        return this;
    }
}
