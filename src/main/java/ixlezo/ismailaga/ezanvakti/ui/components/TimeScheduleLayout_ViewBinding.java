/*
 * Fills the fifteen view fields of a TimeScheduleLayout by looking up each id in a source view and
 * checking its type, and unbind nulls the same fields. setPrayTimes in TimeScheduleLayout reads
 * these fields, so it works only between binding and unbind. A missing or mistyped view makes the
 * lookup throw, and the message quotes the field name.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class TimeScheduleLayout_ViewBinding implements Unbinder {
  private TimeScheduleLayout target;

  @UiThread
  public TimeScheduleLayout_ViewBinding(TimeScheduleLayout target) {
    // This form binds the view against itself. ButterKnife.bind(this, view) in init reaches the
    // two-argument form with the inflated root, which is that same view.
    this(target, target);
  }

  @UiThread
  public TimeScheduleLayout_ViewBinding(TimeScheduleLayout target, View source) {
    this.target = target;

    // The lookups run in order and the first missing id throws, so the fields after it are left
    // unset.
    target.tv_imsakTime = Utils.findRequiredViewAsType(source, R.id.tv_imsak_time, "field 'tv_imsakTime'", TextView.class);
    target.tv_gunesTime = Utils.findRequiredViewAsType(source, R.id.tv_gunes_time, "field 'tv_gunesTime'", TextView.class);
    target.tv_ogleTime = Utils.findRequiredViewAsType(source, R.id.tv_ogle_time, "field 'tv_ogleTime'", TextView.class);
    target.tv_ikindiTime = Utils.findRequiredViewAsType(source, R.id.tv_ikindi_time, "field 'tv_ikindiTime'", TextView.class);
    target.tv_aksamTime = Utils.findRequiredViewAsType(source, R.id.tv_aksam_time, "field 'tv_aksamTime'", TextView.class);
    target.tv_yatsiTime = Utils.findRequiredViewAsType(source, R.id.tv_yatsi_time, "field 'tv_yatsiTime'", TextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cardView'", CardView.class);
    target.pray_time_pointer = Utils.findRequiredViewAsType(source, R.id.pray_time_pointer, "field 'pray_time_pointer'", LinearLayout.class);
    target.imsak_time_line = Utils.findRequiredViewAsType(source, R.id.imsak_time_line, "field 'imsak_time_line'", ConstraintLayout.class);
    target.gunes_time_line = Utils.findRequiredViewAsType(source, R.id.gunes_time_line, "field 'gunes_time_line'", ConstraintLayout.class);
    target.ogle_time_line = Utils.findRequiredViewAsType(source, R.id.ogle_time_line, "field 'ogle_time_line'", ConstraintLayout.class);
    target.ikindi_time_line = Utils.findRequiredViewAsType(source, R.id.ikindi_time_line, "field 'ikindi_time_line'", ConstraintLayout.class);
    target.aksam_time_line = Utils.findRequiredViewAsType(source, R.id.aksam_time_line, "field 'aksam_time_line'", ConstraintLayout.class);
    target.yatsi_time_line = Utils.findRequiredViewAsType(source, R.id.yatsi_time_line, "field 'yatsi_time_line'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeScheduleLayout target = this.target;
    // target is nulled below, so a repeat unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later setPrayTimes call on the same layout would dereference null
    // fields, so unbind must come after the last update.
    target.tv_imsakTime = null;
    target.tv_gunesTime = null;
    target.tv_ogleTime = null;
    target.tv_ikindiTime = null;
    target.tv_aksamTime = null;
    target.tv_yatsiTime = null;
    target.tv_current_time = null;
    target.cardView = null;
    target.pray_time_pointer = null;
    target.imsak_time_line = null;
    target.gunes_time_line = null;
    target.ogle_time_line = null;
    target.ikindi_time_line = null;
    target.aksam_time_line = null;
    target.yatsi_time_line = null;
  }
}
