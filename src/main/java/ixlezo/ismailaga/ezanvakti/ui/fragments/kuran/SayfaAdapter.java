/*
 * Lists strings with an ArrayAdapter, one row per array entry. getView inflates a fresh
 * R.layout.quran_text_view on each call and sets its R.id.text view to ayet[position]. The layout
 * ids passed to super are used by ArrayAdapter's default views, not by this getView.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ixlezo.ismailaga.ezanvakti.R;

public class SayfaAdapter extends ArrayAdapter<String> {

    Context context;
    String ayet[];

    public SayfaAdapter(Context context, String[] ayet) {
        super(context, R.layout.quran_text_view2, R.id.text_ayet, ayet);
        this.context = context;
        this.ayet = ayet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.quran_text_view, parent, false);
        TextView txt_ayet = view.findViewById(R.id.text);
        txt_ayet.setText(ayet[position]);

        return view;
    }
}
