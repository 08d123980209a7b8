/*
 * Looks up the four views annotated in PrayerRemindersActivity under a root view and sets them to
 * null on unbind. The one-argument constructor takes the window's decor view as that root, so the
 * layout must already be set. unbind works once; a second call throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

/**
 * ButterKnife binder for the title, list and button of PrayerRemindersActivity.
 */
public class PrayerRemindersActivity_ViewBinding implements Unbinder {
  private PrayerRemindersActivity target;

  @UiThread
  public PrayerRemindersActivity_ViewBinding(PrayerRemindersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayerRemindersActivity_ViewBinding(PrayerRemindersActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvReminders = Utils.findRequiredViewAsType(source, R.id.rv_reminders, "field 'rvReminders'", RecyclerView.class);
    // Each lookup throws when the id is absent or the view is not of the given class.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerRemindersActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.rvReminders = null;
    target.btnContinue = null;
  }
}
