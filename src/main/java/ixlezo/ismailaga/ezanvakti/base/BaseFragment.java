package ixlezo.ismailaga.ezanvakti.base;

import android.app.ProgressDialog;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.di.ApplicationComponent;

/**
 * Base of the app's fragments: the component for injection, the app's resources, a loading
 * indicator and leaving the screen.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    /**
     * Works before super.onCreate, where the subclasses inject themselves.
     */
    protected ApplicationComponent getApplicationComponent() {
        return BaseApplication.getBaseApplication().getApplicationComponent();
    }

    protected Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    protected void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Leaves the screen as the back key does, which pops the navigation back stack.
     */
    protected void onBackPressed() {
        requireActivity().onBackPressed();
    }
}
