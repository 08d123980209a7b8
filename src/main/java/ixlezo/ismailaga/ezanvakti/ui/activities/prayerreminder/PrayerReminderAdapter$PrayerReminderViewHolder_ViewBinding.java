/*
 * Connects a prayer reminder row's holder fields to the views inside one inflated item view, then
 * releases them again. The constructor looks up each view by its resource id and stores it in the
 * matching field of the holder. unbind clears every one of those fields and drops the holder
 * itself. It must run at most once per binding instance, because a second call finds no holder and
 * throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerReminderAdapter$PrayerReminderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills; it stays set until unbind, and a null value marks the
   * binding as already cleared.
   */
  private PrayerReminderAdapter.PrayerReminderViewHolder target;

  /**
   * The caller passes the holder's item view as source, so each lookup searches only inside that
   * one row and never the whole screen.
   */
  public PrayerReminderAdapter$PrayerReminderViewHolder_ViewBinding(PrayerReminderAdapter.PrayerReminderViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message that findRequiredViewAsType raises
    // when the id is absent or the view has another type, so a layout that lacks any of the
    // nineteen ids fails at this point instead of later with a null field.
    target.clReminderTop = Utils.findRequiredViewAsType(source, R.id.cl_reminder_top, "field 'clReminderTop'", ConstraintLayout.class);
    target.clReminderBody = Utils.findRequiredViewAsType(source, R.id.cl_reminder_body, "field 'clReminderBody'", ConstraintLayout.class);
    target.clNotifyOnTime = Utils.findRequiredViewAsType(source, R.id.cl_notif_ontime, "field 'clNotifyOnTime'", ConstraintLayout.class);
    target.clEzanDuasi = Utils.findRequiredViewAsType(source, R.id.cl_ezan_duasi, "field 'clEzanDuasi'", ConstraintLayout.class);
    target.clNotifySoundOnTime = Utils.findRequiredViewAsType(source, R.id.cl_notif_sound_ontime, "field 'clNotifySoundOnTime'", ConstraintLayout.class);
    target.imgPrayerReminder = Utils.findRequiredViewAsType(source, R.id.img_prayer_reminder, "field 'imgPrayerReminder'", ImageView.class);
    target.tvPrayerReminderText = Utils.findRequiredViewAsType(source, R.id.tv_prayer_reminder_text, "field 'tvPrayerReminderText'", TextView.class);
    target.tvPrayerReminderInfo = Utils.findRequiredViewAsType(source, R.id.tv_prayer_reminder_info, "field 'tvPrayerReminderInfo'", TextView.class);
    target.scPrayerReminder = Utils.findRequiredViewAsType(source, R.id.sc_prayer_reminder, "field 'scPrayerReminder'", SwitchCompat.class);
    target.clTimer = Utils.findRequiredViewAsType(source, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    target.scBeforeTimer = Utils.findRequiredViewAsType(source, R.id.sc_before_timer, "field 'scBeforeTimer'", SwitchCompat.class);
    target.clSetTime = Utils.findRequiredViewAsType(source, R.id.cl_set_time, "field 'clSetTime'", ConstraintLayout.class);
    target.spnTime = Utils.findRequiredViewAsType(source, R.id.spn_time, "field 'spnTime'", Spinner.class);
    target.clNotifSoundBefore = Utils.findRequiredViewAsType(source, R.id.cl_notif_sound_before, "field 'clNotifSoundBefore'", ConstraintLayout.class);
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", TextView.class);
    target.tvSoundOnTime = Utils.findRequiredViewAsType(source, R.id.tv_sound_ontime, "field 'tvSoundOnTime'", TextView.class);
    target.tvRemindBeforeTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_before_time, "field 'tvRemindBeforeTime'", TextView.class);
    target.scOntime = Utils.findRequiredViewAsType(source, R.id.sc_ontime, "field 'scOntime'", SwitchCompat.class);
    target.scEzanDuasi = Utils.findRequiredViewAsType(source, R.id.sc_ezan_duasi, "field 'scEzanDuasi'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling it before the field resets makes a second unbind
    // fail fast instead of clearing an already released holder.
    PrayerReminderAdapter.PrayerReminderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each of the nineteen fields to null lets the holder outlive its views without
    // keeping them reachable.
    target.clReminderTop = null;
    target.clReminderBody = null;
    target.clNotifyOnTime = null;
    target.clEzanDuasi = null;
    target.clNotifySoundOnTime = null;
    target.imgPrayerReminder = null;
    target.tvPrayerReminderText = null;
    target.tvPrayerReminderInfo = null;
    target.scPrayerReminder = null;
    target.clTimer = null;
    target.scBeforeTimer = null;
    target.clSetTime = null;
    target.spnTime = null;
    target.clNotifSoundBefore = null;
    target.tvSound = null;
    target.tvSoundOnTime = null;
    target.tvRemindBeforeTime = null;
    target.scOntime = null;
    target.scEzanDuasi = null;
  }
}
