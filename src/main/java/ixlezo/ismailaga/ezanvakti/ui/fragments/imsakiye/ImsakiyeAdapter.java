/*
 * Shows one row per TimeEntity. Each row has a title built from the entity's long date and hijri
 * date, followed by six time strings. The adapter keeps the list it is given, not a copy, so the
 * owner changes that list and then tells the adapter to refresh. ImsakiywViewHolder binds its
 * views once when it is created, and bind rewrites their text for each position.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;

public class ImsakiyeAdapter extends RecyclerView.Adapter<ImsakiyeAdapter.ImsakiywViewHolder> {

    /**
     * Shared with the caller; changes to it appear only after a notify call.
     */
    private List<TimeEntity> timeEntities;

    public ImsakiyeAdapter(List<TimeEntity> timeEntities) {
        this.timeEntities = timeEntities;
    }

    @Override
    public ImsakiywViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_imsakiye_palette, parent, false);
        return new ImsakiywViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImsakiywViewHolder holder, int position) {
        // position must lie between 0 and size minus 1 of the current list; notify calls keep the
        // two in step.
        TimeEntity timeEntity = timeEntities.get(position);
        holder.bind(timeEntity);
    }

    @Override
    public int getItemCount() {
        return timeEntities.size();
    }

    static class ImsakiywViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_imsak_time)
        TextView tvImsak;
        @BindView(R.id.tv_gunes_time)
        TextView tvGunes;
        @BindView(R.id.tv_ogle_time)
        TextView tvOgle;
        @BindView(R.id.tv_ikindi_time)
        TextView tvIkindi;
        @BindView(R.id.tv_aksam_time)
        TextView tvAksam;
        @BindView(R.id.tv_yatsi_time)
        TextView tvYatsi;

        /**
         * Views are bound once here, so bind only sets text each time the holder is reused.
         */
        ImsakiywViewHolder(View view) {
            super(view);
            context = view.getContext();
            ButterKnife.bind(this, view);
        }

        void bind(TimeEntity timeEntity) {
            // For a long date "X" and hijri date "Y", the title reads "X/Y".
            tvTitle.setText(timeEntity.getLongDate() + "/" + timeEntity.getHijriLong());
            // The imsak text view shows the sabah value. It is the only row field whose name
            // differs from its getter.
            tvImsak.setText(timeEntity.getSabah());
            tvGunes.setText(timeEntity.getGunes());
            tvOgle.setText(timeEntity.getOgle());
            tvIkindi.setText(timeEntity.getIkindi());
            tvAksam.setText(timeEntity.getAksam());
            tvYatsi.setText(timeEntity.getYatsi());
        }
    }
}
