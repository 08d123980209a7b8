/*
 * Looks up the seven row views of HattimAdapter's view holder in one inflated row item, and nulls
 * them again on unbind. It implements Unbinder directly because it has no base binding to call.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class HattimAdapter$HattimsViewHolder_ViewBinding implements Unbinder {
  private HattimAdapter.HattimsViewHolder target;

  public HattimAdapter$HattimsViewHolder_ViewBinding(HattimAdapter.HattimsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if an id is missing or the view has the wrong
    // type. The row layout must therefore keep all seven ids, including both btn_take_hatim and
    // btn_taked, since bind toggles their visibility.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hattim_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_hattim_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_hattim_desc, "field 'tvDesc'", TextView.class);
    target.btnCount = Utils.findRequiredViewAsType(source, R.id.btn_user_count, "field 'btnCount'", Button.class);
    target.btnTake = Utils.findRequiredViewAsType(source, R.id.btn_take_hatim, "field 'btnTake'", Button.class);
    target.btnTaked = Utils.findRequiredViewAsType(source, R.id.btn_taked, "field 'btnTaked'", Button.class);
    target.btnTotal = Utils.findRequiredViewAsType(source, R.id.btn_taked_total, "field 'btnTotal'", Button.class);
  }

  @Override
  public void unbind() {
    HattimAdapter.HattimsViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.btnCount = null;
    target.btnTake = null;
    target.btnTaked = null;
    target.btnTotal = null;
  }
}
