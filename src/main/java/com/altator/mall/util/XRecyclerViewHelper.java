/*
 * Configures an XRecyclerView in one of three ways. Each makes the same calls a(22), b(7) and
 * c(arrow icon), then sets the layout manager; they differ only in the booleans passed to b and c:
 * true and true, true and false, or false and false.
 */
package com.altator.mall.util;

import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altator.mall.R;

public class XRecyclerViewHelper {

    private static void applyDefaults(XRecyclerView view) {
        // These int overloads of b and c are separate from the boolean overloads the public
        // methods call.
        view.a(22);
        view.b(7);
        view.c(R.mipmap.ic_pulltorefresh_arrow);
    }

    public static void setupRefreshAndLoadMore(XRecyclerView view,
                                               RecyclerView.LayoutManager manager) {
        applyDefaults(view);
        view.c(true);
        view.b(true);
        view.setLayoutManager(manager);
    }

    public static void setupRefreshOnly(XRecyclerView view,
                                        RecyclerView.LayoutManager manager) {
        applyDefaults(view);
        view.b(true);
        view.c(false);
        view.setLayoutManager(manager);
    }

    public static void setupPlain(XRecyclerView view,
                                  RecyclerView.LayoutManager manager) {
        applyDefaults(view);
        view.c(false);
        view.b(false);
        view.setLayoutManager(manager);
    }
}
