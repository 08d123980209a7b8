/*
 * Assigns the silence screen's toolbar title, info text and both RecyclerViews, then clears them
 * in unbind. Each view is found by id and checked against the expected type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerSilenceActivity_ViewBinding implements Unbinder {
  private PrayerSilenceActivity target;

  public PrayerSilenceActivity_ViewBinding(PrayerSilenceActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrayerSilenceActivity_ViewBinding(PrayerSilenceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvInTime = Utils.findRequiredViewAsType(source, R.id.rv_in_time, "field 'rvInTime'", RecyclerView.class);
    target.rvBeforeTime = Utils.findRequiredViewAsType(source, R.id.rv_before_time, "field 'rvBeforeTime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrayerSilenceActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.rvInTime = null;
    target.rvBeforeTime = null;
  }
}
