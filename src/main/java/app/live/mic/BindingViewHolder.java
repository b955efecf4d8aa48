package app.live.mic;

import android.view.View;

import androidx.databinding.h1_2;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; stays null until something assigns it.
     */
    public h1_2 binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
