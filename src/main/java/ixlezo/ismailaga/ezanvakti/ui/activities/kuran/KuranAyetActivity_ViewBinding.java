/*
 * Fills the three view fields of KuranAyetActivity from a view tree and clears them again on
 * unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranAyetActivity_ViewBinding implements Unbinder {
    private KuranAyetActivity target;

    @UiThread
    public KuranAyetActivity_ViewBinding(KuranAyetActivity target) {
        // Without an explicit root, lookups start at the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KuranAyetActivity_ViewBinding(KuranAyetActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the field's type; the quoted text
        // names the field in the error raised when the view is missing or of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rvAyet = Utils.findRequiredViewAsType(source, R.id.rv_ayet, "field 'rvAyet'", RecyclerView.class);
        target.ivChangeFont = Utils.findRequiredViewAsType(source, R.id.iv_change_font, "field 'ivChangeFont'", ImageView.class);
    }

    @Override
    public void unbind() {
        KuranAyetActivity target = this.target;
        // A second unbind fails instead of doing nothing; the target reference is dropped before
        // its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvAyet = null;
        target.ivChangeFont = null;
    }
}
