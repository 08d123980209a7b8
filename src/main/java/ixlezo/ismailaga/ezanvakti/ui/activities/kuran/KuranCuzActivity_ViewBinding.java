/*
 * Binds the toolbar title, its info line and the menu list of KuranCuzActivity, and nulls them on
 * unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranCuzActivity_ViewBinding implements Unbinder {
    private KuranCuzActivity target;

    @UiThread
    public KuranCuzActivity_ViewBinding(KuranCuzActivity target) {
        // Uses the window's decor view as the lookup root, which holds the views only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KuranCuzActivity_ViewBinding(KuranCuzActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type raises an error naming the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_info, "field 'tvInfo'", TextView.class);
        target.customList = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'customList'", ListView.class);
    }

    @Override
    public void unbind() {
        KuranCuzActivity target = this.target;
        // Calling unbind twice throws, since the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfo = null;
        target.customList = null;
    }
}
