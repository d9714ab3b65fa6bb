/*
 * Callbacks through which a SwipeView reports page changes and asks, by its tag, whether swiping
 * is locked.
 */
package com.altator.mall.widget;

public interface SwipeListener {

    public void onPageChanged(int pageIndex, String swipeTag);
    public void setLocked(boolean flag);
    public boolean isLocked(String currentTag);
}
