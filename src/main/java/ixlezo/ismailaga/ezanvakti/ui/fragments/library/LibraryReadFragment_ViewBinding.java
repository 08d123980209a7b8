/*
 * Connects LibraryReadFragment's eight view fields to their views in the inflated layout and
 * clears them on unbind. The constructor runs the superclass binding first and then looks up each
 * id. unbind nulls the stored target before the fields, so a repeat call fails fast, and then lets
 * the superclass unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class LibraryReadFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LibraryReadFragment target;

    public LibraryReadFragment_ViewBinding(LibraryReadFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view there has another type, so a layout
        // mismatch fails when the view is bound and not later.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvToolbarInfo'", TextView.class);
        // Must be a ViewPager in the layout, since LibraryReadFragment sets a
        // FragmentStatePagerAdapter on it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'viewPager'", ViewPager.class);
        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        // Both ids must resolve to ConstraintLayout views, or binding throws.
        target.clGoBookmark = Utils.findRequiredViewAsType(source, R.id.ll_go_bookmark, "field 'clGoBookmark'", ConstraintLayout.class);
        target.clBookmark = Utils.findRequiredViewAsType(source, R.id.ll_bookmark, "field 'clBookmark'", ConstraintLayout.class);
        target.tvBookmark = Utils.findRequiredViewAsType(source, R.id.tv_bookmark, "field 'tvBookmark'", TextView.class);
        target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'ivBookmark'", ImageView.class);
    }

    @Override
    public void unbind() {
        LibraryReadFragment target = this.target;
        // target is nulled below before the fields are cleared, so a second unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvToolbarTitle = null;
        target.tvToolbarInfo = null;
        // After this, click listeners and adapter calls that use these fields must not run,
        // because the fields are null.
        target.viewPager = null;
        target.tvCurrentPage = null;
        target.clGoBookmark = null;
        target.clBookmark = null;
        target.tvBookmark = null;
        target.ivBookmark = null;

        // The superclass unbind runs only after all eight fields of this class are cleared.
        super.unbind();
    }
}
