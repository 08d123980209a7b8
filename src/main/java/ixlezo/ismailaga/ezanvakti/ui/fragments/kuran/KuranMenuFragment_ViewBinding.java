/*
 * Binds and clears KuranMenuFragment's list view as a ButterKnife view binding, layered on the
 * base fragment's binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class KuranMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private KuranMenuFragment target;

  public KuranMenuFragment_ViewBinding(KuranMenuFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.lv_menu is missing from the layout or is not a ListView.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
  }

  @Override
  public void unbind() {
    KuranMenuFragment target = this.target;
    // unbind may run only once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;

    super.unbind();
  }
}
