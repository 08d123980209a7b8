/*
 * Binds and clears the sura-name TextView of SurasAdapter.SurasViewHolder as a ButterKnife view
 * binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class SurasAdapter$SurasViewHolder_ViewBinding implements Unbinder {
  private SurasAdapter.SurasViewHolder target;

  public SurasAdapter$SurasViewHolder_ViewBinding(SurasAdapter.SurasViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks R.id.tv_sura_name or it is not a TextView.
    target.tvSuraName = Utils.findRequiredViewAsType(source, R.id.tv_sura_name, "field 'tvSuraName'", TextView.class);
  }

  @Override
  public void unbind() {
    SurasAdapter.SurasViewHolder target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuraName = null;
  }
}
