/*
 * Shows suras in a RecyclerView, one row_sura_list_item per SuraEntity, with the name taken from
 * getAdi(). Each view holder gets the adapter's click listener when it is created. A tap reports
 * only the row's adapter position, so the caller must map that position back to its own copy of
 * the list.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.kuran.SuraEntity;
import ixlezo.ismailaga.ezanvakti.R;

public class SurasAdapter extends RecyclerView.Adapter<SurasAdapter.SurasViewHolder> {

    /**
     * Holds the caller's list by reference; item count and bound names are read from it on every
     * call.
     */
    private List<SuraEntity> suras;
    private OnSurasItemClickListener onSurasItemClickListener;

    public SurasAdapter(List<SuraEntity> suras, OnSurasItemClickListener onSurasItemClickListener) {
        this.suras = suras;
        this.onSurasItemClickListener = onSurasItemClickListener;
    }

    @Override
    public SurasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_sura_list_item, parent, false);
        // Every holder shares the one listener passed to the constructor.
        return new SurasViewHolder(view, onSurasItemClickListener);
    }

    @Override
    public void onBindViewHolder(SurasViewHolder viewHolder, int position) {
        viewHolder.bind(suras.get(position));
    }

    @Override
    public int getItemCount() {
        return suras.size();
    }

    static class SurasViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sura_name)
        TextView tvSuraName;

        SurasViewHolder(View itemView, OnSurasItemClickListener onSurasItemClickListener) {
            super(itemView);
            // Fills tvSuraName before bind() can use it.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener((view) -> {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value is passed on unchanged.
                onSurasItemClickListener.onRowItemClicked(getAdapterPosition());
            });
        }

        void bind(SuraEntity suraEntity) {
            tvSuraName.setText(suraEntity.getAdi());
        }
    }

    /**
     * Receives a list index, not the SuraEntity, so the caller looks the entry up itself.
     */
    public interface OnSurasItemClickListener {
        void onRowItemClicked(int position);
    }
}
