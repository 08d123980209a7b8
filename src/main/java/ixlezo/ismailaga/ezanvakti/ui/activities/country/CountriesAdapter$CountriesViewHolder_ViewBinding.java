/*
 * Butter Knife binding that finds the four views of a country row by id and stores them in the
 * view holder's fields, then clears them on unbind. A lookup throws, naming the field, when the
 * row layout lacks the id or the view has another type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CountriesAdapter$CountriesViewHolder_ViewBinding implements Unbinder {
  private CountriesAdapter.CountriesViewHolder target;

  @UiThread
  public CountriesAdapter$CountriesViewHolder_ViewBinding(
      CountriesAdapter.CountriesViewHolder target, View source) {
    this.target = target;

    target.tvCountryShortCode = Utils.findRequiredViewAsType(source, R.id.tv_country_short_code, "field 'tvCountryShortCode'", TextView.class);
    target.tvCountryText = Utils.findRequiredViewAsType(source, R.id.tv_country_text, "field 'tvCountryText'", TextView.class);
    target.tvCountryInfo = Utils.findRequiredViewAsType(source, R.id.tv_country_info, "field 'tvCountryInfo'", TextView.class);
    target.imgSelectedCountry = Utils.findRequiredViewAsType(source, R.id.img_selected_country, "field 'imgSelectedCountry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountriesAdapter.CountriesViewHolder target = this.target;
    // unbind may run only once, because the first call clears target and a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryShortCode = null;
    target.tvCountryText = null;
    target.tvCountryInfo = null;
    target.imgSelectedCountry = null;
  }
}
