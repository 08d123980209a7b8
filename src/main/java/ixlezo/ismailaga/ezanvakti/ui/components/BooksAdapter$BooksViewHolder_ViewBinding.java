/*
 * Fills and clears the three row views of BooksAdapter.BooksViewHolder for ButterKnife. The
 * constructor looks the views up in the item view passed in, and unbind nulls them along with the
 * stored target.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class BooksAdapter$BooksViewHolder_ViewBinding implements Unbinder {
  private BooksAdapter.BooksViewHolder target;

  /**
   * A view holder is not itself a view, so the item view must be passed as the search root; no
   * one-argument constructor is given.
   */
  public BooksAdapter$BooksViewHolder_ViewBinding(BooksAdapter.BooksViewHolder target, View source) {
    this.target = target;

    // Both row layouts used by BooksAdapter must contain img_book, tv_book and tv_book_info, or
    // these lookups throw.
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvBookInfo = Utils.findRequiredViewAsType(source, R.id.tv_book_info, "field 'tvBookInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BooksAdapter.BooksViewHolder target = this.target;
    // A cleared target shows unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBook = null;
    target.tvBook = null;
    target.tvBookInfo = null;
  }
}
