/*
 * Assigns the page list screen's title, info and list views by ID and clears them on unbind. The
 * one-argument form searches the window's decor view. A lookup fails if its view is missing or of
 * another type, and a second unbind throws because the target is nulled first.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranSayfaActivity_ViewBinding implements Unbinder {
  private KuranSayfaActivity target;

  public KuranSayfaActivity_ViewBinding(KuranSayfaActivity target) {
    // This searches the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public KuranSayfaActivity_ViewBinding(KuranSayfaActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_info, "field 'tvInfo'", TextView.class);
    target.customList = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'customList'", ListView.class);
  }

  @Override
  public void unbind() {
    KuranSayfaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.customList = null;
  }
}
