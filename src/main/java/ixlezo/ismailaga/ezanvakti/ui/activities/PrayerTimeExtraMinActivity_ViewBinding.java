/*
 * Fills the seven view fields of PrayerTimeExtraMinActivity from a source view and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helper, which fails when the id is
 * absent or the view has another type, and names the field in its message. The one-argument
 * constructor uses the activity window's decor view, so the content layout must be set first.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class PrayerTimeExtraMinActivity_ViewBinding implements Unbinder {
  private PrayerTimeExtraMinActivity target;

  public PrayerTimeExtraMinActivity_ViewBinding(PrayerTimeExtraMinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerTimeExtraMinActivity_ViewBinding(PrayerTimeExtraMinActivity target, View source) {
    this.target = target;

    target.etExtraMinImsak = Utils.findRequiredViewAsType(source, R.id.et_extra_min_imsak, "field 'etExtraMinImsak'", EditText.class);
    target.etExtraMinGunes = Utils.findRequiredViewAsType(source, R.id.et_extra_min_gunes, "field 'etExtraMinGunes'", EditText.class);
    target.etExtraMinOgle = Utils.findRequiredViewAsType(source, R.id.et_extra_min_ogle, "field 'etExtraMinOgle'", EditText.class);
    target.etExtraMinIkindi = Utils.findRequiredViewAsType(source, R.id.et_extra_min_ikindi, "field 'etExtraMinIkindi'", EditText.class);
    target.etExtraMinAksam = Utils.findRequiredViewAsType(source, R.id.et_extra_min_aksam, "field 'etExtraMinAksam'", EditText.class);
    target.etExtraMinYatsi = Utils.findRequiredViewAsType(source, R.id.et_extra_min_yatsi, "field 'etExtraMinYatsi'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    PrayerTimeExtraMinActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.etExtraMinImsak = null;
    target.etExtraMinGunes = null;
    target.etExtraMinOgle = null;
    target.etExtraMinIkindi = null;
    target.etExtraMinAksam = null;
    target.etExtraMinYatsi = null;
    target.btnSave = null;
  }
}
