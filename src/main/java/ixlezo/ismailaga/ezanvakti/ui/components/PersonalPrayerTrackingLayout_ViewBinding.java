/*
 * Connects a PersonalPrayerTrackingLayout to the views it shows and later releases them, as Butter
 * Knife's Unbinder. The constructor looks up eighteen views by resource id under a source view and
 * writes each one into a field of the target. unbind() then nulls those same fields. One binding
 * object serves exactly one bind and one unbind, and every field it writes it also clears.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PersonalPrayerTrackingLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound layout until unbind() runs; null afterwards marks this binding as spent.
   */
  private PersonalPrayerTrackingLayout target;

  /**
   * Uses the target as its own source, so every lookup searches the layout's own view tree.
   */
  public PersonalPrayerTrackingLayout_ViewBinding(PersonalPrayerTrackingLayout target) {
    this(target, target);
  }

  public PersonalPrayerTrackingLayout_ViewBinding(PersonalPrayerTrackingLayout target, View source) {
    this.target = target;

    // Each lookup needs a view with that id under source, of the stated class; the quoted text
    // names the field in the error Butter Knife raises when either condition fails.
    target.questionTimeIcon = Utils.findRequiredViewAsType(source, R.id.currentQuestionTimeICon, "field 'questionTimeIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pray_question_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.pray_question_sub_title, "field 'tvSubTitle'", TextView.class);
    target.btnDid = Utils.findRequiredViewAsType(source, R.id.btn_pray_did, "field 'btnDid'", Button.class);
    target.btnDidnt = Utils.findRequiredViewAsType(source, R.id.btn_pray_didnt, "field 'btnDidnt'", Button.class);
    target.questionArea = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionArea'", LinearLayout.class);
    target.timelineArea = Utils.findRequiredViewAsType(source, R.id.timeline_view, "field 'timelineArea'", LinearLayout.class);
    // The timeline is bound as five pairs for imsak, ogle, ikindi, aksam and yatsi: a line kept as
    // a plain View and an icon kept as an ImageView; no pair is bound for gunes.
    target.imsak_time_line = Utils.findRequiredView(source, R.id.imsak_time_line, "field 'imsak_time_line'");
    target.imsak_time_icon = Utils.findRequiredViewAsType(source, R.id.imsak_time_icon, "field 'imsak_time_icon'", ImageView.class);
    target.ogle_time_line = Utils.findRequiredView(source, R.id.ogle_time_line, "field 'ogle_time_line'");
    target.ogle_time_icon = Utils.findRequiredViewAsType(source, R.id.ogle_time_icon, "field 'ogle_time_icon'", ImageView.class);
    target.ikindi_time_line = Utils.findRequiredView(source, R.id.ikindi_time_line, "field 'ikindi_time_line'");
    target.ikindi_time_icon = Utils.findRequiredViewAsType(source, R.id.ikindi_time_icon, "field 'ikindi_time_icon'", ImageView.class);
    target.aksam_time_line = Utils.findRequiredView(source, R.id.aksam_time_line, "field 'aksam_time_line'");
    target.aksam_time_icon = Utils.findRequiredViewAsType(source, R.id.aksam_time_icon, "field 'aksam_time_icon'", ImageView.class);
    target.yatsi_time_line = Utils.findRequiredView(source, R.id.yatsi_time_line, "field 'yatsi_time_line'");
    target.yatsi_time_icon = Utils.findRequiredViewAsType(source, R.id.yatsi_time_icon, "field 'yatsi_time_icon'", ImageView.class);
    target.btnPrayHistory = Utils.findRequiredViewAsType(source, R.id.btn_pray_history, "field 'btnPrayHistory'", Button.class);
  }

  @Override
  public void unbind() {
    PersonalPrayerTrackingLayout target = this.target;
    // A second call fails here instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the layout's references to its views, so any later use of them
    // throws a NullPointerException rather than reaching stale views.
    target.questionTimeIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.btnDid = null;
    target.btnDidnt = null;
    target.questionArea = null;
    target.timelineArea = null;
    target.imsak_time_line = null;
    target.imsak_time_icon = null;
    target.ogle_time_line = null;
    target.ogle_time_icon = null;
    target.ikindi_time_line = null;
    target.ikindi_time_icon = null;
    target.aksam_time_line = null;
    target.aksam_time_icon = null;
    target.yatsi_time_line = null;
    target.yatsi_time_icon = null;
    target.btnPrayHistory = null;
  }
}
