// Stand-in for LQR's LQRRecyclerView (com.lqr.recyclerview): a RecyclerView that lays its items out
// as a vertical list unless given another layout manager. Obfuscated members as the app calls them:
// a(int) = moveToPosition (scrolls the item to the top), b_2 = the OnScrollListenerExtension
// (a(rv, dx, dy) = onScrolled, a(rv, newState) = onScrollStateChanged).
package com.lqr.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LQRRecyclerView extends RecyclerView {

    public interface b_2 {
        void a(RecyclerView recyclerView, int dx, int dy);

        void a(RecyclerView recyclerView, int newState);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** moveToPosition */
    public void a(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public void setOnScrollListenerExtension(final b_2 listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                listener.a(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.a(recyclerView, dx, dy);
            }
        });
    }
}
