// Stand-in for XRecyclerView's LoadingListener under its shortened name h
// (com.jcodecraeer.xrecyclerview): a = onRefresh, b = onLoadMore.
package com.jcodecraeer.xrecyclerview;

public interface h {
    void a();

    void b();
}
