package ixlezo.ismailaga.ezanvakti.ui.activities.appstyle;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

/**
 * The main-screen style (1 list, 2 big card, 3 grid) and the home style (4 hides the components,
 * any other value shows them) of the app config, and the last step of the setup.
 */
public class SelectAppStyleViewModel extends BaseViewModel {
    private static final String TAG = "SelectAppStyleViewModel";

    @Inject
    BaseService baseService;
    @Inject
    TimeRepository timeRepository;

    private CompositeDisposable compositeDisposable;
    /**
     * Never hold null once posted, because observers unbox them.
     */
    public MutableLiveData<Integer> selectedStyle;
    public MutableLiveData<Integer> homeStyle;
    public MutableLiveData<Boolean> saveCompleted;

    public SelectAppStyleViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        selectedStyle = new MutableLiveData<>();
        homeStyle = new MutableLiveData<>();
        saveCompleted = new MutableLiveData<>(false);
    }

    public void fetchAppConfig() {
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity config = getAppConfigRepository().getAppConfig();
            selectedStyle.postValue(config.getMainScreenStyle());
            homeStyle.postValue(config.getHomeScreenStyle());
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Writes at once on the calling thread (the config database allows it): the home screen
     * rebuilds itself right after this call and reads the config again.
     */
    public void saveHomeStyle(int style) {
        AppConfigEntity config = getAppConfigRepository().getAppConfig();
        config.setHomeScreenStyle(style);
        getAppConfigRepository().insertAppConfig(config);
        homeStyle.setValue(style);
    }

    /**
     * Saves the main-screen style. As the last setup step it also stores the home components'
     * default rows when there are none, starts the home style at 3, and marks the setup completed.
     */
    public void saveAppStyle(int style, boolean completeSetup) {
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity config = getAppConfigRepository().getAppConfig();
            config.setMainScreenStyle(style);
            if (completeSetup) {
                if (getAppConfigRepository().getActiveComponents().isEmpty()
                        && getAppConfigRepository().getNotActiveComponents().isEmpty()) {
                    getAppConfigRepository().insertComponents(getDefaultComponents());
                }
                // The home screen's layout button toggles between 3 and 4; 3 shows the components.
                if (config.getHomeScreenStyle() == 0)
                    config.setHomeScreenStyle(3);
                config.setConfigCompleted(true);
            }
            getAppConfigRepository().insertAppConfig(config);
            selectedStyle.postValue(style);
            saveCompleted.postValue(true);
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Ids 1-6 are the components the home screen knows (shortcuts, weather, sun cycle, prayer
     * tracking, Esma-ül Hüsna, verse), all shown, in that order.
     */
    private List<ComponentsEntity> getDefaultComponents() {
        String[] names = BaseApplication.getAppContext().getResources().getStringArray(R.array.screens_default_components);
        List<ComponentsEntity> components = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ComponentsEntity component = new ComponentsEntity(names[i], true, i);
            component.setComponentId(i + 1);
            components.add(component);
        }
        return components;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
