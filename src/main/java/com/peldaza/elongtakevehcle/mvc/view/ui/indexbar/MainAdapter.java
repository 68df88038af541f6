/*
 * Shows Entity rows in a RecyclerView, choosing a layout per row from isIndex and filling the one
 * TextView both layouts share. Only city rows take clicks, and they pass the city name to the
 * listener. The list is kept by reference, so a caller that changes it must notify the adapter.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui.indexbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;

import java.util.List;

/**
 * City list with index rows (view type 0) and city rows (type 1); tapping a city hands its name
 * to the listener.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private Context mContext;
    private List<Entity> mList;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(String position);
    }

    public MainAdapter(Context context, List<Entity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder relies on exactly these two values, 0 for index rows and 1 for
        // cities, to pick the layout.
        return mList.get(position).isIndex() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts need a main_adapter_name view, since ViewHolder looks it up for either
        // type.
        int layout = viewType == 0 ? R.layout.main_adapter_index : R.layout.main_adapter_item;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Entity entity = mList.get(position);
        if (entity.isIndex()) {
            holder.tvName.setText(entity.getFirstWord());
            // A tap on an index row reports nothing.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvName.setText(entity.getName());
            // The lambda captures this row's entity, and rebinding replaces it; the listener field
            // is read at tap time, so a listener set after binding still receives taps.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(entity.getName());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding reuses tvName instead of searching the view
            // tree again.
            tvName = (TextView) itemView.findViewById(R.id.main_adapter_name);
        }
    }
}
