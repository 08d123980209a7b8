/*
 * Connects CityChooseActivity's eight view fields to views with matching ids: the progress bar,
 * the toolbar parts, the city list, the continue button and the country header. It nulls them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so it
 * must run after setContentView. Each lookup fails with an exception naming the field when the id
 * is missing or the view has another type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The title and info texts come from the toolbar ids tv_toolbar_title and tv_toolbar_info.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvCities = Utils.findRequiredViewAsType(source, R.id.rv_cities, "field 'rvCities'", RecyclerView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.tvCountryShortCode = Utils.findRequiredViewAsType(source, R.id.tv_country_short_code, "field 'tvCountryShortCode'", TextView.class);
    target.tvCountryText = Utils.findRequiredViewAsType(source, R.id.tv_country_text, "field 'tvCountryText'", TextView.class);
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rvCities = null;
    target.btnContinue = null;
    target.tvCountryShortCode = null;
    target.tvCountryText = null;
  }
}
