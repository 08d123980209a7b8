/*
 * Binds the fragment's five views (two tab buttons, the list, the new button and the progress bar)
 * by id after the base class binds its own. On unbind it clears them before letting the base class
 * clear its part. Each lookup fails if the layout lacks the id or has a different widget type, and
 * unbind may run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class CommonPrayersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonPrayersFragment target;

  @UiThread
  public CommonPrayersFragment_ViewBinding(CommonPrayersFragment target, View source) {
    // The base binding runs first, so fields of the base fragment are already set before these
    // lookups.
    super(target, source);

    this.target = target;

    target.btnStandart = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btnStandart'", Button.class);
    target.btnExtended = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btnExtended'", Button.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonPrayersFragment target = this.target;
    // A second unbind throws here, before reaching super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStandart = null;
    target.btnExtended = null;
    target.rvList = null;
    target.imgNew = null;
    target.pbLoading = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
