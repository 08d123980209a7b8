/*
 * Lists ayet entities in a RecyclerView, one row per list entry, and reports row taps to a
 * listener by adapter position. Every bind passes the bookmark pair set by setLastPosition to the
 * holder, which chooses the row's text, colour and size. The font size is read from preferences
 * once per holder, when it is created. A changed setting therefore shows only on holders created
 * later.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

public class AyetAdapter extends RecyclerView.Adapter<AyetAdapter.AyetViewHolder> {

    private List<AyetEntity> ayetList;
    private OnAyetItemClickListener onAyetItemClickListener;
    /**
     * Zero is the "no bookmark" value: bind highlights a row only when lastPosition is above zero.
     */
    private int lastSureId = 0;
    private int lastPosition = 0;


    public AyetAdapter(List<AyetEntity> ayetList, OnAyetItemClickListener onAyetItemClickListener) {
        this.ayetList = ayetList;
        this.onAyetItemClickListener = onAyetItemClickListener;
    }

    /**
     * Stores the bookmark to highlight. Nothing here calls notify, so only rows bound afterwards
     * pick it up.
     */
    public void setLastPosition(int lastSureId, int lastPosition) {
        this.lastSureId = lastSureId;
        this.lastPosition = lastPosition;
    }

    @NonNull
    @Override
    public AyetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ayet_list_item, parent, false);
        return new AyetViewHolder(view, onAyetItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AyetViewHolder holder, int position) {
        holder.bind(ayetList.get(position), lastSureId, lastPosition);
    }

    @Override
    public int getItemCount() {
        return ayetList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class AyetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ayet_content)
        TextView tvAyetContent;

        @BindView(R.id.tv_ayet_no)
        TextView tvAyetNo;
        String textFont;
        float textSize;

        AyetViewHolder(View view, OnAyetItemClickListener onAyetItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setBackground(view.getResources().getDrawable(R.drawable.bg_rounded_suras));
            // The click reports getAdapterPosition at tap time, so a recycled holder reports its
            // current row. It can be RecyclerView.NO_POSITION (-1) while a layout update is
            // pending.
            view.setOnClickListener(v -> onAyetItemClickListener.onRowItemClicked(getAdapterPosition()));
            SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // KURAN_FONT_SIZE maps 1, 2 and 3 to 30, 40 and 50. Any other stored value, including
            // the default 0 when the key is unset, gives 20. setTextSize(float) treats these as
            // scaled pixels.
            switch (prefs.getInt("KURAN_FONT_SIZE", 0)) {
                case 1:
                    textSize = 30;
                    break;
                case 2:
                    textSize = 40;
                    break;
                case 3:
                    textSize = 50;
                    break;
                default:
                    textSize = 20;
            }
            textFont = "ShaikhHamdullahMushaf";

        }

        void bind(AyetEntity ayetEntity, int lastSureId, int lastPosition) {
            // The typeface is loaded from assets on every bind, from the font name plus ".ttf".
            Typeface typeface = Typeface.createFromAsset(BaseApplication.getAppContext().getAssets(), textFont + ".ttf");
            tvAyetContent.setTypeface(typeface);
            // A sura's first ayet gets the fixed string below and a blank line in front of its
            // text. Sura ids 1 and 9 are excluded.
            if (ayetEntity.getIsSurahBeginning() == 1 && ayetEntity.getSureId() != 1 && ayetEntity.getSureId() != 9) {
                //sure başlangıçları
                String text = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u06ea\u064a\u0645\u0650" + "\n\n" + ayetEntity.getIcerik() + "- (" + ayetEntity.getArNo();
                tvAyetContent.setText(text);
            } else {
                tvAyetContent.setText(ayetEntity.getIcerik() + "- (" + ayetEntity.getArNo());
            }
            // Red needs three things: lastPosition above zero, the entity's page number equal to
            // lastSureId, and this holder's current position equal to lastPosition. For example,
            // setLastPosition(5, 12) highlights position 12 only if that entity's page number is
            // 5.
            if (lastPosition > 0 && ayetEntity.getPageNo() == lastSureId && lastPosition == getAdapterPosition()) {
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.red));
            } else {
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.colorPrimaryDark));
            }

            // A positive getIsSecdeAyet overrides either colour above with dark green, so it wins
            // over the bookmark red.
            if (ayetEntity.getIsSecdeAyet() > 0) {
                tvAyetContent.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.green_dark));
            }

            tvAyetContent.setTextSize(textSize);

        }
    }

    public interface OnAyetItemClickListener {
        void onRowItemClicked(int pos);
    }
}
