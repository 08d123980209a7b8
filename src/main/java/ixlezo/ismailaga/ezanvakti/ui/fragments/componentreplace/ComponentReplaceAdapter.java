/*
 * Shows components as rows in a RecyclerView in one of two modes. Active rows show a remove icon
 * and a drag handle, and inactive rows show an add icon with no handle. The adapter holds the
 * caller's own list, so the caller changes that list and then calls a notify method. Touching a
 * row asks the drag listener to start a drag, and each drag step comes back through onRowMoved to
 * reorder the list. Taps on the add/remove icon go to the click listener with the row position and
 * the mode.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.ezanvakti.R;

public class ComponentReplaceAdapter extends RecyclerView.Adapter<ComponentReplaceAdapter.ComponentReplaceViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    /**
     * This is the same list object the caller passed in; replacing it here would stop the caller's
     * edits from reaching the rows.
     */
    private List<ComponentsEntity> componentList;
    /**
     * Either ACTIVE or NOT_ACTIVE; it is passed to every view holder and returned in click
     * callbacks, so the listener can tell which list the row belongs to.
     */
    private @ComponentAdapterTypes
    int ADAPTER_TYPE;
    private StartDragListener startDragListener;
    private OnComponentsItemClickListener onComponentsItemClickListener;

    public interface OnComponentsItemClickListener {
        void onRowItemClicked(int position, int type);
    }


    public ComponentReplaceAdapter(List<ComponentsEntity> componentList, int type, OnComponentsItemClickListener onComponentsItemClickListener, StartDragListener startDragListener) {
        this.componentList = componentList;
        ADAPTER_TYPE = type;
        this.startDragListener = startDragListener;
        this.onComponentsItemClickListener = onComponentsItemClickListener;
    }


    @NonNull
    @Override
    public ComponentReplaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_component_replace, parent, false);
        return new ComponentReplaceAdapter.ComponentReplaceViewHolder(view, onComponentsItemClickListener, ADAPTER_TYPE);
    }

    @Override
    public void onBindViewHolder(@NonNull final ComponentReplaceViewHolder holder, int position) {

        holder.bind(componentList.get(position));

        // Rounds the top of the first row and the bottom of the last row; with a single row,
        // position 0 matches first, so only its top is rounded.
        if (position == 0)
            holder.container.setBackgroundResource(R.drawable.bg_only_top_rounded_eef4fc);
        else if (position == getItemCount() - 1)
            holder.container.setBackgroundResource(R.drawable.bg_only_bottom_rounded_eef4fc);
        else holder.container.setBackgroundResource(R.color.color_eef4fc);

        // Any touch on the row requests a drag, and returning false leaves the event unconsumed so
        // other touch handling still receives it.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                startDragListener.requestDrag(holder);
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return componentList.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

        // Moves the item one swap at a time so the rows in between shift by one; for example,
        // moving from 1 to 3 swaps (1,2) and then (2,3), turning [A,B,C,D] into [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(componentList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(componentList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    @IntDef({ComponentAdapterTypes.ACTIVE, ComponentAdapterTypes.NOT_ACTIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentAdapterTypes {
        int ACTIVE = 0;
        int NOT_ACTIVE = 1;
    }


    static class ComponentReplaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_container)
        ConstraintLayout container;
        @BindView(R.id.img_add_remove)
        ImageView imgAddRemove;
        @BindView(R.id.tv_component_name)
        TextView tvComponentName;

        @BindView(R.id.img_move_row)
        ImageView imgMoveRow;

        private Context context;
        private int adapterType;


        ComponentReplaceViewHolder(View itemView, OnComponentsItemClickListener onComponentsItemClickListener, int type) {
            super(itemView);
            context = itemView.getContext();
            adapterType = type;
            // Must run before the click listener is set, because imgAddRemove is null until the
            // binding fills it.
            ButterKnife.bind(this, itemView);

            // The position is read when the click happens rather than when the holder is created,
            // so it stays correct after rows move; it can be NO_POSITION.
            imgAddRemove.setOnClickListener(
                    view -> onComponentsItemClickListener.onRowItemClicked(getAdapterPosition(), adapterType));

        }

        void bind(ComponentsEntity component) {

            if (adapterType == ComponentAdapterTypes.ACTIVE) {
                imgAddRemove.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_remove_component));
                imgMoveRow.setVisibility(View.VISIBLE);
            } else {
                imgAddRemove.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_component));
                imgMoveRow.setVisibility(View.GONE);
            }
            tvComponentName.setText(component.getComponentName());

        }
    }

}
