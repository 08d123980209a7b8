/*
 * Wires five view fields of WallpaperChooseActivity to their layout ids: the back icon, the
 * toolbar title and info texts, the start button and the wallpaper list. unbind nulls them again.
 * By default the views are found under the window's decor view. Each lookup requires the view to
 * exist and to match the declared type. unbind can run once; a second call throws because the
 * target is already cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class WallpaperChooseActivity_ViewBinding implements Unbinder {
  private WallpaperChooseActivity target;

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target) {
    // The decor view is the root of the whole window, so ids inside the content layout are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_info, "field 'tvInfo'", TextView.class);
    target.btnStartUsing = Utils.findRequiredViewAsType(source, R.id.btn_start_using, "field 'btnStartUsing'", Button.class);
    target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check above
    // instead of clearing the fields again.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.btnStartUsing = null;
    target.rvWallpapers = null;
  }
}
