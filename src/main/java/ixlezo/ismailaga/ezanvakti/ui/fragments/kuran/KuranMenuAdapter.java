/*
 * Shows a string array as a list. For each row it inflates row_kuran_menu_item and writes the
 * entry into the row's tv_title view.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ixlezo.ismailaga.ezanvakti.R;

class KuranMenuAdapter extends ArrayAdapter<String> {

    Context context;
    String ayet[];

    public KuranMenuAdapter(Context context, String ayet[]) {
        // The text_ayet id only serves ArrayAdapter's default rows. getView below builds its own
        // rows and fills tv_title instead.
        super(context, R.layout.row_kuran_menu_item, R.id.text_ayet, ayet);
        this.context = context;
        this.ayet = ayet;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; convertView is not used.
        View row = layoutInflater.inflate(R.layout.row_kuran_menu_item, parent, false);
        TextView myTitle = (TextView) row.findViewById(R.id.tv_title);
        myTitle.setText(ayet[position]);
        return row;
    }
}
