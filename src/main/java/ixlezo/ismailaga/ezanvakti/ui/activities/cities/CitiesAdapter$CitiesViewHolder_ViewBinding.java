/*
 * Wires the four view fields of a city row holder to views inside the row layout, and nulls them
 * on unbind. There is only the root-taking constructor, so the caller passes the inflated row
 * view. Each lookup fails with an exception naming the field if its id is absent or the view has
 * another type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CitiesAdapter$CitiesViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.CitiesViewHolder target;

  public CitiesAdapter$CitiesViewHolder_ViewBinding(CitiesAdapter.CitiesViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'container'", ConstraintLayout.class);
    target.tvCityShortCode = Utils.findRequiredViewAsType(source, R.id.tv_city_short_code, "field 'tvCityShortCode'", TextView.class);
    // tvCityText is bound to the tv_district_text id, the same id the holder's annotation names.
    target.tvCityText = Utils.findRequiredViewAsType(source, R.id.tv_district_text, "field 'tvCityText'", TextView.class);
    target.imgSelectedCity = Utils.findRequiredViewAsType(source, R.id.img_selected_city, "field 'imgSelectedCity'", ImageView.class);
  }

  @Override
  public void unbind() {
    CitiesAdapter.CitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvCityShortCode = null;
    target.tvCityText = null;
    target.imgSelectedCity = null;
  }
}
