/*
 * Binds a view holder's four view fields to the views with matching ids in a row layout, and
 * clears them again on unbind. The constructor fills every field at once and fails when a required
 * view is missing or has the wrong type, and unbind can run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class ComponentReplaceAdapter$ComponentReplaceViewHolder_ViewBinding implements Unbinder {
  private ComponentReplaceAdapter.ComponentReplaceViewHolder target;

  public ComponentReplaceAdapter$ComponentReplaceViewHolder_ViewBinding(ComponentReplaceAdapter.ComponentReplaceViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'container'", ConstraintLayout.class);
    target.imgAddRemove = Utils.findRequiredViewAsType(source, R.id.img_add_remove, "field 'imgAddRemove'", ImageView.class);
    target.tvComponentName = Utils.findRequiredViewAsType(source, R.id.tv_component_name, "field 'tvComponentName'", TextView.class);
    target.imgMoveRow = Utils.findRequiredViewAsType(source, R.id.img_move_row, "field 'imgMoveRow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentReplaceAdapter.ComponentReplaceViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imgAddRemove = null;
    target.tvComponentName = null;
    target.imgMoveRow = null;
  }
}
