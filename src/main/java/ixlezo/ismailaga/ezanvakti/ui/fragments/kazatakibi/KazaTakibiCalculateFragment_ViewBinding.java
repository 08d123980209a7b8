/*
 * Connects KazaTakibiCalculateFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor first passes the same target and root view to the
 * BaseFragment_ViewBinding constructor. It then looks up each id under source and assigns the cast
 * view to the matching field. unbind clears this class's fields before delegating to the base
 * unbind, and it can succeed only once per instance.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class KazaTakibiCalculateFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value marks this binding as already cleared.
   */
  private KazaTakibiCalculateFragment target;

  /**
   * Must run on the UI thread, since it looks up and assigns views.
   */
  @UiThread
  public KazaTakibiCalculateFragment_ViewBinding(KazaTakibiCalculateFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.clCalculate = Utils.findRequiredViewAsType(source, R.id.cl_calculate, "field 'clCalculate'", ConstraintLayout.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", ConstraintLayout.class);
    target.llCalculate = Utils.findRequiredViewAsType(source, R.id.ll_calculate, "field 'llCalculate'", LinearLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", EditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    // The tv_*_total views become the five count fields that the fragment reads and writes as
    // text.
    target.tvSabah = Utils.findRequiredViewAsType(source, R.id.tv_sabah_total, "field 'tvSabah'", TextView.class);
    target.tvOgle = Utils.findRequiredViewAsType(source, R.id.tv_ogle_total, "field 'tvOgle'", TextView.class);
    target.tvIkindi = Utils.findRequiredViewAsType(source, R.id.tv_ikindi_total, "field 'tvIkindi'", TextView.class);
    target.tvAksam = Utils.findRequiredViewAsType(source, R.id.tv_aksam_total, "field 'tvAksam'", TextView.class);
    target.tvYatsi = Utils.findRequiredViewAsType(source, R.id.tv_yatsi_total, "field 'tvYatsi'", TextView.class);
    target.tvResultDetail = Utils.findRequiredViewAsType(source, R.id.tv_result_detail, "field 'tvResultDetail'", TextView.class);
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
  }

  /**
   * Setting every view field to null means the fragment no longer holds references to these views.
   */
  @Override
  public void unbind() {
    KazaTakibiCalculateFragment target = this.target;
    // A second call finds target null and throws, because the field is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCalculate = null;
    target.clResult = null;
    target.llCalculate = null;
    target.llApply = null;
    target.etYear = null;
    target.etMonth = null;
    target.etDay = null;
    target.tvSabah = null;
    target.tvOgle = null;
    target.tvIkindi = null;
    target.tvAksam = null;
    target.tvYatsi = null;
    target.tvResultDetail = null;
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

    // The base class clears its own bindings only after this class's fields are cleared.
    super.unbind();
  }
}
