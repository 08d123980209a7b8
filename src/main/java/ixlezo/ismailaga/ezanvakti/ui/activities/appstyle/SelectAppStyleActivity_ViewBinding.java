/*
 * Looks up the four views of SelectAppStyleActivity by id and assigns them to its fields; unbind
 * clears them so the binder holds no views afterwards.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.appstyle;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

/**
 * ButterKnife binder for the title, style choice and button of SelectAppStyleActivity.
 */
public class SelectAppStyleActivity_ViewBinding implements Unbinder {
  private SelectAppStyleActivity target;

  @UiThread
  public SelectAppStyleActivity_ViewBinding(SelectAppStyleActivity target) {
    // With no view given, the activity's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAppStyleActivity_ViewBinding(SelectAppStyleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rgStyles = Utils.findRequiredViewAsType(source, R.id.rg_styles, "field 'rgStyles'", RadioGroup.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAppStyleActivity target = this.target;
    // A second unbind throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity drops its references to the views.
    target.tvTitle = null;
    target.tvInfo = null;
    target.rgStyles = null;
    target.btnContinue = null;
  }
}
