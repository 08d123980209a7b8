/*
 * Shows a book as swipeable pages with a single saved bookmark. onCreateView reads the BookModel
 * passed under "book". init then fills the toolbar, sets a pager whose adapter creates a
 * BookPageFragment for each page, and wires the bookmark buttons to a preferences file for that
 * book. Pager positions are zero-based while page numbers and the stored bookmark are one-based,
 * so each conversion adds or subtracts one. The adapter's getCount also refreshes the current-page
 * text and the bookmark icon each time the pager asks for the count.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.models.BookModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class LibraryReadFragment extends BaseFragment {

    private static final String TAG = "LibraryReadFragment";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_toolbar_info)
    TextView tvToolbarInfo;

    @BindView(R.id.pagerView)
    ViewPager viewPager;

    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;

    @BindView(R.id.ll_go_bookmark)
    ConstraintLayout clGoBookmark;

    @BindView(R.id.ll_bookmark)
    ConstraintLayout clBookmark;

    @BindView(R.id.tv_bookmark)
    TextView tvBookmark;

    @BindView(R.id.iv_bookmark)
    ImageView ivBookmark;

    private BookModel currentBook;
    private LibraryViewModel libraryViewModel;
    /**
     * Holds the bookmarked one-based page under "page"; init sets it before setting the adapter,
     * so getCount can read it.
     */
    private SharedPreferences pref;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        libraryViewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_book, container, false);
        ButterKnife.bind(this, view);

        // LibraryFragment puts the book under this key; init uses it without a null check, so it
        // must be present.
        currentBook = getArguments().getParcelable("book");

        init();
        return view;
    }

    private void init() {
        // Uses one preferences file per book, e.g. book 7 uses "library_7".
        pref = BaseApplication.getAppContext().getSharedPreferences("library_" + currentBook.getId(), Context.MODE_PRIVATE);


        tvToolbarTitle.setText(currentBook.getTitle());
        // The same total that getCount returns as the pager size.
        tvToolbarInfo.setText(currentBook.getTotalPage().toString() + " Sayfa");
        // Starts at page 1 to match position 0 set below.
        tvCurrentPage.setText("1/" + currentBook.getTotalPage().toString());
        // The adapter uses this fragment's child fragment manager.
        viewPager.setAdapter(new LibraryPageAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(0);

        clBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = pref.edit();
                // Saved one-based: pager position 4 is stored as page 5. commit writes before
                // returning, so the go-to button reads the new value.
                editor.putInt("page", viewPager.getCurrentItem() + 1);
                editor.commit();

                // Only shows the icon here; getCount later sets it again from the stored page.
                ivBookmark.setVisibility(View.VISIBLE);
            }
        });

        clGoBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts back to a position: stored 5 goes to position 4, and with nothing
                // stored the default 1 goes to position 0.
                viewPager.setCurrentItem(pref.getInt("page", 1) - 1);
            }
        });
    }

    /**
     * Inner class, so it reads currentBook, pref and the views of the enclosing fragment;
     * FragmentStatePagerAdapter keeps only nearby page fragments and saves the state of the rest.
     */
    class LibraryPageAdapter extends FragmentStatePagerAdapter {

        public LibraryPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position 0 asks for page 1, so pages sent to the view model are one-based.
            return BookPageFragment.newInstance(currentBook.getId(), position + 1);
        }

        @Override
        public int getCount() {
            // ViewPager calls getCount repeatedly while laying out and scrolling, and each call
            // rewrites the page text from the current position.
            tvCurrentPage.setText((viewPager.getCurrentItem() + 1) + "/" + currentBook.getTotalPage().toString());

            // Visible only when the stored page minus one equals the current position; with
            // nothing stored, the default 1 matches position 0.
            if (pref.getInt("page", 1) - 1 == viewPager.getCurrentItem()) {
                ivBookmark.setVisibility(View.VISIBLE);
            } else {
                ivBookmark.setVisibility(View.GONE);
            }

            return currentBook.getTotalPage();
        }
    }
}
