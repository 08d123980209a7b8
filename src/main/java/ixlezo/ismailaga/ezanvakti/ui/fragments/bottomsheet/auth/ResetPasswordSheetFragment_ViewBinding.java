/*
 * Binds the reset-password sheet's views by id and releases them on unbind. Five views are
 * required, and the constructor throws if one is missing. The other six are looked up as optional
 * and left null when the inflated layout lacks them. That lets one fragment class serve both the
 * known-number layout and the phone-entry layout.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.raycoarana.codeinputview.CodeInputView;

import ixlezo.ismailaga.ezanvakti.R;

public class ResetPasswordSheetFragment_ViewBinding implements Unbinder {
  private ResetPasswordSheetFragment target;

  @UiThread
  public ResetPasswordSheetFragment_ViewBinding(ResetPasswordSheetFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Optional, so a layout without this id leaves tvPhone null instead of failing; init writes to
    // it only when a phone number was given.
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_send_reset, "field 'btnReset'", Button.class);
    target.phoneArea = Utils.findOptionalViewAsType(source, R.id.ll_phone_area, "field 'phoneArea'", LinearLayout.class);
    target.llPhone = Utils.findOptionalViewAsType(source, R.id.ll_phone, "field 'llPhone'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.codeInput, "field 'codeInputView'", CodeInputView.class);
    target.imgCheck = Utils.findOptionalViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // ccp and etPhone work as a pair: the fragment treats a non-null ccp as the sign that etPhone
    // holds the number to send.
    target.ccp = Utils.findOptionalViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.btnReset = null;
    target.phoneArea = null;
    target.llPhone = null;
    target.tvInfo = null;
    target.codeInputView = null;
    target.imgCheck = null;
    target.progressBar = null;
    target.ccp = null;
    target.etPhone = null;
  }
}
