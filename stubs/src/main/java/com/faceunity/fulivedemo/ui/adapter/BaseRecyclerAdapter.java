// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// a list adapter over one layout, with single selection and item clicks.
package com.faceunity.fulivedemo.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Binds each item through the subclass, then tells handleSelectedState whether its position is
 * selected; a click replaces the selection with that one position, redraws the whole list and then
 * calls the listener, so at most one item is selected.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerAdapter<T> adapter, View view, int position);
    }

    private final List<T> data;
    private final int layoutId;
    private final SparseArray<T> selectedItems = new SparseArray<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void bindViewHolder(BaseViewHolder holder, T item);

    protected void handleSelectedState(BaseViewHolder holder, T item, boolean selected) {}

    public T getItem(int position) { return data.get(position); }

    public SparseArray<T> getSelectedItems() { return selectedItems; }

    public void setOnItemClickListener(OnItemClickListener<T> listener) { onItemClickListener = listener; }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T item = data.get(position);
        bindViewHolder(holder, item);
        handleSelectedState(holder, item, selectedItems.get(position) != null);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            selectedItems.clear();
            selectedItems.put(at, data.get(at));
            notifyDataSetChanged();
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, at);
        });
    }

    @Override
    public int getItemCount() { return data.size(); }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getViewById(int id) { return (V) itemView.findViewById(id); }

        public BaseViewHolder setText(int id, CharSequence text) {
            ((TextView) getViewById(id)).setText(text);
            return this;
        }

        public BaseViewHolder setImageResource(int id, int resId) {
            ((ImageView) getViewById(id)).setImageResource(resId);
            return this;
        }

        public BaseViewHolder setBackground(int id, int resId) {
            getViewById(id).setBackgroundResource(resId);
            return this;
        }
    }
}
