// Stand-in for the maker's base library (not served here): a RecyclerView adapter over a caller's
// list with one row layout, an item click listener and a convert(...) hook for binding rows.
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.BaseRecylerViewHolder> {

    protected Context context;
    /** The very list handed to the constructor. */
    protected List<T> mDatas;
    protected int layoutId;
    private OnItemClickLitener<T> onItemClickLitener;

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T item);
    }

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        this.onItemClickLitener = listener;
    }

    /** mDatas takes the contents of list (copied first, so list may be mDatas itself). */
    public void addAllAndClear(List<T> list) {
        List<T> copy = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseRecylerViewHolder holder, int position, T item);

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseRecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickLitener != null && pos != RecyclerView.NO_POSITION && pos < mDatas.size()) {
                    onItemClickLitener.onItemClick(v, pos, mDatas.get(pos));
                }
            }
        });
        convert(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class BaseRecylerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecylerViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
