/*
 * Extends ListView to ask for more rows as the user scrolls down near the end of the list.
 * onScroll shows a footer, sets isLoading and calls the OnLoadListener. The caller must call
 * onLoadComplete after appending data, which hides the footer and allows the next load; clearing
 * canLoadMore stops further requests.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanlevan.musicdownloader.mp3juice.R;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    public static final String TAG = AutoLoadListView.class.getSimpleName();

    public boolean canLoadMore = true;

    public View footerView;

    public OnLoadListener onLoadListener;

    public int lastFirstVisibleItem = 0;

    public boolean isLoading = false;

    public interface OnLoadListener {
        void onLoad();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_list_auto, null);
        addFooterView(footerView, null, false);

        setOnScrollListener(this);
        // The footer was added above only to be detached here, so the list starts without it and
        // with isLoading false.
        onLoadComplete();
    }

    public void onLoadComplete() {
        Log.d(TAG, "onLoadComplete");
        isLoading = false;
        removeFooterView(footerView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only downward scrolls count: loadMore is true only when the first visible index grew
        // since the previous callback, so repeated callbacks at one position never trigger.
        boolean loadMore = firstVisibleItem > lastFirstVisibleItem;

        // Example: first visible 10 plus 8 visible gives 18, which meets a total of 19 minus 1, so
        // a load starts one row before the very end.
        if (canLoadMore && !isLoading && loadMore && (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
            Log.d(TAG, "onLoad");
            isLoading = true;
            addFooterView(footerView, null, false);
            if (onLoadListener != null) {
                onLoadListener.onLoad();
            }
        }

        lastFirstVisibleItem = firstVisibleItem;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener){
        this.onLoadListener = onLoadListener;
    }

}
