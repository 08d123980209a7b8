/*
 * Shows one page of a library book as a PDF. newInstance stores the book id and page number as
 * arguments, and onCreate reads them along with the key text and gets a view model scoped to this
 * fragment. init first loads an empty byte array into the view, observes the view model's page
 * text and then requests the page. Each page text received is Base64-decoded to JSON, whose iv and
 * value fields are decoded and AES-decrypted, and the resulting bytes replace the PDF shown.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.utility.AESCrypt;

public class BookPageFragment extends BaseFragment {

    /**
     * One-based page number: LibraryReadFragment passes pager position plus one, so position 0
     * asks for page 1.
     */
    private int page;
    private int bookId;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private LibraryViewModel libraryViewModel;
    /**
     * Base64 text of the AES key, read from string resources in onCreate and decoded again for
     * every page received.
     */
    private String password;

    /**
     * Arguments keep the page and book id when the framework re-creates the fragment through its
     * no-argument constructor.
     */
    public static BookPageFragment newInstance(int bookId, int page) {
        BookPageFragment fragment = new BookPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("bookId", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        password = getString(R.string.library_key);
        // Needs arguments set as newInstance sets them; a missing key falls back to 1.
        page = getArguments().getInt("page", 1);
        bookId = getArguments().getInt("bookId", 1);
        // Scoped to this fragment, so each page fragment has its own view model and its own
        // pageData, and pages never receive each other's results.
        libraryViewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_page, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        pdfView.fromBytes(new byte[0])
                .enableSwipe(false)
                .load();

        // Tied to the view lifecycle, so the observer stops when this fragment's view is
        // destroyed.
        libraryViewModel.pageData.observe(getViewLifecycleOwner(), pageContent -> {
            try {
                // Two layers of encoding: the body is Base64 of a JSON object with iv and value
                // fields, and each field is Base64 again.
                byte[] contentDecoded = android.util.Base64.decode(pageContent, android.util.Base64.DEFAULT);
                String bodyJson = new String(contentDecoded);
                JSONObject bodyObject = new JSONObject(bodyJson);
                byte[] iv = android.util.Base64.decode(bodyObject.getString("iv"), android.util.Base64.DEFAULT);
                byte[] content = android.util.Base64.decode(bodyObject.getString("value"), android.util.Base64.DEFAULT);
                // AES accepts key lengths of 16, 24 or 32 bytes, so the decoded resource text must
                // have one of these lengths.
                byte[] encryptionKey = android.util.Base64.decode(password, android.util.Base64.DEFAULT);
                SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, "AES");

                // Takes the key, IV and cipher text and returns the PDF bytes that are then loaded
                // in place of the current document.
                byte[] bytes = AESCrypt.decrypt(secretKeySpec, iv, content);

                pdfView.fromBytes(bytes).enableSwipe(false).load();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Starts the request; its result arrives through pageData on the main thread.
        libraryViewModel.getBookPage(bookId, page);
    }
}
