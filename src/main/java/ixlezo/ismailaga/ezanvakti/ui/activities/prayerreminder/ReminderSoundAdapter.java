/*
 * Shows a list of reminder sound titles as rows and reports taps back to the code that created the
 * adapter. Each row has a title text and a small image button. Each one sends its own callback
 * with the row's position, so the caller can tell a row tap from a button tap.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import ixlezo.ismailaga.ezanvakti.R;

/**
 * Rows come from the string array handed to the constructor, and list[position] supplies each
 * row's title.
 */
public class ReminderSoundAdapter extends ArrayAdapter<String> {
    Context context;
    String[] list;
    boolean isDeviceSound;
    private ReminderSoundAdapter.OnReminderSouncClickListener onReminderSouncClickListener;

    public ReminderSoundAdapter(Context context, String[] list, ReminderSoundAdapter.OnReminderSouncClickListener onReminderSouncClickListener, boolean isDeviceSound) {
        // Passing the layout and tv_title to the superclass lets ArrayAdapter count items from the
        // same array that getView indexes.
        super(context, R.layout.row_soun_item, R.id.tv_title, list);
        this.context = context;
        this.list = list;
        this.onReminderSouncClickListener = onReminderSouncClickListener;
        this.isDeviceSound = isDeviceSound;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the listeners below always capture the position
        // of this call.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.row_soun_item, parent, false);
        TextView myTitle = row.findViewById(R.id.tv_title);
        ImageButton imSound = row.findViewById(R.id.ib_sound);
        myTitle.setText(list[position]);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReminderSouncClickListener != null) {
                    // The row's own position is reported, so duplicate titles stay distinct.
                    // With a null listener the tap does nothing.
                    onReminderSouncClickListener.onItemClicked(position);
                }
            }
        });
        // The image button has its own listener, so tapping it calls onButtonClicked and not
        // onItemClicked.
        imSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReminderSouncClickListener != null) {
                    onReminderSouncClickListener.onButtonClicked(position);
                }
            }
        });
        return row;
    }

    /**
     * onClosed is never called from this adapter; SoundBottomSheetFragment calls it from its
     * onDismiss.
     */
    public interface OnReminderSouncClickListener {
        void onItemClicked(int position);

        void onButtonClicked(int position);

        void onClosed();
    }


}
