/*
 * Binds the fragment's recyclerView from the root view after the base class has bound its own
 * fields. unbind clears that field before handing off to the base unbind, and a second unbind
 * throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class ReligiousDaysFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReligiousDaysFragment target;

  public ReligiousDaysFragment_ViewBinding(ReligiousDaysFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReligiousDaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
