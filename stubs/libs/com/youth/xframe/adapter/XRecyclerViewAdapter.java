// Stand-in for XFrame's com.youth.xframe.adapter.XRecyclerViewAdapter (library not served by any
// registry). Rows: header views, the data rows (one item layout, or getItemLayoutResId per row,
// the layout id doubling as view type), footer views, then the load-more row when isLoadMore(true).
// The load-more row shows "loading" and, whenever it is bound in that state, asks the listener for
// the next page (once per page: addAll/setDataLists arm it again); showLoadError shows a retry row
// that calls onRetry then onLoadMore when tapped; showLoadComplete shows "no more".
// Positions handed to bindData and to the click listeners are data indexes (headers excluded).
package com.youth.xframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }

    public interface OnLoadMoreListener {
        void onRetry();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -1000;   // header i: TYPE_HEADER - i
    private static final int TYPE_FOOTER = -2000;   // footer i: TYPE_FOOTER - i
    private static final int TYPE_LOAD_MORE = -3000;

    private static final int STATE_LOADING = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_COMPLETE = 2;

    protected List<T> dataLists;
    private final Context context;
    private final int layoutId;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean loadMoreEnabled;
    private int loadState = STATE_LOADING;
    /** onLoadMore was asked for and no page, error or end has come back since. */
    private boolean loadRequested;
    private RecyclerView attachedView;

    public XRecyclerViewAdapter(@NonNull RecyclerView recyclerView, List<T> dataLists, @LayoutRes int layoutId) {
        this.context = recyclerView.getContext();
        this.dataLists = dataLists != null ? dataLists : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    public XRecyclerViewAdapter(@NonNull RecyclerView recyclerView, List<T> dataLists) {
        this(recyclerView, dataLists, 0);
    }

    protected abstract void bindData(XViewHolder holder, T data, int position);

    /** The item layout of a data row; also its view type. */
    public int getItemLayoutResId(T data, int position) {
        return layoutId;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataLists() {
        return dataLists;
    }

    // ---------------------------------------------------------------- data

    /** Shows the given rows; the adapter keeps its own list instance and copies them into it. */
    public void setDataLists(List<T> data) {
        if (data != dataLists) {
            dataLists.clear();
            if (data != null) {
                dataLists.addAll(data);
            }
        }
        pageArrived();
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            dataLists.addAll(data);
        }
        pageArrived();
        notifyDataSetChanged();
    }

    public void clear() {
        dataLists.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= dataLists.size()) {
            return;
        }
        dataLists.remove(position);
        notifyItemRemoved(headerViews.size() + position);
        notifyItemRangeChanged(headerViews.size() + position, getItemCount() - headerViews.size() - position);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        if (loadMoreEnabled) {
            refreshLoadMoreRow();
        }
    }

    // ---------------------------------------------------------------- load more

    /** true adds the load-more row (which then asks for a page as soon as it is shown), false removes it. */
    public void isLoadMore(boolean open) {
        if (open) {
            boolean wasEnabled = loadMoreEnabled;
            loadMoreEnabled = true;
            if (!wasEnabled || loadState != STATE_LOADING) {
                loadState = STATE_LOADING;
                loadRequested = false;
            }
            if (!wasEnabled) {
                notifyChanged();
            } else {
                refreshLoadMoreRow();
            }
        } else if (loadMoreEnabled) {
            loadMoreEnabled = false;
            loadRequested = false;
            notifyChanged();
        }
    }

    public void showLoadError() {
        loadState = STATE_ERROR;
        loadRequested = false;
        refreshLoadMoreRow();
    }

    public void showLoadComplete() {
        loadState = STATE_COMPLETE;
        loadRequested = false;
        refreshLoadMoreRow();
    }

    private void pageArrived() {
        loadRequested = false;
        if (loadState == STATE_ERROR) {
            loadState = STATE_LOADING;
        }
    }

    private void refreshLoadMoreRow() {
        if (!loadMoreEnabled) {
            return;
        }
        final int position = getItemCount() - 1;
        if (attachedView != null && attachedView.isComputingLayout()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreEnabled) {
                        notifyItemChanged(getItemCount() - 1);
                    }
                }
            });
        } else {
            notifyItemChanged(position);
        }
    }

    private void notifyChanged() {
        if (attachedView != null && attachedView.isComputingLayout()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    private void requestNextPage() {
        if (onLoadMoreListener == null || loadRequested) {
            return;
        }
        loadRequested = true;
        // posted: the listener may change the adapter, which is not allowed while binding
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreEnabled && loadState == STATE_LOADING && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headerViews.size() + dataLists.size() + footerViews.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        int data = dataLists.size();
        if (position < headers) {
            return TYPE_HEADER - position;
        }
        if (position < headers + data) {
            int index = position - headers;
            return getItemLayoutResId(dataLists.get(index), index);
        }
        int footerIndex = position - headers - data;
        if (footerIndex < footerViews.size()) {
            return TYPE_FOOTER - footerIndex;
        }
        return TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new XViewHolder(new LoadMoreRow(parent.getContext()));
        }
        if (viewType <= TYPE_FOOTER) {
            return new XViewHolder(frame(parent, footerViews.get(TYPE_FOOTER - viewType)));
        }
        if (viewType <= TYPE_HEADER) {
            return new XViewHolder(frame(parent, headerViews.get(TYPE_HEADER - viewType)));
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final XViewHolder holder = new XViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = dataIndex(holder);
                if (onItemClickListener != null && index >= 0) {
                    onItemClickListener.onItemClick(v, index);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int index = dataIndex(holder);
                return onItemLongClickListener != null && index >= 0
                        && onItemLongClickListener.onItemLongClick(v, index);
            }
        });
        return holder;
    }

    /**
     * A header or footer view moves into a fresh frame for each holder made for it: while it animates a
     * change RecyclerView holds two holders of one row, which can't share one view.
     */
    private static View frame(ViewGroup parent, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    private int dataIndex(XViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        int index = position - headerViews.size();
        return index >= 0 && index < dataLists.size() ? index : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LOAD_MORE) {
            ((LoadMoreRow) holder.itemView).show(loadState);
            if (loadState == STATE_LOADING) {
                requestNextPage();
            }
            return;
        }
        if (viewType <= TYPE_HEADER) {
            return;
        }
        int index = position - headerViews.size();
        bindData(holder, dataLists.get(index), index);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (attachedView == recyclerView) {
            attachedView = null;
        }
    }

    /** The load-more row: a spinner with "正在加载...", a retry text, or the end text. */
    private class LoadMoreRow extends LinearLayout {
        private final ProgressBar progress;
        private final TextView text;

        LoadMoreRow(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            progress = new ProgressBar(context);
            int size = (int) (20 * density);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = (int) (8 * density);
            addView(progress, lp);
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(Color.GRAY);
            addView(text);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState != STATE_ERROR) {
                        return;
                    }
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onRetry();
                    }
                    loadState = STATE_LOADING;
                    show(loadState);
                    if (onLoadMoreListener != null) {
                        loadRequested = true;
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }

        void show(int state) {
            progress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            if (state == STATE_LOADING) {
                text.setText("正在加载...");
            } else if (state == STATE_ERROR) {
                text.setText("加载失败，点击重试");
            } else {
                text.setText("没有更多数据了");
            }
            setClickable(state == STATE_ERROR);
        }
    }
}
