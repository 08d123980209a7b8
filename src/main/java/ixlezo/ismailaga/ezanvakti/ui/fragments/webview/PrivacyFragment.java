package ixlezo.ismailaga.ezanvakti.ui.fragments.webview;

/**
 * Shows the server's privacy page, the way AboutFragment shows the about page.
 */
public class PrivacyFragment extends AboutFragment {

    @Override
    protected String getPage() {
        return "gizlilik";
    }
}
