/*
 * Shows verse rows in a RecyclerView, each a text view with the verse text and its number. The
 * adapter inflates one row per holder, and each holder reads the saved font size once, when it is
 * created. On every bind the holder then sets the font, text, colour and size. The highlighted row
 * comes from the pair stored by setLastPosition, which is passed into each bind. A row click
 * reports the holder's adapter position to the listener given to the constructor.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

class KuranCuzOkuAdapter extends RecyclerView.Adapter<KuranCuzOkuAdapter.AyetViewHolder> {
    private List<AyetEntity> ayetList;
    private OnAyetItemClickListener onAyetItemClickListener;
    /**
     * Position of the highlighted row. bind only highlights when this is above zero, so row 0 is
     * never highlighted and the default of 0 means no highlight.
     */
    private int lastPosition = 0;
    /**
     * Compared in bind against each verse's getCuzNo value. The position must match as well.
     */
    private int lastSureId = 0;

    static class AyetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ayet_content)
        TextView tvAyetContent;

        @BindView(R.id.tv_ayet_no)
        TextView tvAyetNo;

        String presentQuranTextFont;
        float presentFontSize;

        AyetViewHolder(View view, final OnAyetItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);

            view.setBackground(view.getResources().getDrawable(R.drawable.bg_rounded_suras));

            // getAdapterPosition is read at click time, so the reported position follows the row's
            // current place in the list. It can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            view.setOnClickListener(v -> listener.onRowItemClicked(getAdapterPosition()));

            SharedPreferences qSharedPreferences = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // The stored size code maps to a text size in sp: 1 gives 30, 2 gives 40 and 3 gives
            // 50. A missing key reads as 0, and 0 or any other value gives 20.
            int qLoadFontSize = qSharedPreferences.getInt("KURAN_FONT_SIZE", 0);
            presentQuranTextFont = "ShaikhHamdullahMushaf";
            switch (qLoadFontSize) {
                case 1: presentFontSize = 30; break;
                case 2: presentFontSize = 40; break;
                case 3: presentFontSize = 50; break;
                default: presentFontSize = 20; break;
            }
        }

        void bind(AyetEntity ayetEntity, int lastSureId, int lastPosition) {
            // The typeface is loaded from the asset named by presentQuranTextFont plus ".ttf" on
            // every bind, so an asset with exactly that name must exist.
            Typeface qTypeFaceQuranText = Typeface.createFromAsset(BaseApplication.getAppContext().getAssets(), presentQuranTextFont + ".ttf");
            tvAyetContent.setTypeface(qTypeFaceQuranText);

            // The basmala is prepended at the start of each surah except the first and the ninth
            if (ayetEntity.getIsSurahBeginning() == 1 && ayetEntity.getSureId() != 1 && ayetEntity.getSureId() != 9) {
                String s = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u06ea\u064a\u0645\u0650\n\n"
                        + ayetEntity.getIcerik() + "- (" + ayetEntity.getArNo();
                tvAyetContent.setText(s);
            } else {
                tvAyetContent.setText(ayetEntity.getIcerik() + "- (" + ayetEntity.getArNo());
            }
            // Red marks the saved row only when lastPosition is positive, the verse's getCuzNo
            // equals lastSureId and the holder sits at lastPosition. For example, after
            // setLastPosition(3, 12), row 12 turns red if its verse has getCuzNo 3. Every other
            // row is reset to the dark primary colour, which clears any colour left on a recycled
            // row.
            if (lastPosition > 0 && ayetEntity.getCuzNo() == lastSureId && lastPosition == getAdapterPosition())
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.red));
            else
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.colorPrimaryDark));

            // Prostration verses are highlighted
            if (ayetEntity.getIsSecdeAyet() > 0) {
                // This runs after the red-or-primary choice, so a prostration verse shows green
                // even on the saved row.
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.green_dark));
            }
            // The size was fixed when the holder was created, so a changed preference only reaches
            // newly created holders.
            tvAyetContent.setTextSize(presentFontSize);
        }
    }

    public KuranCuzOkuAdapter(List<AyetEntity> ayetList, OnAyetItemClickListener onAyetItemClickListener) {
        this.ayetList = ayetList;
        this.onAyetItemClickListener = onAyetItemClickListener;
    }

    @Override
    public AyetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View qView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ayet_list_item, parent, false);

        return new AyetViewHolder(qView, onAyetItemClickListener);
    }

    @Override
    public void onBindViewHolder(AyetViewHolder ayetViewHolder, int position) {
        // Each bind gets the adapter's current highlight pair, so rows bound before a
        // setLastPosition call keep their old colour until they are rebound.
        ayetViewHolder.bind(ayetList.get(position), lastSureId, lastPosition);
    }

    @Override
    public int getItemCount() {
        return ayetList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This only stores the pair and refreshes no row. Callers must notify the adapter for visible
     * rows to change.
     */
    public void setLastPosition(int sure, int qPosition) {
        lastSureId = sure;
        lastPosition = qPosition;
    }

    public interface OnAyetItemClickListener {
        void onRowItemClicked(int position);
    }
}
