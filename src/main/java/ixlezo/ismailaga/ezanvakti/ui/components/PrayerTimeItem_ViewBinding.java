/*
 * Connects a PrayerTimeItem to its label, its value text and its icon as Butter Knife's Unbinder.
 * The constructor fills the three fields and unbind() nulls them once; a second unbind() throws
 * IllegalStateException.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerTimeItem_ViewBinding implements Unbinder {
  private PrayerTimeItem target;

  /**
   * Searches the item's own view tree, where init has just inflated the row layout.
   */
  public PrayerTimeItem_ViewBinding(PrayerTimeItem target) {
    this(target, target);
  }

  public PrayerTimeItem_ViewBinding(PrayerTimeItem target, View source) {
    this.target = target;

    target.tvPrayTime = Utils.findRequiredViewAsType(source, R.id.tv_pray_time, "field 'tvPrayTime'", TextView.class);
    target.tvPrayTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_value, "field 'tvPrayTimeValue'", TextView.class);
    target.ivPrayIcon = Utils.findRequiredViewAsType(source, R.id.ivPrayIcon, "field 'ivPrayIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrayerTimeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrayTime = null;
    target.tvPrayTimeValue = null;
    target.ivPrayIcon = null;
  }
}
