/*
 * A RecyclerView adapter that shows one card per cuz entry from a caller-supplied list. Each row's
 * colour and buttons depend on the entry's user id. The add and remove buttons write a new user id
 * straight into the entry, then report the row's adapter position to the listener. The adapter
 * itself never calls notify methods, so redrawing after a change is left to the listener's owner.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.HattimDetailModel;

public class HattimCuzAdapter extends RecyclerView.Adapter<HattimCuzAdapter.HattimCuzViewModel> {
    /**
     * Held by reference, not copied, so the user id writes made by button clicks show up in the
     * caller's list as well.
     */
    private List<HattimDetailModel> hattimDetailModelList;
    /**
     * Used by rows only to resolve card colours from resources.
     */
    private Context context;
    private OnHattimCuzListener onHattimCuzListener;

    public HattimCuzAdapter(List<HattimDetailModel> hattimDetailModelList, Context context, OnHattimCuzListener onHattimCuzListener) {
        this.hattimDetailModelList = hattimDetailModelList;
        this.context=context;
        this.onHattimCuzListener=onHattimCuzListener;
    }

    @Override
    public HattimCuzViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_hattim_cuz, parent, false);
        // Every holder gets the same context and listener the adapter was built with.
        HattimCuzViewModel cell=new HattimCuzViewModel(v, context, onHattimCuzListener);
        return cell;
    }

    @Override
    public void onBindViewHolder(HattimCuzViewModel holder, int position) {
        // The list is read live, so position must be below its current size; resizing the list
        // needs a matching notify call.
        holder.bind(hattimDetailModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return hattimDetailModelList.size();
    }

    /**
     * Both methods receive the adapter position at click time, after the entry's user id has
     * already been changed.
     */
    public interface OnHattimCuzListener{
        void onCuzAddedBasket(int position);
        void onCuzRemovedBasket(int position);
    }

        /**
         * Fields are package-visible, not private, because the binding class assigns them
         * directly.
         */
        static class HattimCuzViewModel extends RecyclerView.ViewHolder {
            @BindView(R.id.cv_hattim_cuz)
            CardView cv_hattim_cuz;

        @BindView(R.id.tv_cuz_number)
        TextView tvCuzTitle;

        @BindView(R.id.ib_add_basket)
        ImageButton btnAddBasket;

        @BindView(R.id.ib_remove_basket)
        ImageButton ib_remove_basket;

            OnHattimCuzListener onHattimCuzListener;

        private Context context;

        HattimCuzViewModel(View view, Context context, OnHattimCuzListener onHattimCuzListener) {
            super(view);
            this.context=context;
            this.onHattimCuzListener=onHattimCuzListener;
            // Fills the @BindView fields; bind() must not run before this, or the view fields are
            // still null.
            ButterKnife.bind(this, view);
        }

        /**
         * There are three states. A null user id is shown as free, with only the add button. A
         * value of 0 marks the entry as chosen here, so only remove is shown. Any other id shows
         * the selected colour with both buttons hidden. For example, part number 5 is titled "5.
         * Cüz".
         */
        void bind(HattimDetailModel hattimDetailModel) {
            tvCuzTitle.setText(hattimDetailModel.getPart_no()+". Cüz");
            // The null test must come first; comparing a null user id with 0 would unbox it and
            // throw NullPointerException.
            if(hattimDetailModel.getUser_id()==null){
                cv_hattim_cuz.setCardBackgroundColor(context.getResources().getColor(R.color.cuz_normal));
                ib_remove_basket.setVisibility(View.GONE);
                btnAddBasket.setVisibility(View.VISIBLE);
            }
            else if(hattimDetailModel.getUser_id()==0){
                cv_hattim_cuz.setCardBackgroundColor(context.getResources().getColor(R.color.cuz_selected));
                ib_remove_basket.setVisibility(View.VISIBLE);
                btnAddBasket.setVisibility(View.GONE);
            }
            else{
                cv_hattim_cuz.setCardBackgroundColor(context.getResources().getColor(R.color.cuz_selected));
                ib_remove_basket.setVisibility(View.GONE);
                btnAddBasket.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so a recycled holder captures the entry it
            // now shows rather than an earlier one.
            btnAddBasket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is being removed or the data just changed, so
                    // the click is ignored and the entry stays untouched.
                    if(onHattimCuzListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        // Changing the entry does not restyle the row; its look only changes when
                        // the row is bound again.
                        hattimDetailModel.setUser_id(0);
                        onHattimCuzListener.onCuzAddedBasket(getAdapterPosition());
                    }
                }
            });

            ib_remove_basket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onHattimCuzListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        hattimDetailModel.setUser_id(null);
                        onHattimCuzListener.onCuzRemovedBasket(getAdapterPosition());
                    }
                }
            });
        }
    }

}
