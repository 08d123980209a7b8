/*
 * Looks up the six row views of a zikir list item by id and stores them in the holder's fields,
 * then clears them again on unbind. The constructor must run before the holder's bind method
 * touches any of those fields, and unbind may run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CommonZikirAdapter$CommonZikirViewModel_ViewBinding implements Unbinder {
  private CommonZikirAdapter.CommonZikirViewModel target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the row layout or
   * the view has another type, so a layout change shows up here rather than as a later null.
   */
  public CommonZikirAdapter$CommonZikirViewModel_ViewBinding(
      CommonZikirAdapter.CommonZikirViewModel target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.btnTotal = Utils.findRequiredViewAsType(source, R.id.btn_total, "field 'btnTotal'", Button.class);
    target.btnParticipation = Utils.findRequiredViewAsType(source, R.id.btn_participation, "field 'btnParticipation'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonZikirAdapter.CommonZikirViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.btnJoin = null;
    target.btnTotal = null;
    target.btnParticipation = null;
    target.progressBar = null;
  }
}
