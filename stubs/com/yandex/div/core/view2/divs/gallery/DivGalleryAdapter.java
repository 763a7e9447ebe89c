// Stand-in for the Yandex DivKit library (not served): the adapter of a div gallery; it holds the gallery's built items.
package com.yandex.div.core.view2.divs.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.internal.core.DivItemBuilderResult;

import java.util.ArrayList;
import java.util.List;

public abstract class DivGalleryAdapter extends RecyclerView.Adapter {
    protected final List<DivItemBuilderResult> items = new ArrayList<>();

    public void setItems(List<DivItemBuilderResult> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
