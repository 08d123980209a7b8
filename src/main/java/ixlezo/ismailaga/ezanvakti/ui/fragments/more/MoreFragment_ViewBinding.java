/*
 * Binds MoreFragment's location, date, Hijri date, layout-toggle image and grid fields to their
 * views through Butter Knife, and sets them to null on unbind so the fragment keeps no references
 * to them.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MoreFragment target;

    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        // Base-class fields are bound first, and unbind mirrors this by calling super last.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and names the field in the message.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDateHijri = Utils.findRequiredViewAsType(source, R.id.tv_date_hijri, "field 'tvDateHijri'", TextView.class);
        target.imgChangeLayout = Utils.findRequiredViewAsType(source, R.id.img_change_layout, "field 'imgChangeLayout'", ImageView.class);
        target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.tvDate = null;
        target.tvDateHijri = null;
        target.imgChangeLayout = null;
        target.rvMore = null;

        super.unbind();
    }
}
