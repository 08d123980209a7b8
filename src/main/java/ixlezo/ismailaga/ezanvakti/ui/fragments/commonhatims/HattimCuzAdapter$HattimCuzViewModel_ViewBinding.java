/*
 * Connects the four view fields of a cuz row holder to the child views with matching ids inside
 * the row, and later clears them again. The constructor looks up each view with
 * findRequiredViewAsType, which throws with the given field description if the id is missing or
 * the view has another type. unbind may run only once per binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class HattimCuzAdapter$HattimCuzViewModel_ViewBinding implements Unbinder {
  private HattimCuzAdapter.HattimCuzViewModel target;

  public HattimCuzAdapter$HattimCuzViewModel_ViewBinding(
      HattimCuzAdapter.HattimCuzViewModel target, View source) {
    this.target = target;

    target.tvCuzTitle = Utils.findRequiredViewAsType(source, R.id.tv_cuz_number, "field 'tvCuzTitle'", TextView.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.ib_add_basket, "field 'btnAddBasket'", ImageButton.class);
    target.ib_remove_basket = Utils.findRequiredViewAsType(source, R.id.ib_remove_basket, "field 'ib_remove_basket'", ImageButton.class);
    target.cv_hattim_cuz = Utils.findRequiredViewAsType(source, R.id.cv_hattim_cuz, "field 'cv_hattim_cuz'", CardView.class);
  }

  @Override
  public void unbind() {
    HattimCuzAdapter.HattimCuzViewModel target = this.target;
    // Clearing target first makes a second unbind throw, instead of quietly nulling fields on a
    // holder that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuzTitle = null;
    target.btnAddBasket = null;
    target.ib_remove_basket = null;
    target.cv_hattim_cuz = null;
  }
}
