/*
 * Assigns each @BindView field of SettingsFragment by looking up its id in the inflated view and
 * casting it to the declared type; a required view that is missing or of the wrong type makes the
 * lookup fail, with the quoted field name in the message. It keeps the fragment as target until
 * unbind, which nulls every field it set and then lets the base binding clear the base fragment's
 * fields. Binding is done once per created view, and unbind may be called once per binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    // The base binding runs first, so the fields inherited from BaseFragment are bound before
    // these.
    super(target, source);

    this.target = target;

    target.ctAuth = Utils.findRequiredViewAsType(source, R.id.ct_auth, "field 'ctAuth'", ConstraintLayout.class);
    target.ctCurrentUser = Utils.findRequiredViewAsType(source, R.id.ct_current_user, "field 'ctCurrentUser'", ConstraintLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.ctWallpaper = Utils.findRequiredViewAsType(source, R.id.ct_wallpaper, "field 'ctWallpaper'", ConstraintLayout.class);
    target.ctStyle = Utils.findRequiredViewAsType(source, R.id.ct_style, "field 'ctStyle'", ConstraintLayout.class);
    target.ctAlert = Utils.findRequiredViewAsType(source, R.id.ct_alerts, "field 'ctAlert'", ConstraintLayout.class);
    target.ctLocations = Utils.findRequiredViewAsType(source, R.id.ct_locations, "field 'ctLocations'", ConstraintLayout.class);
    target.ctShare = Utils.findRequiredViewAsType(source, R.id.ct_share, "field 'ctShare'", ConstraintLayout.class);
    target.ctPrivacy = Utils.findRequiredViewAsType(source, R.id.ct_privacy, "field 'ctPrivacy'", ConstraintLayout.class);
    target.ctAbout = Utils.findRequiredViewAsType(source, R.id.ct_about, "field 'ctAbout'", ConstraintLayout.class);
    target.ctUpdate = Utils.findRequiredViewAsType(source, R.id.ct_time_update, "field 'ctUpdate'", ConstraintLayout.class);
    target.ctExtraMin = Utils.findRequiredViewAsType(source, R.id.ct_extra_min, "field 'ctExtraMin'", ConstraintLayout.class);
    target.ctHandleKerahat = Utils.findRequiredViewAsType(source, R.id.ct_handle_kerahat, "field 'ctHandleKerahat'", ConstraintLayout.class);
    target.swtNotification = Utils.findRequiredViewAsType(source, R.id.swt_notification, "field 'swtNotification'", Switch.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ctPraySilence = Utils.findRequiredViewAsType(source, R.id.ct_vakitleri_sesize_al, "field 'ctPraySilence'", ConstraintLayout.class);
    target.ctHandleNotfWidgetTheme = Utils.findRequiredViewAsType(source, R.id.ct_handle_notification_widget, "field 'ctHandleNotfWidgetTheme'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctAuth = null;
    target.ctCurrentUser = null;
    target.tvUserPhone = null;
    target.btnLogout = null;
    target.ctWallpaper = null;
    target.ctStyle = null;
    target.ctAlert = null;
    target.ctLocations = null;
    target.ctShare = null;
    target.ctPrivacy = null;
    target.ctAbout = null;
    target.ctUpdate = null;
    target.ctExtraMin = null;
    target.ctHandleKerahat = null;
    target.swtNotification = null;
    target.tvVersion = null;
    target.ctPraySilence = null;
    target.ctHandleNotfWidgetTheme = null;

    // The base class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
