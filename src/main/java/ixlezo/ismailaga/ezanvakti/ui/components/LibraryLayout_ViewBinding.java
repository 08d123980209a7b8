/*
 * Binds LibraryLayout's count text, book RecyclerView and title area to its fields by id, and
 * nulls them on unbind. Only these three views are touched; the layout's adapter, book list and
 * listener fields are left as they are.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class LibraryLayout_ViewBinding implements Unbinder {
  private LibraryLayout target;

  public LibraryLayout_ViewBinding(LibraryLayout target) {
    this(target, target);
  }

  public LibraryLayout_ViewBinding(LibraryLayout target, View source) {
    this.target = target;

    target.tvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    target.rvLibrary = Utils.findRequiredViewAsType(source, R.id.rv_library, "field 'rvLibrary'", RecyclerView.class);
    target.titleArea = Utils.findRequiredViewAsType(source, R.id.title_area, "field 'titleArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LibraryLayout target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookCount = null;
    target.rvLibrary = null;
    target.titleArea = null;
  }
}
