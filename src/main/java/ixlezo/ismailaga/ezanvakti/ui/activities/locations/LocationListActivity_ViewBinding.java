/*
 * Fills the activity's view fields by id and clears them again on unbind. Each lookup fails with
 * an exception naming the field when the layout lacks that id or the view has another type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class LocationListActivity_ViewBinding implements Unbinder {
  private LocationListActivity target;

  public LocationListActivity_ViewBinding(LocationListActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  public LocationListActivity_ViewBinding(LocationListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rvLocation'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_new, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    LocationListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rvLocation = null;
    target.progressBar = null;
    target.btnAdd = null;
  }
}
