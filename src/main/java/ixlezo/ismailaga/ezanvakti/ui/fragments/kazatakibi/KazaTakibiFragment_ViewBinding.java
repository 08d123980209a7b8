/*
 * Connects KazaTakibiFragment's annotated view fields to the views of an inflated layout and
 * clears them again. The constructor lets the base binding fill the superclass's fields first,
 * then looks up each id under the source view and casts it to the field's type. unbind reverses
 * this: it nulls every field it set and then hands over to the base unbind. One instance binds one
 * fragment at a time, and unbind may be called only once per binding.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class KazaTakibiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while the bindings are live; unbind sets it to null so that a second unbind call
   * fails.
   */
  private KazaTakibiFragment target;

  /**
   * Each lookup is required: Butter Knife's Utils throws IllegalStateException if the id is not
   * under source or the view has another type, and the quoted field description goes into that
   * message. One missing view therefore stops the whole bind.
   */
  public KazaTakibiFragment_ViewBinding(KazaTakibiFragment target, View source) {
    super(target, source);

    this.target = target;

    // The field order matches the fragment's declarations; any id added to the fragment needs a
    // matching line here and in unbind.
    target.tvSabah = Utils.findRequiredViewAsType(source, R.id.tv_sabah_total, "field 'tvSabah'", TextView.class);
    target.tvOgle = Utils.findRequiredViewAsType(source, R.id.tv_ogle_total, "field 'tvOgle'", TextView.class);
    target.tvIkindi = Utils.findRequiredViewAsType(source, R.id.tv_ikindi_total, "field 'tvIkindi'", TextView.class);
    target.tvAksam = Utils.findRequiredViewAsType(source, R.id.tv_aksam_total, "field 'tvAksam'", TextView.class);
    target.tvYatsi = Utils.findRequiredViewAsType(source, R.id.tv_yatsi_total, "field 'tvYatsi'", TextView.class);
    target.tvVitr = Utils.findRequiredViewAsType(source, R.id.tv_vitr_total, "field 'tvVitr'", TextView.class);
    target.tvOruc = Utils.findRequiredViewAsType(source, R.id.tv_oruc_total, "field 'tvOruc'", TextView.class);
    target.ibMinusSabah = Utils.findRequiredViewAsType(source, R.id.ib_minus_sabah, "field 'ibMinusSabah'", ImageButton.class);
    target.ibPlusSabah = Utils.findRequiredViewAsType(source, R.id.ib_plus_sabah, "field 'ibPlusSabah'", ImageButton.class);
    target.ibMinusOgle = Utils.findRequiredViewAsType(source, R.id.ib_minus_ogle, "field 'ibMinusOgle'", ImageButton.class);
    target.ibPlusOgle = Utils.findRequiredViewAsType(source, R.id.ib_plus_ogle, "field 'ibPlusOgle'", ImageButton.class);
    target.ibMinusIkindi = Utils.findRequiredViewAsType(source, R.id.ib_minus_ikindi, "field 'ibMinusIkindi'", ImageButton.class);
    target.ibPlusIkindi = Utils.findRequiredViewAsType(source, R.id.ib_plus_ikindi, "field 'ibPlusIkindi'", ImageButton.class);
    target.ibMinusAksam = Utils.findRequiredViewAsType(source, R.id.ib_minus_aksam, "field 'ibMinusAksam'", ImageButton.class);
    target.ibPlusAksam = Utils.findRequiredViewAsType(source, R.id.ib_plus_aksam, "field 'ibPlusAksam'", ImageButton.class);
    target.ibMinusYatsi = Utils.findRequiredViewAsType(source, R.id.ib_minus_yatsi, "field 'ibMinusYatsi'", ImageButton.class);
    target.ibPlusYatsi = Utils.findRequiredViewAsType(source, R.id.ib_plus_yatsi, "field 'ibPlusYatsi'", ImageButton.class);
    target.ibMinusVitr = Utils.findRequiredViewAsType(source, R.id.ib_minus_vitr, "field 'ibMinusVitr'", ImageButton.class);
    target.ibPlusVitr = Utils.findRequiredViewAsType(source, R.id.ib_plus_vitr, "field 'ibPlusVitr'", ImageButton.class);
    target.ibMinusOruc = Utils.findRequiredViewAsType(source, R.id.ib_minus_oruc, "field 'ibMinusOruc'", ImageButton.class);
    target.ibPlusOruc = Utils.findRequiredViewAsType(source, R.id.ib_plus_oruc, "field 'ibPlusOruc'", ImageButton.class);
    target.ibDetail = Utils.findRequiredViewAsType(source, R.id.ib_detail, "field 'ibDetail'", ImageButton.class);
    target.scEnable = Utils.findRequiredViewAsType(source, R.id.sc_enable, "field 'scEnable'", Switch.class);
    target.llImsak = Utils.findRequiredViewAsType(source, R.id.ll_imsak, "field 'llImsak'", LinearLayout.class);
    target.llOgle = Utils.findRequiredViewAsType(source, R.id.ll_ogle, "field 'llOgle'", LinearLayout.class);
    target.llIkindi = Utils.findRequiredViewAsType(source, R.id.ll_ikindi, "field 'llIkindi'", LinearLayout.class);
    target.llAksam = Utils.findRequiredViewAsType(source, R.id.ll_aksam, "field 'llAksam'", LinearLayout.class);
    target.llYatsi = Utils.findRequiredViewAsType(source, R.id.ll_yatsi, "field 'llYatsi'", LinearLayout.class);
    target.llVitr = Utils.findRequiredViewAsType(source, R.id.ll_vitr, "field 'llVitr'", LinearLayout.class);
    target.llOruc = Utils.findRequiredViewAsType(source, R.id.ll_oruc, "field 'llOruc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // repeated call throws at once instead of nulling the fields twice.
    KazaTakibiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a layout that is being
    // torn down.
    target.tvSabah = null;
    target.tvOgle = null;
    target.tvIkindi = null;
    target.tvAksam = null;
    target.tvYatsi = null;
    target.tvVitr = null;
    target.tvOruc = null;
    target.ibMinusSabah = null;
    target.ibPlusSabah = null;
    target.ibMinusOgle = null;
    target.ibPlusOgle = null;
    target.ibMinusIkindi = null;
    target.ibPlusIkindi = null;
    target.ibMinusAksam = null;
    target.ibPlusAksam = null;
    target.ibMinusYatsi = null;
    target.ibPlusYatsi = null;
    target.ibMinusVitr = null;
    target.ibPlusVitr = null;
    target.ibMinusOruc = null;
    target.ibPlusOruc = null;
    target.ibDetail = null;
    target.scEnable = null;
    target.llImsak = null;
    target.llOgle = null;
    target.llIkindi = null;
    target.llAksam = null;
    target.llYatsi = null;
    target.llVitr = null;
    target.llOruc = null;

    // The base unbind runs last, after this class's own fields are cleared, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
