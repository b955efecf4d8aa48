package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all use one layout: convert binds an item to its row's ViewHolder.
 * A click on a row goes to the OnItemClickListener, a click on a view that the row registered with
 * ViewHolder.addOnClickListener goes to the OnItemChildClickListener. Header views, once added, stand
 * in one row above the items; the positions handed to the listeners count that row.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** A long press on a row's child view (MultiCallbacks' kinds). */
    public interface OnItemChildLongClickListener {
        void onItemChildLongClick(BaseAdapter adapter, View view, int position);
    }

    protected final int layoutResId;
    public List<T> data;
    protected Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    /** Asked for the next page when the last row is bound; null turns loading more off. */
    private OnLoadMoreListener onLoadMoreListener;
    /** Set while a page asked for has not come back, so the last row asks only once. */
    private boolean loadingMore;
    /** Set once the last page has come; new data clears it. */
    private boolean loadMoreEnded;
    /** The row that holds the header views; null until the first header is added. */
    private LinearLayout headerLayout;
    private static final int HEADER_VIEW = 0x10000111;
    /** Holds the view shown in place of the items while data is empty; null until one is set. */
    private FrameLayout emptyLayout;
    private static final int EMPTY_VIEW = 0x10000555;
    /** The list this adapter is attached to; null until then. */
    private RecyclerView recyclerView;

    public BaseAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(ViewHolder holder, T item);

    /** The layout of a row of this view type; every row of this adapter has the same one. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public List<T> getData() {
        return data;
    }

    /** Shows these items in place of the old ones; null shows none. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        loadingMore = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyLayout == null || emptyLayout.getChildCount() == 0 ? null : emptyLayout.getChildAt(0);
    }

    /** Shows this view below the headers while there are no items. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return emptyLayout != null && data.isEmpty();
    }

    /** The item at this index of data, null outside it. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Appends these items after the shown ones. */
    public void addAll(java.util.Collection<? extends T> items) {
        boolean wasEmptyShown = isEmptyShown();
        int start = data.size() + getHeaderLayoutCount();
        data.addAll(items);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void addData(int position, T item) {
        boolean wasEmptyShown = isEmptyShown();
        data.add(position, item);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** The page asked for has come; the last row may ask for the next one. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** There are no more pages: the last row asks for none until new data is set. */
    public void loadMoreEnd(boolean gone) {
        loadingMore = false;
        loadMoreEnded = true;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /** 1 while a header view stands above the items, else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a header view at this index among the headers; -1 adds it after the others. */
    public void addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int count = headerLayout.getChildCount();
        headerLayout.addView(header, index < 0 || index > count ? count : index);
        if (count == 0) {
            notifyItemInserted(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 1) {
            headerLayout.removeAllViews();
            notifyItemRemoved(0);
        }
    }

    /** The view type of the item at this index of data; rows of one adapter share one type. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return isEmptyShown() ? EMPTY_VIEW : getDefItemViewType(position - headers);
    }

    @Override
    public int getItemCount() {
        return (isEmptyShown() ? 1 : data.size()) + getHeaderLayoutCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return new ViewHolder(headerLayout);
        }
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return new ViewHolder(emptyLayout);
        }
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, view, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int headers = getHeaderLayoutCount();
        if (position >= headers && !isEmptyShown()) {
            convert(holder, data.get(position - headers));
            if (position == getItemCount() - 1 && onLoadMoreListener != null && !loadingMore && !loadMoreEnded) {
                loadingMore = true;
                onLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** The view with viewId in the shown row of the item at position; null while that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    void onChildClick(ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
        }
    }
}
