/*
 * Feeds a list of common prayers to a RecyclerView, one row per model. The adapter inflates a row
 * layout and wraps it in a holder that binds its views by id. On each bind it copies title, end
 * date, content and count into the row. Pray and share button taps are forwarded to the listener
 * passed in, with the row's adapter position at tap time. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import ixlezo.ismailaga.ezanvakti.models.CommonPrayModel;

public class CommonPrayAdapter extends RecyclerView.Adapter<CommonPrayAdapter.CommonPrayViewModel> {
    /**
     * Shared with the caller, which clears and refills this same list. Size and indices come
     * straight from it.
     */
    private List<CommonPrayModel> commonPrayModelList;
    private Context context;
    /**
     * Handed to every holder. It may be null, in which case button taps do nothing.
     */
    private OnClickListener onClickListener;

    public CommonPrayAdapter(List<CommonPrayModel> commonPrayModelList, Context context, OnClickListener onClickListener){
        this.commonPrayModelList = commonPrayModelList;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for the row buttons. The position is the adapter position at tap time, and the
     * receiver uses it to index its own copy of the list.
     */
    public interface OnClickListener {
        void onPrayClicked(int position);
        void onShareClicked(int position);
    }

    @NonNull
    @Override
    public CommonPrayViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_common_pray, parent, false);
        return new CommonPrayViewModel(view, context, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonPrayViewModel holder, int position) {
        holder.bind(commonPrayModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return commonPrayModelList.size();
    }

    static class CommonPrayViewModel extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.btn_pray)
        Button btnPray;
        @BindView(R.id.btn_share)
        Button btnShare;
        @BindView(R.id.btn_total)
        Button btnTotal;
        OnClickListener onClickListener;

        /**
         * Binding views in the constructor means each holder looks them up once and reuses them
         * across rebinds.
         */
        CommonPrayViewModel(View itemView, Context context, OnClickListener onClickListener) {
            super(itemView);
            this.context = context;
            this.onClickListener = onClickListener;

            ButterKnife.bind(this, itemView);
        }

        void bind(CommonPrayModel commonPrayModel){
            tvTitle.setText(commonPrayModel.getTitle());
            // The shown date is the model's date plus seven days. Calendar.add rolls over month
            // ends, so the 27th of a 30-day month becomes the 4th of the next month.
            Calendar destinationDate = Calendar.getInstance();
            destinationDate.setTime(commonPrayModel.getDate());
            destinationDate.add(Calendar.DATE, 7);
            // Formats as day.month.four-digit year in the device locale, with the label prefixed
            // in front.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

            tvDate.setText("Bitiş : "+sdf.format(destinationDate.getTime()));
            tvDesc.setText(commonPrayModel.getContent());
            tvDesc.setText(commonPrayModel.getContent());
            btnTotal.setText(" "+commonPrayModel.getCount()+ " Dua Edildi");

            // Listeners are replaced on every bind, so a recycled holder never keeps the previous
            // item's handler. The position is read at click time rather than captured at bind
            // time.
            btnPray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null)
                        onClickListener.onPrayClicked(getAdapterPosition());
                }
            });
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null)
                        onClickListener.onShareClicked((getAdapterPosition()));
                }
            });
        }
    }
}
