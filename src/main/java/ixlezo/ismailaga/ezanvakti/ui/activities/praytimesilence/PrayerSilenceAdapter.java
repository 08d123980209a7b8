/*
 * RecyclerView adapter that shows a list of SilenceItemModel rows, each with a name, a minute
 * description and an on/off switch. Row taps and switch changes go to an OnItemListener with the
 * holder's current adapter position. The adapter does not change the models; the listener stores
 * new values and then calls notifyItemChanged.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.KeyValueCollection;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.SilenceItemModel;

public class PrayerSilenceAdapter extends RecyclerView.Adapter<PrayerSilenceAdapter.PrayerSilenceViewHolder> {
    /**
     * The list is the caller's own object, so changes the caller makes to it in place show up on
     * the next bind.
     */
    private List<SilenceItemModel> silenceItemModels;
    private PrayerSilenceAdapter.OnItemListener onItemListener;

    public PrayerSilenceAdapter(List<SilenceItemModel> silenceItemModels, PrayerSilenceAdapter.OnItemListener onItemListener) {
        this.silenceItemModels = silenceItemModels;
        this.onItemListener = onItemListener;
    }

    @Override
    public PrayerSilenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_prayer_silence, parent, false);
        // Every holder gets the same listener, which may be null.
        return new PrayerSilenceViewHolder(view, onItemListener);
    }

    @Override
    public void onBindViewHolder(PrayerSilenceViewHolder holder, int position) {
        holder.bind(this.silenceItemModels.get(position));
    }

    @Override
    public int getItemCount() {
        return silenceItemModels.size();
    }

    static class PrayerSilenceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.sc_enable)
        Switch switchCompat;
        private Context context;
        private PrayerSilenceAdapter.OnItemListener onItemListener;
        /**
         * Maps minute keys to display labels, loaded once per holder from sessiz_dk_list.
         */
        KeyValueCollection kvc;

        PrayerSilenceViewHolder(final View view, final PrayerSilenceAdapter.OnItemListener onItemListener) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
            this.onItemListener = onItemListener;
            kvc = KeyValueCollection.fromResource(context, R.array.sessiz_dk_list);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // The position is read when the click happens, not when the holder is
                        // bound, so it follows moves of the row.
                        onItemListener.onItemClicked(getAdapterPosition());
                    }
                }
            });
        }

        void bind(final SilenceItemModel silenceItemModel) {
            tvName.setText(silenceItemModel.getName());
            // The description is the label stored under the minute's text key, so "15" shows
            // whatever label the resource gives for 15.
            tvDesc.setText(kvc.getValue(silenceItemModel.getMinute().toString()));
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not report a value change.
            switchCompat.setOnCheckedChangeListener(null);
            // Any minute above zero counts as on; 0 means silencing is off.
            if (silenceItemModel.getMinute() > 0) {
                switchCompat.setChecked(true);
            } else {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onItemListener == null) {
                        return;
                    }
                    // Turning the switch off reports 0, and turning it on reports the model's
                    // default, not the last chosen minutes.
                    if (!isChecked) {
                        onItemListener.onItemValueChanged(getAdapterPosition(), 0);
                    } else {
                        onItemListener.onItemValueChanged(getAdapterPosition(), silenceItemModel.getDefaultValue());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onItemClicked(int position);

        void onItemValueChanged(int position, int value);
    }
}
