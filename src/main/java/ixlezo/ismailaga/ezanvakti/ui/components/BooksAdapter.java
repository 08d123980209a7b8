/*
 * Shows a list of BookModel entries in a RecyclerView and reports row taps by position. The
 * adapter picks one of two row layouts depending on isWidget, builds a BooksViewHolder that binds
 * the image and two text views and installs the click handler, and onBindViewHolder fills a holder
 * from the book at that position. Callers map the reported position back to their own list.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.GlideApp;
import ixlezo.ismailaga.ezanvakti.models.BookModel;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder> {

    // region Variables
    // ----------------------------------------------------------------------------------------

    private List<BookModel> books;
    private OnBookItemClickListener onBookItemClickListener;
    /**
     * The default true is always overwritten by the constructor.
     */
    private boolean isWidget = true;

    // endregion

    // region Constructor
    // ----------------------------------------------------------------------------------------

    public BooksAdapter(List<BookModel> books, OnBookItemClickListener onBookItemClickListener, boolean isWidget) {
        this.books = books;
        this.onBookItemClickListener = onBookItemClickListener;
        this.isWidget = isWidget;
    }


    // endregion

    // region Overridden RecyclerView adapter methods
    // ----------------------------------------------------------------------------------------

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The library row is inflated first; when isWidget is true, the list item layout replaces
        // it. Both layouts must hold the three ids the holder binds.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library_book, parent, false);

        if (isWidget) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library_list_item, parent, false);
        }

        // Each holder receives the same listener, so every row reports to one callback.
        return new BooksViewHolder(itemView, onBookItemClickListener);
    }

    @Override
    public void onBindViewHolder(BooksViewHolder holder, int position) {
        // The position comes from RecyclerView and falls in the range 0 to getItemCount() minus 1,
        // so it indexes books directly.
        holder.bind(books.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows the caller's list, and RecyclerView
        // learns of changes only through notify calls.
        return books.size();
    }

    // endregion

    // region BooksViewHolder
    // ----------------------------------------------------------------------------------------

    static class BooksViewHolder extends RecyclerView.ViewHolder {

        // region Variables
        // ----------------------------------------------------------------------------------------

        private Context context;

        @BindView(R.id.img_book)
        ImageView imgBook;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_book_info)
        TextView tvBookInfo;

        // endregion

        BooksViewHolder(View itemView, OnBookItemClickListener onBookItemClickListener) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // The position is read when the tap happens, not when the holder is built, so it
            // follows the row after moves; it is RecyclerView.NO_POSITION (-1) if the holder has
            // lost its position.
            itemView.setOnClickListener(view -> onBookItemClickListener.onRowItemClicked(getAdapterPosition()));
        }

        void bind(BookModel book) {
            // dontAnimate shows the loaded image without Glide's fade, which matters when recycled
            // rows swap images quickly.
            GlideApp.with(context)
                    .load(book.getImage())
                    .dontAnimate()
                    .into(imgBook);

            tvBook.setText(book.getTitle());
            // The page count is passed as a string argument to the book_page_count format, so a
            // total of 240 fills its placeholder with "240".
            tvBookInfo.setText(context.getString(R.string.book_page_count, String.valueOf(book.getTotalPage())));
        }
    }

    // endregion

    // region Listener Interface OnBookItemClickListener
    // ----------------------------------------------------------------------------------------

    public interface OnBookItemClickListener {
        void onRowItemClicked(int position);
    }

    // endregion
}
