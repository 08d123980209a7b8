/*
 * Binds and releases BookPageFragment's PDF view: the constructor finds R.id.pdfView in the
 * inflated view and assigns it, and unbind clears it.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.view.View;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class BookPageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BookPageFragment target;

    public BookPageFragment_ViewBinding(BookPageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks this id or the view there is not a PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        BookPageFragment target = this.target;
        // target is cleared below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.pdfView = null;

        super.unbind();
    }
}
