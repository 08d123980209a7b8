/*
 * Binds and releases the four views of AddHattimBottomSheetFragment. The constructor finds the
 * list, the button, the title and the subtitle by id in the inflated layout and writes them into
 * the fragment's fields. A missing view or a view of the wrong type makes the required-view lookup
 * fail.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.hattim;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AddHattimBottomSheetFragment_ViewBinding implements Unbinder {
    private AddHattimBottomSheetFragment target;

    @UiThread
    public AddHattimBottomSheetFragment_ViewBinding(AddHattimBottomSheetFragment target, View source) {
        this.target = target;

        target.rvCuzList = Utils.findRequiredViewAsType(source, R.id.rv_hattim_cuz_list, "field 'rvCuzList'", RecyclerView.class);
        target.btnAddCuz = Utils.findRequiredViewAsType(source, R.id.btn_add_cuz, "field 'btnAddCuz'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_join_hattim, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AddHattimBottomSheetFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target. The fragment's
        // view fields are then set to null, so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCuzList = null;
        target.btnAddCuz = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
    }
}
