/*
 * Shows a list of announcements in a RecyclerView, one row per item. The adapter keeps the
 * caller's list by reference, so the owner of that list changes it in place and then notifies the
 * adapter. Each holder looks up its views when it is created and fills them from one model. It
 * rewrites the stored date string into a readable form.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.AnnouncementModel;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {

    /**
     * Not copied: the fragment clears and refills this same list, and getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<AnnouncementModel> announcementModelList;

    
    public AnnouncementAdapter(List<AnnouncementModel> announcementModelList) {
        this.announcementModelList = announcementModelList;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_annonuncements, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {
        holder.bind(announcementModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return announcementModelList.size();
    }

    static class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.anno_title)
        TextView tvTitle;
        @BindView(R.id.content)
        TextView tvContent;
        @BindView(R.id.anno_date)
        TextView tvDate;

        AnnouncementViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        void bind(AnnouncementModel announcementModel) {
            tvTitle.setText(announcementModel.getTitle());
            tvContent.setText(announcementModel.getContent());
            // The input pattern must match the stored date text exactly. The output shows day,
            // full month name and year, with the month name spelled in the device locale.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            Date date;
            try {
                date = inputFormat.parse(announcementModel.getDate());
                String outputText = dateFormat.format(date);
                tvDate.setText(outputText);
            } catch (ParseException e) {
                e.printStackTrace();
                // Text that does not fit the input pattern is shown unchanged, as it came.
                tvDate.setText(announcementModel.getDate());
            }
        }
    }
}
