/*
 * Fills the list, add-row and close-button fields of AddZikirBottomSheetFragment from its inflated
 * layout, and unbind clears them again. The fragment's setup code needs these fields set before it
 * wires listeners and the adapter.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AddZikirBottomSheetFragment_ViewBinding implements Unbinder {
  private AddZikirBottomSheetFragment target;

  @UiThread
  public AddZikirBottomSheetFragment_ViewBinding(AddZikirBottomSheetFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent from source or its view has another
    // type.
    target.rvZikirList = Utils.findRequiredViewAsType(source, R.id.rv_add_zikir, "field 'rvZikirList'", RecyclerView.class);
    target.llAddZikir = Utils.findRequiredViewAsType(source, R.id.ll_add_zikir, "field 'llAddZikir'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZikirBottomSheetFragment target = this.target;
    // The first call nulls target, so clearing a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZikirList = null;
    target.llAddZikir = null;
    target.btnClose = null;
  }
}
