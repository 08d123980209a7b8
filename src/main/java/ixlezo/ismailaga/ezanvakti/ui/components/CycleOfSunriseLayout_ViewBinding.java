/*
 * Fills and clears the four child views of CycleOfSunriseLayout for ButterKnife. The constructor
 * looks each one up by id in the layout, and unbind nulls them and the target so that a second
 * unbind throws rather than passing silently.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CycleOfSunriseLayout_ViewBinding implements Unbinder {
  private CycleOfSunriseLayout target;

  public CycleOfSunriseLayout_ViewBinding(CycleOfSunriseLayout target) {
    // The layout holds its inflated children, so it is both the target and the search root.
    this(target, target);
  }

  public CycleOfSunriseLayout_ViewBinding(CycleOfSunriseLayout target, View source) {
    this.target = target;

    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tv_sunrise, "field 'tvSunrise'", TextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tv_sunset, "field 'tvSunset'", TextView.class);
    // The view with id progressBar must be a CircularSeekBar, or the typed lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircularSeekBar.class);
    target.tvDateHijri = Utils.findRequiredViewAsType(source, R.id.tv_date_hijri, "field 'tvDateHijri'", TextView.class);
  }

  @Override
  public void unbind() {
    CycleOfSunriseLayout target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSunrise = null;
    target.tvSunset = null;
    // Clearing progressBar too matters because it is public and may be referenced from outside.
    target.progressBar = null;
    target.tvDateHijri = null;
  }
}
