/*
 * Shows a verse with its source name and shares both as plain text. init inflates the row layout
 * into this view, binds the three fields and attaches the share handler. The handler reads the two
 * TextViews at click time, so it sends whatever text they hold at that moment.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class VerseOfTimeLayout extends ConstraintLayout {

    private static final String TAG = "VerseOfTimeLayout";


    @BindView(R.id.tv_verse_content)
    TextView tvVerseContent;

    @BindView(R.id.btn_share)
    Button btnShare;

    @BindView(R.id.ayet_grey_name)
    TextView tvSourceName;


    public VerseOfTimeLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VerseOfTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerseOfTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_time_ayet, this, true);
        // Binding has to come before setOnClickListener below, because btnShare is null until the
        // fields are bound.
        ButterKnife.bind(this, view);

        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sharing implementation here
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String verseContent = tvVerseContent.getText().toString();
                // Two CRLF pairs leave a blank line between the verse and its source; the fixed
                // footer that follows adds another blank line and the two store lines.
                String verseSource = "\r\n\r\n" + tvSourceName.getText().toString();
                String shareTextBody = "\r\n" + "\r\nAndroid: https://android-app.example" + " " + "\r\n" + "\r\niOS: https://ios-app.example";
                sendIntent.putExtra(Intent.EXTRA_TEXT, verseContent + verseSource + shareTextBody);
                sendIntent.setType("text/plain");
                // The send Intent is started directly, not through a chooser, using the context
                // given to the constructor.
                context.startActivity(sendIntent);
            }
        });
    }
}
