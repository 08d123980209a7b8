/*
 * Connects ContactUsFragment's web view and progress bar fields to views in the inflated layout,
 * after the base binding handles the inherited fields, and clears them again on unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.contactus;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class ContactUsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ContactUsFragment target;

    public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type, so a layout change breaks binding at once.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
                ProgressBar.class);
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind reach the exception above.
        this.target = null;

        target.webView = null;
        target.progressBar = null;

        super.unbind();
    }
}
