/*
 * Wires the fragment's @BindView fields to views in the inflated layout, in ButterKnife's binding
 * style, and is reached through the ButterKnife.bind call in onCreateView. The constructor lets
 * the base binding set up its own fields first, then finds each view by id and casts it to the
 * field's type. unbind reverses this, clearing the fields before the base class unbinds.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;
import ixlezo.ismailaga.ezanvakti.ui.components.CircularSeekBar;

public class ZikirmatikFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set until unbind; null means the bindings are already cleared.
   */
  private ZikirmatikFragment target;

  @UiThread
  public ZikirmatikFragment_ViewBinding(ZikirmatikFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.imgPast = Utils.findRequiredViewAsType(source, R.id.img_past, "field 'imgPast'", ImageView.class);
    target.tvCurrentZikirInfo = Utils.findRequiredViewAsType(source, R.id.tv_current_zikir_info, "field 'tvCurrentZikirInfo'", TextView.class);
    target.tvCurrentZikir = Utils.findRequiredViewAsType(source, R.id.tv_current_zikir, "field 'tvCurrentZikir'", TextView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", ConstraintLayout.class);
    target.llRevert = Utils.findRequiredViewAsType(source, R.id.ll_revert, "field 'llRevert'", ConstraintLayout.class);
    target.llAddZikir = Utils.findRequiredViewAsType(source, R.id.ll_add_zikir, "field 'llAddZikir'", ConstraintLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", CircularSeekBar.class);
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.clZikir = Utils.findRequiredViewAsType(source, R.id.cl_zikir, "field 'clZikir'", ConstraintLayout.class);
    target.llNightMode = Utils.findRequiredViewAsType(source, R.id.ll_night_mode, "field 'llNightMode'", ConstraintLayout.class);
    target.ibVibrate = Utils.findRequiredViewAsType(source, R.id.ib_vibrate, "field 'ibVibrate'", ImageButton.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ConstraintLayout.class);
    target.btnResetTitle = Utils.findRequiredViewAsType(source, R.id.btn_reset_title, "field 'btnResetTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZikirmatikFragment target = this.target;
    // A second unbind is refused, and target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
    target.imgPast = null;
    target.tvCurrentZikirInfo = null;
    target.tvCurrentZikir = null;
    target.llReset = null;
    target.llRevert = null;
    target.llAddZikir = null;
    target.seekBar = null;
    target.tvCurrentStep = null;
    target.clZikir = null;
    target.llNightMode = null;
    target.ibVibrate = null;
    target.ivBg = null;
    target.btnResetTitle = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
