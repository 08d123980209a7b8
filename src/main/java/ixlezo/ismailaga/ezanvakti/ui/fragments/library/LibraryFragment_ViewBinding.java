/*
 * Assigns LibraryFragment's list, progress bar and toolbar text views from the inflated layout and
 * nulls them on unbind, after which the fragment must not use them.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class LibraryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LibraryFragment target;

    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type, so
        // a layout change shows up when the view is bound.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
        target.tvToolbarInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_info, "field 'tvToolbarInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LibraryFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeat unbind stops here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvList = null;
        target.progressBar = null;
        target.tvToolbarInfo = null;

        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
