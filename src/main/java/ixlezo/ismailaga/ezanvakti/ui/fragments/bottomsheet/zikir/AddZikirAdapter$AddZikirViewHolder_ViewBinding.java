/*
 * Fills the five view fields of an AddZikirAdapter row holder from its row view, and unbind nulls
 * the same fields again; the constructor must run first, and unbind may run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AddZikirAdapter$AddZikirViewHolder_ViewBinding implements Unbinder {
  private AddZikirAdapter.AddZikirViewHolder target;

  @UiThread
  public AddZikirAdapter$AddZikirViewHolder_ViewBinding(AddZikirAdapter.AddZikirViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent from source or its
    // view is of another type.
    target.tvZikirName = Utils.findRequiredViewAsType(source, R.id.tv_zikir_name, "field 'tvZikirName'", TextView.class);
    target.tvZikirGoal = Utils.findRequiredViewAsType(source, R.id.tv_zikir_goal, "field 'tvZikirGoal'", TextView.class);
    target.ibEdit = Utils.findRequiredViewAsType(source, R.id.ib_edit, "field 'ibEdit'", ImageButton.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    target.cvZikir = Utils.findRequiredViewAsType(source, R.id.cv_zikir, "field 'cvZikir'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZikirAdapter.AddZikirViewHolder target = this.target;
    // The first call nulls target, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZikirName = null;
    target.tvZikirGoal = null;
    target.ibEdit = null;
    target.ibDelete = null;
    target.cvZikir = null;
  }
}
