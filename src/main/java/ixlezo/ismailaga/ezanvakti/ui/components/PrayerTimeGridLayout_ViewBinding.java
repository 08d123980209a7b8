/*
 * Connects a PrayerTimeGridLayout to its container and its six PrayerTimeItem views as Butter
 * Knife's Unbinder. The constructor fills the seven fields, and unbind() nulls them. One binding
 * object handles one bind and one unbind; a second unbind() throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerTimeGridLayout_ViewBinding implements Unbinder {
  private PrayerTimeGridLayout target;

  /**
   * Searches the grid's own view tree, which holds the children inflated in its init.
   */
  public PrayerTimeGridLayout_ViewBinding(PrayerTimeGridLayout target) {
    this(target, target);
  }

  public PrayerTimeGridLayout_ViewBinding(PrayerTimeGridLayout target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is not of the stated class.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ConstraintLayout.class);
    target.prayerTimeImsak = Utils.findRequiredViewAsType(source, R.id.imsakItem, "field 'prayerTimeImsak'", PrayerTimeItem.class);
    target.prayerTimeGunes = Utils.findRequiredViewAsType(source, R.id.gunesItem, "field 'prayerTimeGunes'", PrayerTimeItem.class);
    target.prayerTimeOgle = Utils.findRequiredViewAsType(source, R.id.ogleItem, "field 'prayerTimeOgle'", PrayerTimeItem.class);
    target.prayerTimeIkindi = Utils.findRequiredViewAsType(source, R.id.ikindiItem, "field 'prayerTimeIkindi'", PrayerTimeItem.class);
    target.prayerTimeAksam = Utils.findRequiredViewAsType(source, R.id.aksamItem, "field 'prayerTimeAksam'", PrayerTimeItem.class);
    target.prayerTimeYatsi = Utils.findRequiredViewAsType(source, R.id.yatsiItem, "field 'prayerTimeYatsi'", PrayerTimeItem.class);
  }

  @Override
  public void unbind() {
    PrayerTimeGridLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, later setter or updatePrayerUi calls on the grid hit a
    // NullPointerException instead of changing detached views.
    target.itemContainer = null;
    target.prayerTimeImsak = null;
    target.prayerTimeGunes = null;
    target.prayerTimeOgle = null;
    target.prayerTimeIkindi = null;
    target.prayerTimeAksam = null;
    target.prayerTimeYatsi = null;
  }
}
