/*
 * Binds the five views of the zikir list fragment to its fields by id and clears them on unbind,
 * on top of the base fragment's own bindings. The constructor must run before the fragment's init
 * uses these views, and unbind may run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class CommonZikirsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonZikirsFragment target;

  public CommonZikirsFragment_ViewBinding(CommonZikirsFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws here, naming the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.btnStandart = Utils.findRequiredViewAsType(source, R.id.btn_standart, "field 'btnStandart'", Button.class);
    target.btnExtended = Utils.findRequiredViewAsType(source, R.id.btn_extended, "field 'btnExtended'", Button.class);
  }

  @Override
  public void unbind() {
    CommonZikirsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.imgNew = null;
    target.pbLoading = null;
    target.btnStandart = null;
    target.btnExtended = null;

    // The base bindings are released last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
