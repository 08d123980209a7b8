/*
 * Binds the five view fields of KuranSayfaOkuActivity by looking each id up under a root view, and
 * clears them on unbind. The one-argument constructor takes the window's decor view as that root,
 * so the activity's layout must already be set when it runs. unbind works once; a second call
 * throws.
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

/**
 * Fills the five annotated fields of KuranSayfaOkuActivity from activity_sayfa_ayet.
 */
public class KuranSayfaOkuActivity_ViewBinding implements Unbinder {
    private KuranSayfaOkuActivity target;

    @UiThread
    public KuranSayfaOkuActivity_ViewBinding(KuranSayfaOkuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KuranSayfaOkuActivity_ViewBinding(KuranSayfaOkuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // class. The quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rvAyet = Utils.findRequiredViewAsType(source, R.id.rv_ayet, "field 'rvAyet'", RecyclerView.class);
        target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
        target.ibPrev = Utils.findRequiredViewAsType(source, R.id.ib_prev, "field 'ibPrev'", ImageButton.class);
        target.ivChangeFont = Utils.findRequiredViewAsType(source, R.id.iv_change_font, "field 'ivChangeFont'", ImageView.class);
    }

    @Override
    public void unbind() {
        KuranSayfaOkuActivity target = this.target;
        // A null target marks an earlier unbind. Nulling it before clearing the fields makes any
        // later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvAyet = null;
        target.ibNext = null;
        target.ibPrev = null;
        target.ivChangeFont = null;
    }
}
