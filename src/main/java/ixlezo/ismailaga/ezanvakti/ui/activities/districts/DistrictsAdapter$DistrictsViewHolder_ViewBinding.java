/*
 * Fills the three view fields of a district row holder from its row view, and nulls them again on
 * unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class DistrictsAdapter$DistrictsViewHolder_ViewBinding implements Unbinder {
  private DistrictsAdapter.DistrictsViewHolder target;

  public DistrictsAdapter$DistrictsViewHolder_ViewBinding(DistrictsAdapter.DistrictsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks one of these ids or holds a view of a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'container'", ConstraintLayout.class);
    target.tvDistrictText = Utils.findRequiredViewAsType(source, R.id.tv_district_text, "field 'tvDistrictText'", TextView.class);
    target.imgSelectedDistrict = Utils.findRequiredViewAsType(source, R.id.img_selected_district, "field 'imgSelectedDistrict'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistrictsAdapter.DistrictsViewHolder target = this.target;
    // Clearing twice throws, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvDistrictText = null;
    target.imgSelectedDistrict = null;
  }
}
