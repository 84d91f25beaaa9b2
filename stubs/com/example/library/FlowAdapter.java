// Stand-in for com.example.library.FlowAdapter (the AutoFlowLayout library): supplies one view per
// item of the array it is given.
package com.example.library;

import android.view.View;

public abstract class FlowAdapter {
    private final Object[] items;

    public FlowAdapter(Object[] items) {
        this.items = items;
    }

    public int getCount() {
        return items.length;
    }

    public abstract View getView(int position);
}
