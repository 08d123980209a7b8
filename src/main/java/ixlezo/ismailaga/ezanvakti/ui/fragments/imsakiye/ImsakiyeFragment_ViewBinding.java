/*
 * Binds ImsakiyeFragment's header text, list and two month buttons to views in its layout, after
 * the base binding handles the inherited fields. unbind releases the fragment's own fields first
 * and then calls the base class.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class ImsakiyeFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ImsakiyeFragment target;

    public ImsakiyeFragment_ViewBinding(ImsakiyeFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type throws here, during onCreateView, before init sets
        // listeners on these views.
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.imsakiye_current_date, "field 'tvCurrentDate'",
                TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ibPrev = Utils.findRequiredViewAsType(source, R.id.ib_prev, "field 'ibPrev'", ImageButton.class);
        target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ImsakiyeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a repeated unbind into the exception above.
        this.target = null;

        target.tvCurrentDate = null;
        target.rvList = null;
        target.ibPrev = null;
        target.ibNext = null;

        // The base binding is released only after this class's own fields are cleared.
        super.unbind();
    }
}
