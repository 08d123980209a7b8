/*
 * Connects LiveMekkeFragment's webView field to the web_view view through Butter Knife, on top of
 * the base fragment bindings, and clears that field again on unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.livemekke;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class LiveMekkeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LiveMekkeFragment target;

    public LiveMekkeFragment_ViewBinding(LiveMekkeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        LiveMekkeFragment target = this.target;
        // A second unbind on the same binding throws here, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
