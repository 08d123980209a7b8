/*
 * Binds a silence row holder's name, description and switch from the row view, and nulls them in
 * unbind. The switch is bound as a plain android.widget.Switch, matching the holder's field type
 * even though the field is named switchCompat.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerSilenceAdapter$PrayerSilenceViewHolder_ViewBinding implements Unbinder {
  private PrayerSilenceAdapter.PrayerSilenceViewHolder target;

  public PrayerSilenceAdapter$PrayerSilenceViewHolder_ViewBinding(PrayerSilenceAdapter.PrayerSilenceViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sc_enable, "field 'switchCompat'", Switch.class);
  }

  @Override
  public void unbind() {
    PrayerSilenceAdapter.PrayerSilenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw and not null the fields twice.
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.switchCompat = null;
  }
}
