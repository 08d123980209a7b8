package ixlezo.ismailaga.ezanvakti.base;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.di.ApplicationComponent;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

/**
 * Base of the app's view models: the component for injection, the config repository that every
 * view model gets, and error reporting.
 */
public class BaseViewModel extends ViewModel {

    @Inject
    AppConfigRepository appConfigRepository;

    protected ApplicationComponent getApplicationComponent() {
        return BaseApplication.getBaseApplication().getApplicationComponent();
    }

    public AppConfigRepository getAppConfigRepository() {
        return appConfigRepository;
    }

    /**
     * The subscribers call this on success too, with a null error, which is ignored.
     */
    protected void showError(String tag, Throwable error) {
        if (error != null) {
            LogUtil.error(tag, error.toString(), error);
        }
    }

    /**
     * Shows the server's message of a non-2xx reply, whose body is {"message": "..."}.
     */
    protected void showApiError(String tag, ResponseBody errorBody) {
        if (errorBody == null) return;
        try {
            String message = new JSONObject(errorBody.string()).optString("message");
            LogUtil.error(tag, message);
            if (!message.isEmpty()) {
                ToastUtil.showToast(message);
            }
        } catch (Exception e) {
            showError(tag, e);
        }
    }
}
