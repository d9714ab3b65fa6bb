// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with the pull-refresh
// and load-more switches. There is no pull header: refresh() starts a refresh, and an idle scroll
// that shows the last item asks for more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    int refreshProgressStyle;
    int loadingMoreProgressStyle;
    int arrowImageRes;
    private LoadingListener loadingListener;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setRefreshProgressStyle. */
    public void a(int style) {
        refreshProgressStyle = style;
    }

    /** setLoadingMoreProgressStyle. */
    public void b(int style) {
        loadingMoreProgressStyle = style;
    }

    /** setArrowImageView. */
    public void c(int resId) {
        arrowImageRes = resId;
    }

    /** setPullRefreshEnabled. */
    public void b(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** setLoadingMoreEnabled. */
    public void c(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    /** Ends a refresh; there is no pull header here to hide. */
    public void refreshComplete() {
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager manager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingData || loadingListener == null
                || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
