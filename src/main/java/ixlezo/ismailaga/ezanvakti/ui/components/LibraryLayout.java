/*
 * A custom layout that shows a book count, a RecyclerView of books and a clickable title area.
 * init inflates row_library, binds the views and creates a BooksAdapter over the layout's own
 * books list. setBooksList refills that list in place and notifies the adapter. A row click looks
 * up the book by position in that list and passes it to the listener set through
 * setOnBooksAdapterItemClick, while a title click asks MainActivity to navigate to
 * libraryFragment.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.BookModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class LibraryLayout extends ConstraintLayout {
    private static final String TAG = "LibraryLayout";
    @BindView(R.id.tv_book_count)
    TextView tvBookCount;
    @BindView(R.id.rv_library)
    RecyclerView rvLibrary;
    @BindView(R.id.title_area)
    LinearLayout titleArea;
    private BooksAdapter booksAdapter;
    /**
     * This is the same list instance the adapter holds. It is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current books.
     */
    private List<BookModel> books;
    private OnBooksAdapterItemClick onBooksAdapterItemClick;

    public LibraryLayout(Context context) {
        super(context);
        init(context);
    }

    public LibraryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LibraryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_library, this, true);
        ButterKnife.bind(this, view);
        books = new ArrayList<>();
        // The listener is read when a row is clicked, not here, so setOnBooksAdapterItemClick may
        // be called after init but must be called before the first click.
        booksAdapter = new BooksAdapter(books, position -> onBooksAdapterItemClick.onItemClick(books.get(position)), true);
        rvLibrary.setAdapter(booksAdapter);

        // The construction context is cast to MainActivity, so the layout must be created with
        // that activity as its context for the title click to work.
        titleArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).navigate(R.id.libraryFragment, null);
            }
        });
    }

    /**
     * Copies the given books into the adapter's list and redraws all rows; later changes to
     * modelList do not reach the view until this is called again.
     */
    public void setBooksList(List<BookModel> modelList) {
        books.clear();
        books.addAll(modelList);
        booksAdapter.notifyDataSetChanged();
    }

    public void setBookCount(String bookCount) {
        tvBookCount.setText(bookCount);
    }

    public void setOnBooksAdapterItemClick(OnBooksAdapterItemClick listener) {
        this.onBooksAdapterItemClick = listener;
    }

    /**
     * A callback that receives the BookModel under the clicked row.
     */
    public interface OnBooksAdapterItemClick {
        void onItemClick(BookModel item);
    }
}
