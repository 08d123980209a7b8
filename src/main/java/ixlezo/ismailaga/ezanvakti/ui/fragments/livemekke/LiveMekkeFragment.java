package ixlezo.ismailaga.ezanvakti.ui.fragments.livemekke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Shows the live broadcast page, whose address is the live_stream_url setting, in a WebView.
 */
public class LiveMekkeFragment extends BaseFragment {

    private static final String TAG = "LiveMekkeFragment";

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_live_mekke, container, false);
        ButterKnife.bind(this, result);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Keeps the page and its redirects inside this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.live_stream_url));
        return result;
    }
}
