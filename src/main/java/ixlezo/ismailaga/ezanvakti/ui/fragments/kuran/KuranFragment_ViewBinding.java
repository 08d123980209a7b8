/*
 * Looks up the fragment's eight views by id into its fields, after the base class binds its own.
 * Each lookup throws if the id is missing or the view has another type. unbind nulls the fields
 * and then calls the base unbind, and a second unbind throws because target was already cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class KuranFragment_ViewBinding extends BaseFragment_ViewBinding {
  private KuranFragment target;

  @UiThread
  public KuranFragment_ViewBinding(KuranFragment target, View source) {
    // The base binding runs first, so the base class's fields are set before these lookups.
    super(target, source);

    this.target = target;

    target.rvSuras = Utils.findRequiredViewAsType(source, R.id.rv_suras, "field 'rvSuras'", RecyclerView.class);
    target.rvAyet = Utils.findRequiredViewAsType(source, R.id.rv_ayet, "field 'rvAyet'", RecyclerView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ibBookmark = Utils.findRequiredViewAsType(source, R.id.ib_bookmark, "field 'ibBookmark'", ImageButton.class);
    target.lvSayfa = Utils.findRequiredViewAsType(source, R.id.lv_sayfa, "field 'lvSayfa'", ListView.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
  }

  @Override
  public void unbind() {
    KuranFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSuras = null;
    target.rvAyet = null;
    target.search_input = null;
    target.tv_toolbar_title = null;
    target.iv_back = null;
    target.ibBookmark = null;
    target.lvSayfa = null;
    target.lvMenu = null;

    // The base class's fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
