/*
 * Looks up the five views named by CommonHatimsFragment's fields in the inflated layout, after the
 * base class has bound its own views. unbind clears them again before clearing the base bindings.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class CommonHatimsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonHatimsFragment target;

  public CommonHatimsFragment_ViewBinding(CommonHatimsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field. A layout change therefore fails at bind time instead of later
    // with a null.
    target.btnStandart = Utils.findRequiredViewAsType(source, R.id.btn_standart, "field 'btnStandart'", Button.class);
    target.btnExtended = Utils.findRequiredViewAsType(source, R.id.btn_extended, "field 'btnExtended'", Button.class);
    target.rvHattimList = Utils.findRequiredViewAsType(source, R.id.rv_hattim_list, "field 'rvHattimList'", RecyclerView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonHatimsFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStandart = null;
    target.btnExtended = null;
    target.rvHattimList = null;
    target.imgNew = null;
    target.pbLoading = null;

    super.unbind();
  }
}
