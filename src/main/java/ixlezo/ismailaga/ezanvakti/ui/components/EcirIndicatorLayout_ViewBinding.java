/*
 * Binds EcirIndicatorLayout's five view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor searches the layout itself. Because inflating with
 * attachToRoot returns the layout, source and target are the same view in init's bind call.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class EcirIndicatorLayout_ViewBinding implements Unbinder {
  private EcirIndicatorLayout target;

  public EcirIndicatorLayout_ViewBinding(EcirIndicatorLayout target) {
    this(target, target);
  }

  public EcirIndicatorLayout_ViewBinding(EcirIndicatorLayout target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type. The quoted field
    // name is used in the error raised when the view is missing or has another type.
    target.tv_timePassed = Utils.findRequiredViewAsType(source, R.id.tv_time_passed, "field 'tv_timePassed'", TextView.class);
    target.tv_timeRemain = Utils.findRequiredViewAsType(source, R.id.tv_time_remain, "field 'tv_timeRemain'", TextView.class);
    target.tv_timeRemainKerahat = Utils.findRequiredViewAsType(source, R.id.tv_time_remain_kerahat, "field 'tv_timeRemainKerahat'", TextView.class);
    target.tv_nextTimeName = Utils.findRequiredViewAsType(source, R.id.tv_next_time_name, "field 'tv_nextTimeName'", TextView.class);
    target.ecirSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'ecirSeekBar'", EcirSeekBar.class);
  }

  @Override
  public void unbind() {
    EcirIndicatorLayout target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timePassed = null;
    target.tv_timeRemain = null;
    target.tv_timeRemainKerahat = null;
    target.tv_nextTimeName = null;
    target.ecirSeekBar = null;
  }
}
