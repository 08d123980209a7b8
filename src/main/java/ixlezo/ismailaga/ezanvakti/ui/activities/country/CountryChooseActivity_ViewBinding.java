/*
 * Butter Knife binding for the country choice screen: it finds the seven views by id under the
 * given root and stores them in the activity's fields, and unbind clears them. The one-argument
 * constructor searches the window's decor view, so the content view must be set before binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CountryChooseActivity_ViewBinding implements Unbinder {
  private CountryChooseActivity target;

  @UiThread
  public CountryChooseActivity_ViewBinding(CountryChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryChooseActivity_ViewBinding(CountryChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and the
    // quoted field name goes into the message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'rvCountries'", RecyclerView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.ivRequestGps = Utils.findRequiredViewAsType(source, R.id.iv_request_gps, "field 'ivRequestGps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryChooseActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so no code may touch them after that
    // point.
    target.pbLoading = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rvCountries = null;
    target.btnContinue = null;
    target.ivRequestGps = null;
  }
}
