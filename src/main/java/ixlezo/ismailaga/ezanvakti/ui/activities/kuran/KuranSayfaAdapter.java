/*
 * Shows page labels in a ListView, one row per label, with the text placed in the row's tv_title
 * view.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ixlezo.ismailaga.ezanvakti.R;

class KuranSayfaAdapter extends ArrayAdapter<String> {
    Context context;
    String[] items;

    public KuranSayfaAdapter(Context context, String[] items) {
        super(context, R.layout.row_kuran_menu_item, R.id.text_ayet, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so each label goes
        // into a fresh tv_title view. position must be less than items.length.
        View row = inflater.inflate(R.layout.row_kuran_menu_item, parent, false);

        TextView myTextView = (TextView) row.findViewById(R.id.tv_title);
        myTextView.setText(items[position]);
        return row;
    }
}
