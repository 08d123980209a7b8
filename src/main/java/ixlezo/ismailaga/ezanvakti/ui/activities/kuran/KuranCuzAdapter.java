/*
 * Displays the cüz labels as list rows, one label per row.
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

import ixlezo.ismailaga.ezanvakti.R;

class KuranCuzAdapter extends ArrayAdapter<String> {

    Context context;
    String[] items;

    public KuranCuzAdapter(Context context, String[] items) {
        // Passing the array to the superclass sets the item count to items.length; getView fills a
        // different text view than the id given here.
        super(context, R.layout.row_kuran_menu_item, R.id.text_ayet, items);

        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Every call inflates a new row without reusing convertView and puts the label at position
        // into tv_title.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.row_kuran_menu_item, parent, false);

        TextView title = row.findViewById(R.id.tv_title);
        title.setText(items[position]);


        return row;
    }
}
