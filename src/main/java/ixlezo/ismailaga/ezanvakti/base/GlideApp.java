package ixlezo.ismailaga.ezanvakti.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide, as Glide's generated API names it; the app adds no module options.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }
}
