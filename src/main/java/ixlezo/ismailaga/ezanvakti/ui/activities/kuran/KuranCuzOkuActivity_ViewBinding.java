/*
 * Fills the five view fields of KuranCuzOkuActivity: the toolbar title, the ayet list, the two
 * step buttons and the font icon. unbind clears them again.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranCuzOkuActivity_ViewBinding implements Unbinder {
    private KuranCuzOkuActivity target;

    @UiThread
    public KuranCuzOkuActivity_ViewBinding(KuranCuzOkuActivity target) {
        // The decor view serves as the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KuranCuzOkuActivity_ViewBinding(KuranCuzOkuActivity target, View source) {
        this.target = target;

        // Each required lookup casts to the field's type and fails with the quoted field name if
        // the id is absent or the view is of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rvAyet = Utils.findRequiredViewAsType(source, R.id.rv_ayet, "field 'rvAyet'", RecyclerView.class);
        target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
        target.ibPrev = Utils.findRequiredViewAsType(source, R.id.ib_prev, "field 'ibPrev'", ImageButton.class);
        target.ivChangeFont = Utils.findRequiredViewAsType(source, R.id.iv_change_font, "field 'ivChangeFont'", ImageView.class);
    }

    @Override
    public void unbind() {
        KuranCuzOkuActivity target = this.target;
        // Unbinding twice throws; the target is dropped first, then each of the five fields it
        // filled is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvAyet = null;
        target.ibNext = null;
        target.ibPrev = null;
        target.ivChangeFont = null;
    }
}
