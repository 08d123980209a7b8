/*
 * Shows each HattimModel as a card with its note, date, count and fill percentage, plus one action
 * button whose kind depends on a mode flag. The adapter keeps the caller's list by reference and
 * never copies it, so the caller changes that list and then notifies. Clicks on the action buttons
 * go back to the listener as adapter positions.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.HattimModel;

public class HattimAdapter extends RecyclerView.Adapter<HattimAdapter.HattimsViewHolder> {
    private List<HattimModel> hattims;
    private OnHattimItemClickListener onHattimItemClickListener;
    private boolean showsTaked = false;


    public interface OnHattimItemClickListener {
        void onJoinButtonClicked(int position);
        void onTakedButtonClicked(int position);
    }

    public HattimAdapter(List<HattimModel> hattims, OnHattimItemClickListener onHattimItemClickListener) {
        this.hattims = hattims;
        this.onHattimItemClickListener = onHattimItemClickListener;
        this.showsTaked = false;
    }

    /**
     * Does not notify by itself. Rows already on screen keep their old button until they are
     * rebound, which the fragment's notifyDataSetChanged causes when the fetch result arrives.
     */
    public void setShowsTaked(boolean showsTaked) {
        this.showsTaked = showsTaked;
    }

    @Override
    public HattimsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_common_hattim, parent, false);
        return new HattimsViewHolder(view, onHattimItemClickListener);
    }

    @Override
    public void onBindViewHolder(HattimAdapter.HattimsViewHolder holder, int pos) {
        // pos always falls inside hattims, because getItemCount reads the same list.
        holder.bind(hattims.get(pos), showsTaked);
    }

    @Override
    public int getItemCount() {
        return hattims.size();
    }

    static class HattimsViewHolder extends RecyclerView.ViewHolder {
        private OnHattimItemClickListener onHattimItemClickListener;

        @BindView(R.id.tv_hattim_title)
        TextView tvTitle;
        @BindView(R.id.tv_hattim_date)
        TextView tvDate;
        @BindView(R.id.tv_hattim_desc)
        TextView tvDesc;

        @BindView(R.id.btn_user_count)
        Button btnCount;
        @BindView(R.id.btn_take_hatim)
        Button btnTake;
        @BindView(R.id.btn_taked)
        Button btnTaked;
        @BindView(R.id.btn_taked_total)
        Button btnTotal;

        private Context context;

        HattimsViewHolder(View itemView, OnHattimItemClickListener onHattimItemClickListener) {
            super(itemView);
            context = itemView.getContext();
            this.onHattimItemClickListener = onHattimItemClickListener;
            ButterKnife.bind(this, itemView);
        }

        void bind(HattimModel hattimModel, boolean showsTaked) {
            tvTitle.setText(hattimModel.getNote());
            tvDesc.setText("");

            // A formatter is built on each bind with the device locale, giving a two-digit day and
            // month and a four-digit year separated by dots.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            String date = simpleDateFormat.format(hattimModel.getDate());
            tvDate.setText(date);

            if(hattimModel.getCount() != null) {
                btnCount.setText(hattimModel.getCount().toString());

                // filled percentage out of 30 parts
                Float total = hattimModel.getCount().intValue() / 30.0F * 100.0F;
                // Worked example: a count of 12 gives 12 / 30 × 100 = 40, shown as "%40 Doldu".
                // intValue truncates, so 7 gives 23.33 and shows 23, and a count above 30 gives
                // more than 100.
                btnTotal.setText("%" + Integer.valueOf(total.intValue()).toString() + " Doldu");
            } else {
                // A null count shows a fixed label in place of the percentage, and the count
                // button shows 0.
                btnTotal.setText("Onay Bekliyor");
                btnCount.setText("0");
            }

            // Exactly one of the two buttons is visible, chosen by the mode, so only one of the
            // two listener methods can be triggered from a row.
            if(showsTaked) {
                btnTaked.setVisibility(View.VISIBLE);
                btnTake.setVisibility(View.GONE);
            } else {
                btnTaked.setVisibility(View.GONE);
                btnTake.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind because holders are recycled.
            // getAdapterPosition is read at click time, so a moved row reports its current
            // position rather than the one it was bound at.
            btnTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onHattimItemClickListener != null) {
                        onHattimItemClickListener.onJoinButtonClicked(getAdapterPosition());
                    }
                }
            });

            btnTaked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onHattimItemClickListener != null) {
                        onHattimItemClickListener.onTakedButtonClicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}
