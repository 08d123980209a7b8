/*
 * Fills the eight view fields of a PrayerTimeLayout by finding each one by id in a source view,
 * and clears them again in unbind. Each lookup requires the view to exist with the expected type;
 * otherwise ButterKnife throws an IllegalStateException that names the field.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerTimeLayout_ViewBinding implements Unbinder {
  private PrayerTimeLayout target;

  @UiThread
  public PrayerTimeLayout_ViewBinding(PrayerTimeLayout target) {
    // Uses the layout itself as the view tree to search, which fits a view that has inflated its
    // children into itself.
    this(target, target);
  }

  @UiThread
  public PrayerTimeLayout_ViewBinding(PrayerTimeLayout target, View source) {
    this.target = target;

    // spaceView is looked up without a type check because its field is a plain View.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ConstraintLayout.class);
    target.prayerTimeImsak = Utils.findRequiredViewAsType(source, R.id.imsakItem, "field 'prayerTimeImsak'", PrayerTimeItem.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.prayerTimeGunes = Utils.findRequiredViewAsType(source, R.id.gunesItem, "field 'prayerTimeGunes'", PrayerTimeItem.class);
    target.prayerTimeOgle = Utils.findRequiredViewAsType(source, R.id.ogleItem, "field 'prayerTimeOgle'", PrayerTimeItem.class);
    target.prayerTimeIkindi = Utils.findRequiredViewAsType(source, R.id.ikindiItem, "field 'prayerTimeIkindi'", PrayerTimeItem.class);
    target.prayerTimeAksam = Utils.findRequiredViewAsType(source, R.id.aksamItem, "field 'prayerTimeAksam'", PrayerTimeItem.class);
    target.prayerTimeYatsi = Utils.findRequiredViewAsType(source, R.id.yatsiItem, "field 'prayerTimeYatsi'", PrayerTimeItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerTimeLayout target = this.target;
    // A second unbind throws; after the first one, target is null and every field set above is
    // back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.prayerTimeImsak = null;
    target.spaceView = null;
    target.prayerTimeGunes = null;
    target.prayerTimeOgle = null;
    target.prayerTimeIkindi = null;
    target.prayerTimeAksam = null;
    target.prayerTimeYatsi = null;
  }
}
