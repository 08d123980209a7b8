/*
 * Lists the 30 cüzler by label and opens the cüz reader at the tapped one. init fills the toolbar,
 * builds the labels from a format string and hands them to KuranCuzAdapter. A tap turns the
 * zero-based list index into the one-based cüz number the reader expects.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KuranCuzActivity extends BaseAppCompatActivity {

    private static final String TAG = "KuranCuzActivity";
    String[] text;

    @BindView(R.id.lv_menu)
    ListView customList;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_title_info)
    TextView tvInfo;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // bind must follow setContentView because lookups start at the decor view; init then
        // writes to the bound toolbar views.
        setContentView(R.layout.fragment_kuran_menu);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        tvTitle.setText("Cüzler");
        tvInfo.setText("");
        prefs = BaseApplication.getAppContext()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // Label i holds cüz i+1, so index 0 is formatted with 1 and index 29 with 30.
        text = new String[30];
        for (int i = 0 ; i < 30 ; i ++) {
            text[i] = String.format(getString(R.string._cuz), i+1);
        }
        KuranCuzAdapter adapter = new KuranCuzAdapter(this, text);
        customList.setAdapter(adapter);
        customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(KuranCuzActivity.this, KuranCuzOkuActivity.class);
                // The reader treats this extra as the cüz number; list position 0 becomes cüz 1,
                // which matches the reader's own default of 1.
                intent.putExtra(KuranCuzOkuActivity.EXTRA_PAGE, position+1); // 1. sayfadan başlasın diye.
                startActivity(intent);
            }
        });
    }

}
