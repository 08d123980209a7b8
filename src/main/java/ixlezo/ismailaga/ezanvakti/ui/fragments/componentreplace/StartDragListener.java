/*
 * Lets an adapter ask its host to start dragging a row.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import androidx.recyclerview.widget.RecyclerView;

interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
