/*
 * Lists the library's books in a two-column grid and opens a chosen book for reading. onCreate
 * injects dependencies and gets a PrayerViewModel scoped to this fragment. onCreateView binds the
 * views and runs init, which sets up an adapter over a list this fragment owns, observes the view
 * model's book list and starts the fetch. Each list received replaces that list's contents,
 * refreshes the adapter and updates the toolbar count. A click passes the chosen book to
 * MainActivity's navigate under the key "book".
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.models.BookModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.BooksAdapter;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.SpacesItemDecoration;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class LibraryFragment extends BaseFragment implements BooksAdapter.OnBookItemClickListener {

    private static final String TAG = "LibraryFragment";

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @BindView(R.id.tv_toolbar_title_info)
    TextView tvToolbarInfo;

    private PrayerViewModel prayerViewModel;

    /**
     * The adapter holds this same instance, so results clear and refill it in place instead of
     * replacing it; the cast in init holds because it is created as an ArrayList.
     */
    private List<BookModel> books;
    private BooksAdapter booksAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        prayerViewModel = new ViewModelProvider(this).get(PrayerViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Empty-library text, shown until the first result arrives.
        tvToolbarInfo.setText("Kitaplıkta Kitap Bulunmuyor");

        books = new ArrayList<>();
        booksAdapter = new BooksAdapter((ArrayList<BookModel>) books, this, false);
        rvList.setAdapter(booksAdapter);
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        // DefaultSpanSizeLookup gives every item one span, so each book fills one of the two
        // columns.
        lLayout.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(lLayout);
        rvList.addItemDecoration(new SpacesItemDecoration(10));

        prayerViewModel.books.observe(getViewLifecycleOwner(), bookList -> {
            // The progress bar is hidden for both a null and a non-null result.
            progressBar.setVisibility(View.GONE);
            // A null list keeps the rows from the last result and only resets the text; a list of
            // 3 books puts the count 3 into the text.
            if (bookList != null) {
                books.clear();
                books.addAll(bookList);
                booksAdapter.notifyDataSetChanged();
                tvToolbarInfo.setText("Kitaplıkta " + bookList.size() + " Adet Kitap Bulunuyor");
            } else {
                tvToolbarInfo.setText("Kitaplıkta Kitap Bulunmuyor");
            }
        });

        // Fetch runs after the observer is registered, from init on each new view.
        prayerViewModel.fetchBooks();
    }

    @Override
    public void onRowItemClicked(int position) {
        Bundle bundle = new Bundle();
        // position indexes this fragment's list, which matches the adapter rows because both share
        // it; LibraryReadFragment reads the book back under the same key.
        bundle.putParcelable("book", books.get(position));
        ((MainActivity) requireActivity()).navigate(R.id.readBookFragment, bundle);
    }
}
