/*
 * Turns an array of SuraEntity into list rows showing each sura's name. A row the list hands back
 * is reused; otherwise a new one is inflated from row_sura_list_item.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ixlezo.ismailaga.database.kuran.SuraEntity;
import ixlezo.ismailaga.ezanvakti.R;

/**
 * ListView rows of the sura list: each row shows the sura's name.
 */
class SurasAdapter extends ArrayAdapter<SuraEntity> {

    public SurasAdapter(Context context, SuraEntity[] suras) {
        // ArrayAdapter keeps the array and supplies getCount and getItem, which getView relies on.
        super(context, R.layout.row_sura_list_item, R.id.tv_sura_name, suras);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; only its name text is replaced below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_sura_list_item, parent, false);
        TextView name = row.findViewById(R.id.tv_sura_name);
        // The text comes from getAdi, so the entity's toString never reaches the row.
        name.setText(getItem(position).getAdi());
        return row;
    }
}
