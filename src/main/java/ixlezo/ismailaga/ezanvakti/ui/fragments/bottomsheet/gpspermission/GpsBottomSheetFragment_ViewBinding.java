/*
 * Binds and releases the two views of GpsBottomSheetFragment. The constructor looks each view up
 * by id in the inflated layout and writes it into the fragment's field, and unbind clears those
 * fields again.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.gpspermission;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class GpsBottomSheetFragment_ViewBinding implements Unbinder {
    private GpsBottomSheetFragment target;

    @UiThread
    public GpsBottomSheetFragment_ViewBinding(GpsBottomSheetFragment target, View source) {
        this.target = target;

        target.tvGivePermissionLater = Utils.findRequiredViewAsType(source, R.id.tv_permission_later, "field 'tvGivePermissionLater'", TextView.class);
        target.btnGivePermission = Utils.findRequiredViewAsType(source, R.id.btn_give_permission, "field 'btnGivePermission'", Button.class);
    }

    @Override
    public void unbind() {
        GpsBottomSheetFragment target = this.target;
        // A second unbind call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGivePermissionLater = null;
        target.btnGivePermission = null;
    }
}
