/*
 * Looks up the five views of the surah list screen by ID, assigns them to the activity's fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails if the view is missing or of another type. unbind nulls the target first, so a
 * second call throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranOkuActivity_ViewBinding implements Unbinder {
  private KuranOkuActivity target;

  public KuranOkuActivity_ViewBinding(KuranOkuActivity target) {
    // This searches the whole window, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public KuranOkuActivity_ViewBinding(KuranOkuActivity target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'rvList'", ListView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
  }

  @Override
  public void unbind() {
    KuranOkuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rvList = null;
    target.search_input = null;
  }
}
