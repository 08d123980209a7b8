/*
 * Binds the fragment's toolbar, list, button and text view fields to the views with matching ids
 * in its layout, and clears them on unbind. A missing or wrongly typed view makes the constructor
 * fail, and unbind can run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class ComponentReplaceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComponentReplaceFragment target;

  public ComponentReplaceFragment_ViewBinding(ComponentReplaceFragment target, View source) {
    // The superclass first binds the base fragment's own fields from the same source view.
    super(target, source);

    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvToolbarInfo'", TextView.class);
    target.rvActiveComponents = Utils.findRequiredViewAsType(source, R.id.rv_active_components, "field 'rvActiveComponents'", RecyclerView.class);
    target.rvNotActiveComponents = Utils.findRequiredViewAsType(source, R.id.rv_not_active_components, "field 'rvNotActiveComponents'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvMoreWidget = Utils.findRequiredViewAsType(source, R.id.tv_more_widget, "field 'tvMoreWidget'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentReplaceFragment target = this.target;
    // A second call finds target already set to null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvToolbarTitle = null;
    target.tvToolbarInfo = null;
    target.rvActiveComponents = null;
    target.rvNotActiveComponents = null;
    target.btnSave = null;
    target.tvMoreWidget = null;

    // This class clears its own fields first and then lets the base class clear its fields.
    super.unbind();
  }
}
