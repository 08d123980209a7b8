package ixlezo.ismailaga.ezanvakti.ui.fragments.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Shows the server's "about" page in a WebView. SettingsFragment starts it with an Intent, so it
 * is an activity despite its name; PrivacyFragment shows another page the same way.
 */
public class AboutFragment extends BaseAppCompatActivity {
    private static final String TAG = "AboutFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);

        WebView webView = findViewById(R.id.web_view);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        WebContentViewModel webContentViewModel = new ViewModelProvider(this).get(WebContentViewModel.class);
        webContentViewModel.isLoading.observe(this, isLoading -> progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE));
        webContentViewModel.content.observe(this, content -> webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null));
        // A recreated activity keeps its view model and its content, so only a view model without
        // content that is not already loading fetches.
        if (webContentViewModel.content.getValue() == null
                && !Boolean.TRUE.equals(webContentViewModel.isLoading.getValue())) {
            webContentViewModel.getPageContent(getPage());
        }
    }

    /**
     * The slug of the server's content page that this screen shows.
     */
    protected String getPage() {
        return "hakkimizda";
    }
}
