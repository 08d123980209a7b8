/*
 * Tells ItemTouchHelper that rows can be dragged up and down but not swiped, and forwards each
 * drag step to the contract's onRowMoved with the two adapter positions.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * Any ItemTouchHelperContract; the fragment passes the active components adapter.
     */
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }


    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the vertical drag directions are allowed, and a swipe flag of 0 turns swiping off.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final  int swipeFlag = 0;
        return makeMovementFlags(dragFlags, swipeFlag);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Swipe to delete is disabled.
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Long-press drag stays enabled in addition to the drag that the adapter starts on touch.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Called for each step while dragging; returning true tells ItemTouchHelper the move was
        // applied, so dragging continues from the new position.
        adapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // method not used cause swipe is disabled. Leave empty!
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

    }




    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);
    }





}
