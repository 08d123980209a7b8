/*
 * A custom layout that inflates the row_esma_ul_husna row, binds a share button and two text
 * views, and wires the button to send the row as plain text. On click, the current contents of
 * tvTitle and tvDesc are read and joined with CRLF breaks and fixed trailing lines for Android and
 * iOS. The result goes to an ACTION_SEND intent started through the context given at construction.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class EsmaUlHusnaLayout extends ConstraintLayout {
    private final static String TAG = "EsmaUlHusnaLayout";
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.textView33)
    TextView tvTitle;
    @BindView(R.id.textView32)
    TextView tvDesc;

    public EsmaUlHusnaLayout(Context context) {
        super(context);
        init(context);
    }

    public EsmaUlHusnaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EsmaUlHusnaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * context is final because the click listener keeps it to start the share activity.
     */
    private void init(final Context context) {
        LogUtil.info(TAG, "init");
        @SuppressLint("ServiceCast")
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_esma_ul_husna, this, true);
        ButterKnife.bind(this, view);

        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The texts are read at click time, so whatever was set into the two views after
                // inflation is what gets shared.
                String title = tvTitle.getText().toString();
                String desc = "\r\n" + tvDesc.getText().toString() + " \r\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, title + desc + "\r\nAndroid: https://android.example/app \r\niOS: https://ios.example/app");
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });
    }
}
