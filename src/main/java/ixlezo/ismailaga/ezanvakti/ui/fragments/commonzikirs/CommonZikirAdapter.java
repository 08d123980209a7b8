/*
 * Shows a list of shared zikir campaigns in a RecyclerView, one row per model in a list that the
 * adapter does not copy. The adapter inflates a row, the holder binds its views on creation and
 * fills them from a model on each bind, and a tap on the join button is passed back through the
 * OnClickListener with the row's position. The caller keeps ownership of the list and must notify
 * the adapter after changing it.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;

public class CommonZikirAdapter extends RecyclerView.Adapter<CommonZikirAdapter.CommonZikirViewModel> {

    private List<CommonZikirModel> commonZikirModelList;
    private Context context;
    private OnClickListener onClickListener;

    public CommonZikirAdapter(List<CommonZikirModel> list, Context context, OnClickListener onClickListener) {
        this.commonZikirModelList = list;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public CommonZikirAdapter.CommonZikirViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_common_zikir, parent, false);
        return new CommonZikirViewModel(view, context, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonZikirAdapter.CommonZikirViewModel holder, int position) {
        CommonZikirModel render = commonZikirModelList.get(position);
        holder.bind(render);
    }

    @Override
    public int getItemCount() {
        return commonZikirModelList.size();
    }

    static class CommonZikirViewModel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btn_join)
        Button btnJoin;
        @BindView(R.id.btn_total)
        Button btnTotal;
        @BindView(R.id.btn_participation)
        Button btnParticipation;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        private Context context;
        OnClickListener onClickListener;

        CommonZikirViewModel(@androidx.annotation.NonNull View itemView, Context context, OnClickListener onClickListener) {
            super(itemView);
            this.context = context;
            this.onClickListener = onClickListener;

            ButterKnife.bind(this, itemView);
        }

        void bind(CommonZikirModel item) {

            // The cast applies to the quantity before the division, so this is integer division:
            // 25000 shows as 25 bin and 1500 as 1 bin.
            tvTitle.setText(item.getTitle()+" (Hedef "+(int) item.getQuantity() / 1000+" bin"+")");

            // A zikir ends 14 days after its date
            Calendar currDate = Calendar.getInstance();
            // Calendar.add rolls over month and year ends, so day 25 of a 30-day month plus 14
            // gives day 9 of the next month.
            currDate.setTime(item.getDate());
            currDate.add(Calendar.DATE, 14);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            tvDate.setText("Bitiş : "+dateFormat.format(currDate.getTime()));

            // The share done is quantity minus remainder over quantity, computed in float:
            // quantity 1000 and remainder 250 give 0.75, then 75 after scaling, shown as " %75
            // Doldu" with any fraction dropped by intValue.
            Float totalPercent= (float) (item.getQuantity() - item.getRemainder()) / item.getQuantity() ;
            totalPercent*=100;
            btnTotal.setText(" %" + ((Integer)totalPercent.intValue()).intValue() + " Doldu");
            btnParticipation.setText(item.getParticipation().toString());
            // The bar's max is the target and its progress the amount done, so it matches the
            // percentage text.
            progressBar.setMax(item.getQuantity());
            progressBar.setProgress(item.getQuantity() - item.getRemainder());

            // A listener is set on every bind and replaces the previous one, and the position is
            // read at click time so a recycled or moved holder reports its current row.
            btnJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onJoinClicked(getAdapterPosition());
                    }
                }
            });
        }

    }

    public interface OnClickListener {
        public void onJoinClicked(int i);
    }
}
