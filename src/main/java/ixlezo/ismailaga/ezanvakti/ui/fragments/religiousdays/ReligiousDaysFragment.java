/*
 * Shows a fixed list of religious days in a RecyclerView, and each row gives a title, a hijri_date
 * text and a miladi_date text. onCreate first gets its injected fields and a PrayerViewModel
 * scoped to this fragment. onCreateView then inflates the layout, binds recyclerView and builds
 * the list. The static adapter keeps a reference to that list, and its view holder copies one
 * ReligiousDay's three strings into the row's text views.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class ReligiousDaysFragment extends BaseFragment
{
    private static final String TAG = "ReligiousDaysFragment";

    private PrayerViewModel prayerViewModel;
    @BindView(R.id.rv_days)
    RecyclerView recyclerView;

    @Inject
    PrayerDateTimeManager prayerDateTimeManager;

    List<ReligiousDay> religiousDays;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        LogUtil.debug(TAG,"onCreate");
        // Injection runs before super.onCreate, so the injected fields are already in place when
        // the rest of onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Passing this as the owner ties the view model's lifetime to this fragment rather than to
        // its activity.
        this.prayerViewModel = new ViewModelProvider(this).get(PrayerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_religious_days,container,false);
        // Binding must come before init(), because init() calls setAdapter on recyclerView, and
        // without binding that field is still null.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init()
    {
        // The list is rebuilt on every onCreateView, so each new view gets a fresh list of the
        // same 18 fixed entries. No entry is derived from the current date or from
        // prayerDateTimeManager.
        religiousDays = new ArrayList<>();
        religiousDays.add(new ReligiousDay("Üç Ayların Başlangıcı", "1 Recep 1443", "2 Şubat 2022"));
        religiousDays.add(new ReligiousDay("Regaip Gecesi", "2 Recep 1443", "3 Şubat 2022"));
        religiousDays.add(new ReligiousDay("Miraç Gecesi", "26 Recep 1443", "27 Şubat 2022"));
        religiousDays.add(new ReligiousDay("Berat Gecesi", "14 Şaban 1443", "17 Mart 2022"));
        religiousDays.add(new ReligiousDay("Ramazan Başlangıcı", "1 Ramazan 1443", "2 Nisan 2022"));
        religiousDays.add(new ReligiousDay("Kadir Gecesi", "26 Ramazan 1443", "27 Nisan 2022"));
        religiousDays.add(new ReligiousDay("Ramazan Bayramı Arefesi", "30 Ramazan 1443", "1 Mayıs 2022"));
        religiousDays.add(new ReligiousDay("Ramazan Bayramı 1. Gün", "1 Şevval 1443", "2 Mayıs 2022"));
        religiousDays.add(new ReligiousDay("Ramazan Bayramı 2. Gün", "2 Şevval 1443", "3 Mayıs 2022"));
        religiousDays.add(new ReligiousDay("Ramazan Bayramı 3. Gün", "3 Şevval 1443", "4 Mayıs 2022"));
        religiousDays.add(new ReligiousDay("Kurban Bayramı Arefesi", "9 Zilhicce 1443", "8 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Kurban Bayramı 1. Gün", "10 Zilhicce 1443", "9 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Kurban Bayramı 2. Gün", "11 Zilhicce 1443", "10 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Kurban Bayramı 3. Gün", "12 Zilhicce 1443", "11 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Kurban Bayramı 4. Gün", "13 Zilhicce 1443", "12 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Hicri Yılbaşı", "1 Muharrem 1444", "30 Temmuz 2022"));
        religiousDays.add(new ReligiousDay("Aşure Günü", "10 Muharrem 1444", "8 Ağustos 2022"));
        religiousDays.add(new ReligiousDay("Mevlit Gecesi", "11 R.Evvel 1444", "7 Ekim 2022"));

        // The adapter holds this same list object, not a copy, so later changes to religiousDays
        // show up once the adapter is notified.
        ReligiousDayAdapter adapter = new ReligiousDayAdapter(religiousDays);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Holds one row's three display strings. Its fields are package-visible, so the view holder
     * reads them directly.
     */
    private class ReligiousDay
    {
        String title;
        String hijri_date;
        String miladi_date;

        public ReligiousDay(String title, String hijri_date, String miladi_date)
        {
            this.title = title;
            this.hijri_date = hijri_date;
            this.miladi_date = miladi_date;
        }
    }


    /**
     * This class is static, so it keeps no reference to the fragment itself, only to the list it
     * is given.
     */
    static class ReligiousDayAdapter extends RecyclerView.Adapter<ReligiousDayAdapter.ReligiousDayViewHolder>
    {
        private List<ReligiousDay> items;

        public ReligiousDayAdapter(List<ReligiousDay> items)
        {
            this.items = items;
        }

        @NonNull
        @Override
        public ReligiousDayAdapter.ReligiousDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Inflating against parent gives the row its layout params, while false leaves
            // attaching it to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_religious_day_item, parent, false);
            return new ReligiousDayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReligiousDayAdapter.ReligiousDayViewHolder holder, int position)
        {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        static class ReligiousDayViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.tv_title)
            TextView tvTitle;

            @BindView(R.id.tv_date_hijri)
            TextView tvDateHijri;

            @BindView(R.id.tv_date_miladi)
            TextView tvDateMiladi;

            public ReligiousDayViewHolder(@NonNull View itemView)
            {
                super(itemView);
                // Fills the three TextView fields from itemView through the matching binding
                // class, so a row layout that lacks any of the ids fails here.
                ButterKnife.bind(this, itemView);
            }

            void bind(final ReligiousDay item)
            {
                // All three texts are set on every bind, so a recycled row never keeps text from
                // the day it showed before.
                this.tvTitle.setText(item.title);
                this.tvDateHijri.setText(item.hijri_date);
                this.tvDateMiladi.setText(item.miladi_date);
            }

        }

    }
}
