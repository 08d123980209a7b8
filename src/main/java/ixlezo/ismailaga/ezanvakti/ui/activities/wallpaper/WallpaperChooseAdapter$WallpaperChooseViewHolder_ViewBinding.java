/*
 * Binds a wallpaper row's image, default-label text and card fields to views inside the item view
 * that the adapter's view holder passes in as source. There is only the two-argument constructor,
 * because a row has no window of its own to search. unbind clears all three fields and throws if
 * it is called twice.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class WallpaperChooseAdapter$WallpaperChooseViewHolder_ViewBinding implements Unbinder {
  private WallpaperChooseAdapter.WallpaperChooseViewHolder target;

  @UiThread
  public WallpaperChooseAdapter$WallpaperChooseViewHolder_ViewBinding(
      WallpaperChooseAdapter.WallpaperChooseViewHolder target, View source) {
    this.target = target;

    target.imgWallpaper = Utils.findRequiredViewAsType(source, R.id.img_wallpaper, "field 'imgWallpaper'", ImageView.class);
    target.txtDefaultWallpaper = Utils.findRequiredViewAsType(source, R.id.txt_default_wallpaper, "field 'txtDefaultWallpaper'", TextView.class);
    // The id and the field both use the walpaper spelling; renaming requires changing the layout,
    // the field and this lookup together.
    target.walpaper_card_view = Utils.findRequiredViewAsType(source, R.id.walpaper_card_view, "field 'walpaper_card_view'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperChooseAdapter.WallpaperChooseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWallpaper = null;
    target.txtDefaultWallpaper = null;
    target.walpaper_card_view = null;
  }
}
