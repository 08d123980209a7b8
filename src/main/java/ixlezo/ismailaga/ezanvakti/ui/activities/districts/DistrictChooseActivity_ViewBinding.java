/*
 * Connects each view field of DistrictChooseActivity to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root
 * for the lookups, and the two-argument constructor does the actual finding. After unbind every
 * field reference is null, so the activity must not touch its views afterwards.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class DistrictChooseActivity_ViewBinding implements Unbinder {
  private DistrictChooseActivity target;

  public DistrictChooseActivity_ViewBinding(DistrictChooseActivity target) {
    // Delegates with the decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DistrictChooseActivity_ViewBinding(DistrictChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvDistricts = Utils.findRequiredViewAsType(source, R.id.rv_districts, "field 'rvDistricts'", RecyclerView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.tvCountryShortCode = Utils.findRequiredViewAsType(source, R.id.tv_country_short_code, "field 'tvCountryShortCode'", TextView.class);
    target.tvCountryText = Utils.findRequiredViewAsType(source, R.id.tv_country_text, "field 'tvCountryText'", TextView.class);
    target.tvSelectedCity = Utils.findRequiredViewAsType(source, R.id.tv_selected_city, "field 'tvSelectedCity'", TextView.class);
  }

  @Override
  public void unbind() {
    DistrictChooseActivity target = this.target;
    // A second unbind is refused with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rvDistricts = null;
    target.btnContinue = null;
    target.tvCountryShortCode = null;
    target.tvCountryText = null;
    target.tvSelectedCity = null;
  }
}
