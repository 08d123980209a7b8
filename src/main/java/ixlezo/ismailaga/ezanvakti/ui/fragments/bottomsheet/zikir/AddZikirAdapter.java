/*
 * Shows a list of zikir entries as rows with a name, a numeric goal and edit and delete buttons,
 * and reports taps back by position. The adapter reads the caller's list by reference, so the
 * owner changes that list and then notifies the adapter. The holder turns taps on the row body and
 * on either button into calls on the listener, passing its current adapter position. With a null
 * listener every tap does nothing.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.ezanvakti.R;

public class AddZikirAdapter extends RecyclerView.Adapter<AddZikirAdapter.AddZikirViewHolder> {

    /**
     * Each method receives the adapter position of the row whose edit button, delete button or
     * body was tapped.
     */
    public interface OnZikirItemClickListener {

        void onRowEditClicked(int position);

        void onRowDeleteClicked(int position);

        void onRowSelected(int position);

    }

    /**
     * Held without copying, so adds and removes made by the owner show after a notify call;
     * getItemCount is simply its size.
     */
    private List<ZikirEntitiy> zikirList;
    private OnZikirItemClickListener onZikirItemClickListener;

    public AddZikirAdapter(List<ZikirEntitiy> zikirList, OnZikirItemClickListener onZikirItemClickListener) {
        this.zikirList = zikirList;
        this.onZikirItemClickListener = onZikirItemClickListener;
    }


    @NonNull
    @Override
    public AddZikirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.row_item_add_zikir, parent, false);
        AddZikirViewHolder addZikirViewHolder = new AddZikirViewHolder(view, onZikirItemClickListener);
        return addZikirViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddZikirViewHolder holder, int position) {
        // Holders are reused, so bind rewrites the texts and button listeners each time a row is
        // shown again.
        ZikirEntitiy zikirEntitiy = zikirList.get(position);
        holder.bind(zikirEntitiy);
    }

    @Override
    public int getItemCount() {
        return zikirList.size();
    }

    static class AddZikirViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener,
            View.OnLongClickListener {

        @BindView(R.id.tv_zikir_name)
        TextView tvZikirName;

        @BindView(R.id.tv_zikir_goal)
        TextView tvZikirGoal;

        @BindView(R.id.ib_edit)
        ImageButton ibEdit;

        @BindView(R.id.ib_delete)
        ImageButton ibDelete;

        @BindView(R.id.cv_zikir)
        CardView cvZikir;

        private OnZikirItemClickListener onZikirItemClickListener;

        AddZikirViewHolder(View reusableView, OnZikirItemClickListener onZikirItemClickListener) {
            super(reusableView);
            this.onZikirItemClickListener = onZikirItemClickListener;
            // Binding must come before bind, which uses the view fields set here.
            ButterKnife.bind(this, itemView);
            // The row body listener is set once per holder, while the two button listeners are set
            // again in each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onZikirItemClickListener != null) {
                        onZikirItemClickListener.onRowSelected(getAdapterPosition());
                    }
                }
            });
        }

        void bind(ZikirEntitiy zikirEntitiy) {
            tvZikirName.setText(zikirEntitiy.getZikirName());
            // The goal is an int, so it is turned into text first; an int passed straight to
            // setText would be taken as a string resource id.
            tvZikirGoal.setText(String.valueOf(zikirEntitiy.getZikirGoal()));
            // Position is read at tap time, not bind time, so it follows the row after items above
            // it are added or removed.
            ibEdit.setOnClickListener(v -> {
                if (onZikirItemClickListener != null) {
                    onZikirItemClickListener.onRowEditClicked(getAdapterPosition());
                }
            });

            ibDelete.setOnClickListener(v -> {
                if (onZikirItemClickListener != null) {
                    onZikirItemClickListener.onRowDeleteClicked(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (onZikirItemClickListener != null) {
                onZikirItemClickListener.onRowSelected(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

}
