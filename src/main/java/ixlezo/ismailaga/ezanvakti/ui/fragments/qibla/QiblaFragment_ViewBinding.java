/*
 * Binds the @BindView fields of QiblaFragment to views found by id in the inflated layout, and
 * clears them again on unbind. The base class binding runs first on bind and last on unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;
import ixlezo.ismailaga.ezanvakti.ui.components.DateLocationLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeLayout;

public class QiblaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QiblaFragment target;

  public QiblaFragment_ViewBinding(QiblaFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is missing or its view has another
    // type. The string names the field in that error.
    target.tvCompassDegree = Utils.findRequiredViewAsType(source, R.id.tv_compass_degree, "field 'tvCompassDegree'", TextView.class);
    target.tvCompassDegreeInfo = Utils.findRequiredViewAsType(source, R.id.tv_compass_degree_info, "field 'tvCompassDegreeInfo'", TextView.class);
    target.imgMekke = Utils.findRequiredViewAsType(source, R.id.img_mekke, "field 'imgMekke'", ImageView.class);
    // The view with id img_compass must be a DrawCompass.
    target.compass = Utils.findRequiredViewAsType(source, R.id.img_compass, "field 'compass'", DrawCompass.class);
    target.remainingTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_remaining_time, "field 'remainingTimeLayout'", RemainingTimeLayout.class);
    target.dateLocationLayout = Utils.findRequiredViewAsType(source, R.id.location_and_time_layout, "field 'dateLocationLayout'", DateLocationLayout.class);
  }

  @Override
  public void unbind() {
    QiblaFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.tvCompassDegree = null;
    target.tvCompassDegreeInfo = null;
    target.imgMekke = null;
    target.compass = null;
    target.remainingTimeLayout = null;
    target.dateLocationLayout = null;

    super.unbind();
  }
}
