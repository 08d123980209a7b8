/*
 * Shows a contact page inside a WebView. onCreate obtains a WebContentViewModel. When the view is
 * built, init configures the WebView and asks the view model for the page keyed "iletisim". It
 * then observes two LiveData fields: one switches the progress bar on and off, and the other
 * supplies the HTML to render.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.WebContentViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class ContactUsFragment extends BaseFragment {

    private static final String TAG = "ContactUsFragment";

    @BindView(R.id.web_view)
    WebView  webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    WebContentViewModel    webContentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives view recreation.
        webContentViewModel = new ViewModelProvider(this).get(WebContentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Binding has to happen before init, because init uses webView and progressBar.
        ButterKnife.bind(this, result);
        init();
        return result;
    }

    private void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        // The request is made before the observers are attached. LiveData hands its latest value
        // to an observer when it starts, so a result set here is not lost.
        webContentViewModel.getPageContent("iletisim");

        webContentViewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Each new content value replaces the whole page, loaded as UTF-8 HTML with no base URL.
        webContentViewModel.content.observe(getViewLifecycleOwner(), content -> webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null));
    }
}
