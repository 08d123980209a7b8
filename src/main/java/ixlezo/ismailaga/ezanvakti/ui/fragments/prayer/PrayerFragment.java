/*
 * Builds the prayer home screen at runtime and keeps it in sync with LiveData from the injected
 * PrayerDateTimeManager and three fragment-scoped view models. onCreate injects fields and creates
 * the view models. onCreateView binds views, then init adds the date/location bar and registers
 * observers. When the selected style arrives, init picks a list or grid prayer-time view and the
 * matching remaining-time widget. When the home style arrives, init either hides all optional
 * components or shows the library plus the stored active components. The shared currentPrayer
 * field is written by the current-prayer observers and read by the remaining-time observers.
 * onResume and the sticky location event trigger fresh fetches.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.database.personalpray.PersonalPrayEntity;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.base.OnLocationChanged;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.models.BookModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.CycleOfSunriseLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.DateLocationLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.EcirIndicatorLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.EsmaUlHusnaLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.LibraryLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayViewModel;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayerTrackingLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PrayerTimeGridLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PrayerTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeBigLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.ShortcutsLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.TimeScheduleLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.VerseOfTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.WeatherLayout;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.UiUtils;

/**
 * Acts as listener for the location bar, library item clicks and the widget pager. The optional
 * component views and the pager pages are created in code rather than inflated.
 */
public class PrayerFragment extends BaseFragment implements DateLocationLayout.OnDateLocationLayoutListener, LibraryLayout.OnBooksAdapterItemClick, ViewPager.OnPageChangeListener {

    private static final String TAG = "PrayerFragment";

    /**
     * These are bound by ButterKnife.bind in onCreateView and stay null until then, so no method
     * that touches them may run before the view exists.
     */
    @BindView(R.id.main_container) LinearLayout mainContainer;
    @BindView(R.id.component_container) LinearLayout componentContainer;
    @BindView(R.id.location_container) LinearLayout locationContainer;
    /**
     * Its background is removed for home style 4 and restored for every other home style.
     */
    @BindView(R.id.main_frame) ImageView mainFrame;
    /**
     * Its ConstraintSet is rewritten on each home-style change to anchor mainContainer either to
     * its bottom or below the location container.
     */
    @BindView(R.id.component_frame) ConstraintLayout componentFrame;

    /**
     * Hosts three pages from WidgetPagerAdapter: remaining time, ecir indicator and time schedule.
     */
    @BindView(R.id.widget_pager)
    ViewPager widgetPager;
    /**
     * Shows one of 21 backgrounds chosen by the app config's bgImageIndex, or a default drawable.
     */
    @BindView(R.id.ivBackgroundImage) ImageView ivBackgroundImage;

    /**
     * Each component view is created by its add method and replaced by a new instance on the next
     * call. Fields for components that were never added stay null.
     */
    private DateLocationLayout dateLocationLayout;
    private LibraryLayout libraryLayout;
    private PersonalPrayerTrackingLayout personalPrayerTrackingLayout;
    private WeatherLayout weatherLayout;
    private CycleOfSunriseLayout cycleOfSunriseLayout;
    private PrayerTimeLayout prayerTimeLayout;
    private PrayerTimeGridLayout prayerTimeGridLayout;
    private RemainingTimeLayout remainingTimeLayout;
    private RemainingTimeBigLayout remainingTimeBigLayout;
    private ShortcutsLayout shortcutsLayout;
    private EsmaUlHusnaLayout esmaUlHusnaLayout;
    private VerseOfTimeLayout verseOfTimeLayout;

    /**
     * These two are pager pages. The adapter re-creates them each time their page is instantiated,
     * and the observers always reach the instance the field currently holds.
     */
    private EcirIndicatorLayout ecirIndicatorLayout;
    private TimeScheduleLayout timeScheduleLayout;

    /**
     * Re-created on every updateComponentViews call and always placed after the components.
     */
    private Button editButton;

    private SelectAppStyleViewModel appStyleViewModel;

    /**
     * Set by getApplicationComponent().inject(this) in onCreate.
     */
    @Inject
    PersonalPrayRepository personalPrayRepository;
    @Inject
    PrayerDateTimeManager prayerDateTimeManager;
    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment and
     * survive configuration changes.
     */
    private PrayerViewModel prayerViewModel;
    PersonalPrayViewModel personalPrayViewModel;
    /**
     * Index of the current prayer, starting at 0. The current-prayer observers write it and the
     * remaining-time observers read it when a new countdown value arrives.
     */
    private int currentPrayer = 0;
    /**
     * Reset whenever the time-schedule page is selected, and passed to fetchPrayerTime.
     */
    private Date currentDate = new Date();

    /**
     * Built in onCreate and cancelled as soon as the first home style value reaches its observer.
     */
    private ProgressDialog progressDialog;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public PrayerFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets AppCompat inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        LogUtil.debug(TAG, "onCreate");
        // Injection runs before super.onCreate so the repository and date-time manager are already
        // set when the base class's onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        prayerViewModel = new ViewModelProvider(this).get(PrayerViewModel.class);
        personalPrayViewModel = new ViewModelProvider(this).get(PersonalPrayViewModel.class);
        // Starts loading the app config that init's appConfigEntity observer turns into a
        // background image.
        personalPrayViewModel.getAppConfig();
        // Runs here because the fragment is attached by now and getContext() has a value.
        setProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_prayer, container, false);
        // Must come before init, since init and everything it calls use the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs once per created view, including the re-creation that onLayoutChanged triggers.
     * fetchComponents starts first so activeComponents can fill while the other views are set up.
     * fetchAppConfig runs last and drives the style and home-style observers.
     */
    private void init() {
        prayerViewModel.fetchComponents();
        appStyleViewModel = new ViewModelProvider(this).get(SelectAppStyleViewModel.class);
        addDateLocationLayout();
        initEcirIndicatorLayout();

        // Indexes 1 to 21 map one to one to the matching background mipmap, so index 7 shows
        // background_7. Any other value, including 0 or a negative one, falls to the default
        // drawable.
        personalPrayViewModel.appConfigEntity.observe(getViewLifecycleOwner(), appConfigEntity -> {

            appConfigEntity.getBgImageIndex();
            switch (appConfigEntity.getBgImageIndex()) {
                case 1:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_1_orginal));
                    break;
                case 2:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_2_orginal));
                    break;
                case 3:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_3_orginal));
                    break;
                case 4:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_4_orginal));
                    break;
                case 5:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_5_orginal));
                    break;
                case 6:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_6_orginal));
                    break;
                case 7:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_7_orginal));
                    break;
                case 8:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_8_orginal));
                    break;
                case 9:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_9_orginal));
                    break;
                case 10:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_10_orginal));
                    break;
                case 11:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_11_orginal));
                    break;
                case 12:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_12_orginal));
                    break;
                case 13:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_13_orginal));
                    break;
                case 14:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_14_orginal));
                    break;
                case 15:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_15_orginal));
                    break;
                case 16:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_16_orginal));
                    break;
                case 17:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_17_orginal));
                    break;
                case 18:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_18_orginal));
                    break;
                case 19:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_19_orginal));
                    break;
                case 20:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_20_orginal));
                    break;
                case 21:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.background_21_orginal));
                    break;
                // Covers every index outside 1 to 21.
                default:
                    ivBackgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_bg));
                    break;
            }
        });

        // Style 1 gives the list-style PrayerTimeLayout and the standard remaining-time widget.
        // Every other value gives the grid layout and the big remaining-time widget. The
        // home-style observer is registered inside this callback, so it needs a style value first.
        appStyleViewModel.selectedStyle.observe(getViewLifecycleOwner(), style -> {
            if (style == 1) {
                addPrayerTimeLayout();
            } else {
                addPrayerTimeGridLayout();
            }

            // Home style 4 removes the frame background and every optional component. With style 1
            // it also pins mainContainer to the bottom of componentFrame. Any other home style
            // restores the frame, adds the library, rebuilds the components from activeComponents
            // and pins mainContainer below the location container.
            appStyleViewModel.homeStyle.observe(getViewLifecycleOwner(), homeStyle -> {
                progressDialog.cancel();
                if (homeStyle == 4){
                    mainFrame.setBackground(null);
                    clearComponent();
                    if (style == 1){
                        ConstraintSet set = new ConstraintSet();
                        set.clone(componentFrame);
                        // The opposite edge is cleared first so mainContainer keeps a single
                        // vertical anchor rather than being held between two edges.
                        set.clear(mainContainer.getId(), ConstraintSet.TOP);
                        set.connect(mainContainer.getId(), ConstraintSet.BOTTOM, R.id.component_frame, ConstraintSet.BOTTOM, 0);
                        set.applyTo(componentFrame);
                    }
                }else {
                    mainFrame.setBackground(getResources().getDrawable(R.mipmap.rectangle_copy_7));
                    addLibraryLayout();
                    // Only a non-null list rebuilds the components. An empty list still re-adds
                    // the edit button through updateComponentViews.
                    prayerViewModel.activeComponents.observe(getViewLifecycleOwner(), list -> {
                        if (list != null){
                            updateComponentViews(list);
                        }
                    });
                    ConstraintSet set = new ConstraintSet();
                    set.clone(componentFrame);
                    // This mirrors the home-style-4 case: the bottom constraint is dropped and the
                    // top is tied to the location container's bottom.
                    set.clear(mainContainer.getId(), ConstraintSet.BOTTOM);
                    set.connect(mainContainer.getId(), ConstraintSet.TOP, R.id.location_container, ConstraintSet.BOTTOM, 0);
                    set.applyTo(componentFrame);
                }
            });
            // Runs on every selected-style emission, so the pager receives a fresh adapter built
            // for that style.
            initRemainingTimeLayout(style);
        });
        // Loads the stored style values that feed selectedStyle and homeStyle.
        appStyleViewModel.fetchAppConfig();
    }

    /**
     * Detaches the library, the six optional components and the edit button from
     * componentContainer. Null entries are skipped, and the fields keep their instances.
     */
    private void clearComponent() {
        List<ConstraintLayout> componentView = new ArrayList<>();
        componentView.add(libraryLayout);
        componentView.add(shortcutsLayout);
        componentView.add(weatherLayout);
        componentView.add(cycleOfSunriseLayout);
        componentView.add(personalPrayerTrackingLayout);
        componentView.add(esmaUlHusnaLayout);
        componentView.add(verseOfTimeLayout);

        for (ConstraintLayout constraintLayout : componentView) {
            if (constraintLayout != null) {
                componentContainer.removeView(constraintLayout);
            }
        }

        componentContainer.removeView(editButton);
    }


    /**
     * Any previous instance is removed first, so repeated calls leave one bar. The fragment is
     * passed in as the bar's listener, so taps reach locationClicked. The bar's location,
     * Gregorian date and Hijri date come from LiveData, and null values are ignored.
     */
    private void addDateLocationLayout() {
        locationContainer.removeView(dateLocationLayout);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );

        // Only the top margin is applied. Its size comes from UiUtils.getMargin with argument 0.
        int margin = UiUtils.getMargin(getAppResources(), 0);
        layoutParams.setMargins(0, margin, 0, 0);

        dateLocationLayout = new DateLocationLayout(requireContext(), this);
        dateLocationLayout.setLayoutParams(layoutParams);
        // A generated id keeps each runtime-created view distinct within the hierarchy.
        dateLocationLayout.setId(ViewCompat.generateViewId());
        locationContainer.addView(dateLocationLayout);

        prayerViewModel.location.observe(getViewLifecycleOwner(), city -> {
            if (city != null) {
                dateLocationLayout.setLocation(city);
            }
        });

        prayerDateTimeManager.dateString.observe(getViewLifecycleOwner(), date -> {
            if (date != null) {
                dateLocationLayout.setDate(date);
            }
        });
        prayerDateTimeManager.dateHijriString.observe(getViewLifecycleOwner(), dateHijri -> {
            if (dateHijri != null) {
                dateLocationLayout.setDateHijri(dateHijri);
            }
        });

        // Every non-null current time restarts the view model's timer from that moment.
        prayerDateTimeManager.currentTime.observe(getViewLifecycleOwner(), currentTime -> {
            if (currentTime != null) {
                prayerViewModel.startTimer(currentTime);
            }
        });

    }

    /**
     * Builds the page-0 widget for the given style but does not add it to any container, because
     * the pager adapter does that. Both branches register the same three observers: current time
     * starts the timer, a new prayer-time list recalculates the remaining time, and each
     * remaining-time value refreshes the widget.
     */
    private void initRemainingTimeLayout(int style) {
        if (style == 1) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            int margin = UiUtils.getMargin(getAppResources(), 10);
            layoutParams.setMargins(margin, margin, margin, margin);

            remainingTimeLayout = new RemainingTimeLayout(requireContext());
            remainingTimeLayout.setLayoutParams(layoutParams);
            remainingTimeLayout.setId(ViewCompat.generateViewId());

            prayerDateTimeManager.currentTime.observe(getViewLifecycleOwner(), currentTime -> {
                if (currentTime != null) {
                    prayerViewModel.startTimer(currentTime);
                }
            });

            prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
                if (list != null) {
                    prayerViewModel.calculateRemainingTime();
                }
            });

            // The widget's label uses the currentPrayer field as last written by a current-prayer
            // observer, so it reads 0 until the first current-prayer value arrives.
            prayerViewModel.milistToFinish.observe(getViewLifecycleOwner(), time -> {
                if (time != null) {
                    remainingTimeLayout.setRemainingTime(time);
                    remainingTimeLayout.setRemainingTimeText(currentPrayer);
                    remainingTimeLayout.setRemainingTimeTextInfo(time);
                }
            });

        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            int margin = UiUtils.getMargin(getAppResources(), 10);
            layoutParams.setMargins(margin, margin, margin, margin);

            // Used for every style other than 1, not only style 2.
            remainingTimeBigLayout = new RemainingTimeBigLayout(requireContext());
            remainingTimeBigLayout.setLayoutParams(layoutParams);
            remainingTimeBigLayout.setId(ViewCompat.generateViewId());

            prayerDateTimeManager.currentTime.observe(getViewLifecycleOwner(), currentTime -> {
                if (currentTime != null) {
                    prayerViewModel.startTimer(currentTime);
                }
            });

            prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
                if (list != null) {
                    prayerViewModel.calculateRemainingTime();
                }
            });

            prayerViewModel.milistToFinish.observe(getViewLifecycleOwner(), time -> {
                if (time != null) {
                    remainingTimeBigLayout.setRemainingTime(time);
                    remainingTimeBigLayout.setRemainingTimeText(currentPrayer);
                    remainingTimeBigLayout.setRemainingTimeTextInfo(time);
                    // Only the big widget also shows the current prayer's name.
                    remainingTimeBigLayout.setCurrentPrayerText(currentPrayer);
                }
            });
        }

        // The fragment gets page-change callbacks so it can load the schedule when page 2 is
        // selected.
        widgetPager.addOnPageChangeListener(this);
        widgetPager.setAdapter(new WidgetPagerAdapter(style));
        // Only style 2 gets a fixed height of 720. ViewGroup.LayoutParams heights are raw pixels,
        // not dp. Other styles that also use the big widget keep the height from the layout file.
        if (style == 2) {
            ViewGroup.LayoutParams params = widgetPager.getLayoutParams();
            params.height = 720;
            widgetPager.setLayoutParams(params);
        }
    }

    /**
     * Both list and grid views are removed before adding, so switching styles leaves only one in
     * mainContainer. The prayer-time list is read by position: 0 imsak, 1 gunes, 2 ogle, 3 ikindi,
     * 4 aksam, 5 yatsi. A list shorter than six entries throws IndexOutOfBoundsException.
     */
    private void addPrayerTimeLayout() {

        mainContainer.removeView(prayerTimeGridLayout);
        mainContainer.removeView(prayerTimeLayout);

        prayerTimeLayout = new PrayerTimeLayout(requireContext());
        prayerTimeLayout.setId(ViewCompat.generateViewId());
        mainContainer.addView(prayerTimeLayout);

        // The field is stored before the view is updated, so the remaining-time observers read the
        // same index the layout highlights.
        prayerDateTimeManager.currentPrayer.observe(getViewLifecycleOwner(), prayer -> {
            if (prayer != null) {
                currentPrayer = prayer;
                prayerTimeLayout.updatePrayerUi(currentPrayer);
            }
        });

        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                prayerTimeLayout.setImsak(list.get(0));
                prayerTimeLayout.setGunes(list.get(1));
                prayerTimeLayout.setOgle(list.get(2));
                prayerTimeLayout.setIkindi(list.get(3));
                prayerTimeLayout.setAksam(list.get(4));
                prayerTimeLayout.setYatsi(list.get(5));
                // Recalculating after the times are set keeps the countdown in line with the newly
                // loaded day.
                prayerViewModel.calculateRemainingTime();
            }
        });
    }

    /**
     * Grid counterpart of addPrayerTimeLayout, with the same removal of both variants and the same
     * list positions.
     */
    private void addPrayerTimeGridLayout() {

        mainContainer.removeView(prayerTimeGridLayout);
        mainContainer.removeView(prayerTimeLayout);

        prayerTimeGridLayout = new PrayerTimeGridLayout(requireContext());
        prayerTimeGridLayout.setId(ViewCompat.generateViewId());
        mainContainer.addView(prayerTimeGridLayout);

        prayerDateTimeManager.currentPrayer.observe(getViewLifecycleOwner(), prayer -> {
            if (prayer != null) {
                currentPrayer = prayer;
                prayerTimeGridLayout.updatePrayerUi(currentPrayer);
            }
        });

        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                prayerTimeGridLayout.setImsak(list.get(0));
                prayerTimeGridLayout.setGunes(list.get(1));
                prayerTimeGridLayout.setOgle(list.get(2));
                prayerTimeGridLayout.setIkindi(list.get(3));
                prayerTimeGridLayout.setAksam(list.get(4));
                prayerTimeGridLayout.setYatsi(list.get(5));
                prayerViewModel.calculateRemainingTime();
            }
        });
    }

    /**
     * Replaces any earlier library view so a home-style change does not stack two. The top padding
     * of 120 and bottom of 20 are raw pixels.
     */
    private void addLibraryLayout() {

        componentContainer.removeView(libraryLayout);

        libraryLayout = new LibraryLayout(requireContext());
        libraryLayout.setPadding(0, 120, 0, 20);
        libraryLayout.setId(ViewCompat.generateViewId());
        libraryLayout.setOnBooksAdapterItemClick(this);
        componentContainer.addView(libraryLayout);

        // The count text is the total_book_count string formatted with the list size, so a list of
        // 12 books formats with 12.
        prayerViewModel.books.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                libraryLayout.setBooksList(list);
                int totalBookCount = list.size();
                String totalBookCountText = getAppResources().getString(R.string.total_book_count, totalBookCount);
                libraryLayout.setBookCount(totalBookCountText);
            }
        });
    }

    /**
     * Each shortcut click passes a navigation destination id straight to navigate.
     */
    private void addShortcutsLayout() {

        shortcutsLayout = new ShortcutsLayout(requireContext());
        shortcutsLayout.setPadding(0, 40, 0, 20);
        shortcutsLayout.setId(ViewCompat.generateViewId());
        shortcutsLayout.setOnShortcutsItemClicked(this::navigate);
        componentContainer.addView(shortcutsLayout);
    }

    /**
     * The condition text is the current date string and the weather condition joined by a single
     * space. It is written only when both a weather model and a date string are present.
     */
    private void addWeatherLayout() {

        weatherLayout = new WeatherLayout(requireContext());
        weatherLayout.setPadding(0, 20, 0, 20);
        weatherLayout.setId(ViewCompat.generateViewId());
        componentContainer.addView(weatherLayout);

        prayerViewModel.weather.observe(getViewLifecycleOwner(), weatherModel -> {
            if (weatherModel != null) {
                prayerDateTimeManager.dateString.observe(getViewLifecycleOwner(), dateString -> {
                    if (dateString != null) {
                        String condutionWithDate = dateString + " " + weatherModel.getCondution();
                        weatherLayout.setWeatherCondution(condutionWithDate);
                    }
                });
                weatherLayout.updateUi(weatherModel);
            }
        });
    }

    /**
     * Sunrise is position 1 and sunset position 4 of the prayer-time list. The arc's range,
     * progress, thumb, color and angles are all recomputed on every list emission, using the
     * device clock at that moment.
     */
    private void addCycleOfSunriseLayout() {

        cycleOfSunriseLayout = new CycleOfSunriseLayout(requireContext());
        cycleOfSunriseLayout.setPadding(0, 20, 0, 20);
        cycleOfSunriseLayout.setId(ViewCompat.generateViewId());
        componentContainer.addView(cycleOfSunriseLayout);

        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                String sunrise = list.get(1);
                String sunset = list.get(4);
                cycleOfSunriseLayout.setTvSunrise(sunrise);
                cycleOfSunriseLayout.setTvSunset(sunset);
                // The check is on the LiveData object, so the Hijri text can still be set to a
                // null value.
                if (prayerDateTimeManager.dateHijriString != null) {
                    cycleOfSunriseLayout.setTvDateHijri(prayerDateTimeManager.dateHijriString.getValue());
                }

                // Parsing "HH:mm" yields a Date on the epoch day in the default time zone, so only
                // its hour and minute are used below.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                try {
                    Date sunriseDate = sdf.parse(sunrise);
                    Date sunsetDate = sdf.parse(sunset);
                    Date currentDate = new Date();
                    // getInstance starts at the current moment, so the rebuilt times fall on today
                    // and keep the current seconds and milliseconds.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, sunriseDate.getHours());
                    calendar.set(Calendar.MINUTE, sunriseDate.getMinutes());
                    // Sunrise is read out before the same calendar is changed to sunset's hour and
                    // minute.
                    sunriseDate = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, sunsetDate.getHours());
                    calendar.set(Calendar.MINUTE, sunsetDate.getMinutes());
                    sunsetDate = calendar.getTime();

                    LogUtil.debug("addCycleOfSunriseLayout", sunriseDate.toString());
                    LogUtil.debug("addCycleOfSunriseLayout", sunsetDate.toString());
                    LogUtil.debug("addCycleOfSunriseLayout", currentDate.toString());

                    // Example: sunrise 06:00 and sunset 18:30 give diff 45,000,000 ms and
                    // diffMinutes 30. diffMinutes is only the minutes part of the span and is used
                    // only in the log.
                    long diff = sunsetDate.getTime() - sunriseDate.getTime();
                    long diffMinutes = diff / (60 * 1000) % 60;
                    LogUtil.debug("addCycleOfSunriseLayout", Long.toString(diffMinutes));
                    // The maximum is twice the span, so the span fills half of the bar's range.
                    // With sunrise 06:00 and sunset 18:00 the maximum is 86,400,000, and at 12:00
                    // the progress set below is 21,600,000.
                    cycleOfSunriseLayout.progressBar.setMax((int) diff * 2);

                    // Before sunrise this is negative, and after sunset it exceeds the span. The
                    // night branch below replaces both cases.
                    diff = currentDate.getTime() - sunriseDate.getTime();
                    cycleOfSunriseLayout.progressBar.setProgress((int) diff);

                    // After sunset or before sunrise the arc shows the night instead. After sunset
                    // sunrise moves to tomorrow, before sunrise sunset moves to yesterday, and
                    // progress is the time elapsed since sunset. Example: sunset 18:00, next
                    // sunrise 06:00, now 21:00 gives diff 43,200,000, remaining 32,400,000 and
                    // progress 10,800,000.
                    if (currentDate.compareTo(sunsetDate) > 0 || currentDate.compareTo(sunriseDate) < 0){
                        Calendar sunriseCalendar = Calendar.getInstance();
                        if (currentDate.compareTo(sunriseDate) < 0) {
                            sunriseCalendar.setTime(sunsetDate);
                            sunriseCalendar.add(Calendar.DATE, -1);
                            sunsetDate = sunriseCalendar.getTime();
                        } else {
                            sunriseCalendar.setTime(sunriseDate);
                            sunriseCalendar.add(Calendar.DATE, 1);
                            sunriseDate = sunriseCalendar.getTime();
                        }

                        diff = sunriseDate.getTime() - sunsetDate.getTime();
                        cycleOfSunriseLayout.progressBar.setMax((int) diff * 2);

                        long remaining = sunriseDate.getTime() - currentDate.getTime();

                        cycleOfSunriseLayout.progressBar.setProgress((int) (diff - remaining));

                        // Night styling uses the sunset thumb, the 7B98A9 color and start and end
                        // angles of 0.
                        cycleOfSunriseLayout.progressBar.setmThumbDrawable(getResources().getDrawable(R.drawable.ic_sunset_thumb));
                        cycleOfSunriseLayout.progressBar.setCircleProgressColor(getResources().getColor(R.color.color_7B98A9));
                        cycleOfSunriseLayout.progressBar.setmStartAngle(0);
                        cycleOfSunriseLayout.progressBar.setmEndAngle(0);
                    } else {
                        // Daytime styling uses the sun thumb, the FFB400 color and start and end
                        // angles of 180.
                        cycleOfSunriseLayout.progressBar.setmThumbDrawable(getResources().getDrawable(R.drawable.ic_suncycle_thumb));
                        cycleOfSunriseLayout.progressBar.setCircleProgressColor(getResources().getColor(R.color.color_FFB400));
                        cycleOfSunriseLayout.progressBar.setmStartAngle(180);
                        cycleOfSunriseLayout.progressBar.setmEndAngle(180);
                    }

                } catch (ParseException e) {
                    // If either time fails to parse, the progress bar keeps its earlier range,
                    // progress and styling, although the sunrise and sunset text has already been
                    // updated.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks about at most one prayer at a time and records the answer in today's
     * PersonalPrayEntity. For each of sabah, ogle, ikindi, aksam and yatsi, status 0 makes the
     * prayer eligible for the question, btnDid stores 1 and btnDidnt stores 2. Gunes at position 1
     * is never asked about.
     */
    private void addPersonalPrayerTrackingLayout() {

        personalPrayerTrackingLayout = new PersonalPrayerTrackingLayout(requireContext());
        personalPrayerTrackingLayout.setPadding(0, 20, 0, 20);
        personalPrayerTrackingLayout.setId(ViewCompat.generateViewId());
        componentContainer.addView(personalPrayerTrackingLayout);

        // The times come from the fetch that onResume starts once the district is loaded; a fetch
        // here could ask for district 0 or download the month a second time.
        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {

                SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

                Calendar calendar = Calendar.getInstance();

                // Captured when the prayer-time list arrives. Every later comparison in the entity
                // observer uses this moment, not the time of the click.
                Date date = new Date();

                try {
                    String imsakStr = list.get(0);
                    String ogleStr = list.get(2);
                    String ikindiStr = list.get(3);
                    String aksamStr = list.get(4);
                    String yatsiStr = list.get(5);

                    Date imsak = sdf.parse(imsakStr);
                    Date ogle = sdf.parse(ogleStr);
                    Date ikindi = sdf.parse(ikindiStr);
                    Date aksam = sdf.parse(aksamStr);
                    Date yatsi = sdf.parse(yatsiStr);

                    // As in the sunrise arc, each parsed hour and minute is moved onto today
                    // through one shared calendar.
                    calendar.set(Calendar.HOUR_OF_DAY, imsak.getHours());
                    calendar.set(Calendar.MINUTE, imsak.getMinutes());
                    imsak = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, ogle.getHours());
                    calendar.set(Calendar.MINUTE, ogle.getMinutes());
                    ogle = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, ikindi.getHours());
                    calendar.set(Calendar.MINUTE, ikindi.getMinutes());
                    ikindi = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, aksam.getHours());
                    calendar.set(Calendar.MINUTE, aksam.getMinutes());
                    aksam = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, yatsi.getHours());
                    calendar.set(Calendar.MINUTE, yatsi.getMinutes());
                    yatsi = calendar.getTime();

                    // Both calls start loads. currentPersonalPray then delivers the stored entity,
                    // or null when none exists yet.
                    personalPrayViewModel.getTimesCount();

                    personalPrayViewModel.getCurrentData();
                    final Date finalImsak = imsak;
                    final Date finalOgle = ogle;
                    final Date finalIkindi = ikindi;
                    final Date finalAksam = aksam;
                    final Date finalYatsi = yatsi;
                    personalPrayViewModel.currentPersonalPray.observe(getViewLifecycleOwner(), personalPrayEntity -> {
                        // With no record, a new entity with all five statuses at 0 and today's
                        // date as yyyy-MM-dd is published and created, then reloaded. Setting the
                        // value makes this observer run again with the new entity.
                        if (personalPrayEntity == null){
                            PersonalPrayEntity personalPrayEntityAdd = new PersonalPrayEntity();
                            personalPrayEntityAdd.setSabah(00);
                            personalPrayEntityAdd.setOgle(00);
                            personalPrayEntityAdd.setIkindi(00);
                            personalPrayEntityAdd.setAksam(00);
                            personalPrayEntityAdd.setYatsi(00);
                            String currentDateString = sdfDay.format(date);
                            personalPrayEntityAdd.setDate(currentDateString);

                            personalPrayViewModel.currentPersonalPray.setValue(personalPrayEntityAdd);
                            personalPrayViewModel.create();

                            personalPrayViewModel.getCurrentData();
                        } else {
                            personalPrayerTrackingLayout.setPersonalPrayEntity(personalPrayEntity);
                            // The branches are checked in prayer order, and the first prayer that
                            // is still 0 and whose time has passed wins. Example: at 15:00 with
                            // sabah at 1, ogle 0 at 13:00 and ikindi at 16:30, index 2 is asked
                            // with the ogle time.
                            Integer currentTime = null;
                            if (personalPrayEntity.getSabah() == 0 && (date.compareTo(finalImsak) > 0)){
                                currentTime = 0;
                                personalPrayerTrackingLayout.setCurrentTimeQuestion(0, imsakStr);
                            } else if (personalPrayEntity.getOgle() == 0 && (date.compareTo(finalOgle) > 0 )){
                                currentTime = 2;
                                personalPrayerTrackingLayout.setCurrentTimeQuestion(2, ogleStr);
                            } else if (personalPrayEntity.getIkindi() == 0 && (date.compareTo(finalIkindi) > 0)){
                                currentTime = 3;
                                personalPrayerTrackingLayout.setCurrentTimeQuestion(3, ikindiStr);
                            } else if (personalPrayEntity.getAksam() == 0 && (date.compareTo(finalAksam) > 0)){
                                currentTime = 4;
                                personalPrayerTrackingLayout.setCurrentTimeQuestion(4, aksamStr);
                            } else if (personalPrayEntity.getYatsi() == 0 && (date.compareTo(finalYatsi) > 0)){
                                currentTime = 5;
                                personalPrayerTrackingLayout.setCurrentTimeQuestion(5, yatsiStr);
                            }
                            // Null means every past prayer is already answered or none has
                            // started, so the question area is hidden.
                            if (currentTime == null) {
                                personalPrayerTrackingLayout.closeQuestionArea();
                            } else {
                                // A final copy is needed so the anonymous click listeners below
                                // can capture the chosen index.
                                Integer finalCurrentTime = currentTime;
                                personalPrayerTrackingLayout.btnDid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (finalCurrentTime.equals(0)) {
                                            personalPrayEntity.setSabah(1);
                                        } else if (finalCurrentTime.equals(2)) {
                                            personalPrayEntity.setOgle(1);
                                        } else if (finalCurrentTime.equals(3)) {
                                            personalPrayEntity.setIkindi(1);
                                        } else if (finalCurrentTime.equals(4)) {
                                            personalPrayEntity.setAksam(1);
                                        } else if (finalCurrentTime.equals(5)) {
                                            personalPrayEntity.setYatsi(1);
                                        }

                                        // The entity is published, saved and reloaded, so the
                                        // reload reruns this observer and moves the question to
                                        // the next unanswered past prayer.
                                        personalPrayViewModel.currentPersonalPray.setValue(personalPrayEntity);
                                        personalPrayViewModel.update();
                                        personalPrayViewModel.getCurrentData();
                                    }
                                });

                                personalPrayerTrackingLayout.btnDidnt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (finalCurrentTime.equals(0)) {
                                            // Along with storing status 2, the view model's
                                            // matching incrase method is called for the chosen
                                            // prayer.
                                            personalPrayViewModel.incraseSabah();
                                            personalPrayEntity.setSabah(2);
                                        } else if (finalCurrentTime.equals(2)) {
                                            personalPrayViewModel.incraseOgle();
                                            personalPrayEntity.setOgle(2);
                                        } else if (finalCurrentTime.equals(3)) {
                                            personalPrayViewModel.incraseIkindi();
                                            personalPrayEntity.setIkindi(2);
                                        } else if (finalCurrentTime.equals(4)) {
                                            personalPrayViewModel.incraseAksam();
                                            personalPrayEntity.setAksam(2);
                                        } else if (finalCurrentTime.equals(5)) {
                                            personalPrayViewModel.incraseYatsi();
                                            personalPrayEntity.setYatsi(2);
                                        }

                                        personalPrayViewModel.currentPersonalPray.setValue(personalPrayEntity);
                                        personalPrayViewModel.update();
                                        personalPrayViewModel.getCurrentData();
                                    }
                                });
                            }
                        }
                    });

                } catch (Exception e) {
                    // Any parse failure or too-short list only logs the stack trace, and no
                    // question is set up.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds a component with no data binding of its own.
     */
    private void addEsmaUlHusnaLayout() {

        esmaUlHusnaLayout = new EsmaUlHusnaLayout(requireContext());
        esmaUlHusnaLayout.setPadding(0, 20, 0, 20);
        esmaUlHusnaLayout.setId(ViewCompat.generateViewId());
        componentContainer.addView(esmaUlHusnaLayout);
    }

    /**
     * Like the Esma-ul-Husna component, this adds a view and binds no data here.
     */
    private void addVerseOfTimeLayout() {
        verseOfTimeLayout = new VerseOfTimeLayout(requireContext());
        verseOfTimeLayout.setPadding(0, 20, 0, 20);
        verseOfTimeLayout.setId(ViewCompat.generateViewId());
        componentContainer.addView(verseOfTimeLayout);
    }

    /**
     * Called once from init and again each time the pager instantiates page 1, and each call
     * replaces the field with a new view. The observer reads the field, so it always updates the
     * current instance.
     */
    private void initEcirIndicatorLayout() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = UiUtils.getMargin(getAppResources(), 10);
        layoutParams.setMargins(margin, margin, margin, margin);

        ecirIndicatorLayout = new EcirIndicatorLayout(requireContext());
        ecirIndicatorLayout.setLayoutParams(layoutParams);
        ecirIndicatorLayout.setId(ViewCompat.generateViewId());

        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // The current-prayer observer is nested inside the list observer, so it uses the
                // list from that emission and also updates the shared currentPrayer field.
                prayerDateTimeManager.currentPrayer.observe(getViewLifecycleOwner(), prayer -> {
                    if (prayer != null) {
                        currentPrayer = prayer;
                        ecirIndicatorLayout.setPrayTimes(list, currentPrayer);
                    }
                });
            }
        });
    }

    /**
     * Only creates the view with margins. onPageSelected feeds it the times when page 2 is
     * selected.
     */
    private void initTimeScheduleLayout() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = UiUtils.getMargin(getAppResources(), 10);
        layoutParams.setMargins(margin, margin, margin, margin);

        timeScheduleLayout = new TimeScheduleLayout(requireContext());
        timeScheduleLayout.setLayoutParams(layoutParams);
        timeScheduleLayout.setId(ViewCompat.generateViewId());

    }

    /**
     * The button is centered in componentContainer and opens componentReplaceFragment.
     */
    private void addEditButton() {
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = UiUtils.getMargin(getAppResources(), 10);
        buttonParams.setMargins(margin, margin, margin, margin);
        buttonParams.gravity = Gravity.CENTER;
        editButton = new Button(requireContext());
        editButton.setLayoutParams(buttonParams);
        editButton.setText(getAppResources().getString(R.string.edit));
        editButton.setBackground(getAppResources().getDrawable(R.drawable.bg_rounded_white));
        editButton.setOnClickListener(view -> navigate(R.id.componentReplaceFragment));
        componentContainer.addView(editButton);
    }

    /**
     * A non-empty list removes the six optional components, not the library, and re-adds them in
     * list order by componentId 1 to 6. Ids outside that range are skipped. A repeated id adds
     * another view of that kind, and the field keeps the newest.
     */
    private void updateComponentViews(List<ComponentsEntity> list) {
        if (list.size() > 0) {

            componentContainer.removeView(shortcutsLayout);
            componentContainer.removeView(weatherLayout);
            componentContainer.removeView(cycleOfSunriseLayout);
            componentContainer.removeView(personalPrayerTrackingLayout);
            componentContainer.removeView(esmaUlHusnaLayout);
            componentContainer.removeView(verseOfTimeLayout);

            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getComponentId()) {
                    case 1:
                        addShortcutsLayout();
                        break;
                    case 2:
                        addWeatherLayout();
                        break;
                    case 3:
                        addCycleOfSunriseLayout();
                        break;
                    case 4:
                        addPersonalPrayerTrackingLayout();
                        break;
                    case 5:
                        addEsmaUlHusnaLayout();
                        break;
                    case 6:
                        addVerseOfTimeLayout();
                        break;
                }
            }
        }
        // Runs for empty lists as well, so the edit button is always present and always last.
        componentContainer.removeView(editButton);
        addEditButton();
    }


    /**
     * The host must be MainActivity, because the cast throws ClassCastException for any other
     * host.
     */
    private void navigate(int destinationId) {
        ((MainActivity) requireContext()).navigate(destinationId, null);
    }

    /**
     * Runs each time the fragment resumes, so location, date, books and weather are refetched
     * after returning from other screens such as the location list.
     */
    @Override
    public void onResume() {
        super.onResume();
        prayerViewModel.fetchLocationAndDate();
        prayerViewModel.fetchBooks();
        prayerViewModel.fetchWeather();
    }

    /**
     * Detaching and attaching re-creates the fragment's view, which reruns onCreateView and init
     * with the current styles. On API 24 and above the two steps run as separate immediate
     * transactions, so the detach completes before the attach. Older versions use a single
     * combined commit.
     */
    @Override
    public void onLayoutChanged() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getParentFragmentManager().beginTransaction().detach(this).commitNow();
            getParentFragmentManager().beginTransaction().attach(this).commitNow();
        } else {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * Opens the location list in its own activity. The change comes back through the sticky
     * OnLocationChanged event.
     */
    @Override
    public void locationClicked() {
        startActivity(new Intent(getActivity(), LocationListActivity.class));
    }

    /**
     * The book is passed as a Parcelable under the key "book" to readBookFragment.
     */
    @Override
    public void onItemClick(BookModel book) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("book", book);
        ((MainActivity) requireActivity()).navigate(R.id.readBookFragment, bundle);
    }


    /**
     * Selecting page 2 registers observers that feed both the time schedule and the ecir
     * indicator, then reloads prayer times for the current moment and recalculates the remaining
     * time. Other pages trigger nothing.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), list -> {
                if (list != null) {
                    prayerDateTimeManager.currentPrayer.observe(getViewLifecycleOwner(), prayer -> {
                        if (prayer != null) {
                            currentPrayer = prayer;
                            timeScheduleLayout.setPrayTimes(list, currentPrayer);
                            ecirIndicatorLayout.setPrayTimes(list, currentPrayer);
                        }
                    });
                }
            });
            currentDate = new Date();
            prayerViewModel.fetchPrayerTime(currentDate);
            prayerViewModel.calculateRemainingTime();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Registration lasts only between onStart and onStop, so events are handled only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last OnLocationChanged event is delivered again on each register in
     * onStart. It runs on the main thread, so it can start view-model fetches directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OnLocationChanged locationChanged) {
        prayerViewModel.fetchLocationAndDate();
        prayerViewModel.fetchWeather();
    }


    /**
     * Provides exactly three pages. Page 0 reuses the remaining-time widget built for the
     * adapter's style. Pages 1 and 2 build a new ecir indicator or time schedule each time they
     * are instantiated.
     */
    class WidgetPagerAdapter extends PagerAdapter {

        /**
         * Fixed at construction. Style 1 selects remainingTimeLayout for page 0, and any other
         * value selects remainingTimeBigLayout.
         */
        int style;

        WidgetPagerAdapter(int style) {
            this.style = style;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ConstraintLayout constraintLayout = null;
            switch (position) {
                case 0: {
                    if (style == 1) {
                        constraintLayout = remainingTimeLayout;
                    } else {
                        constraintLayout = remainingTimeBigLayout;
                    }
                    break;
                }
                case 1: {
                    initEcirIndicatorLayout();
                    constraintLayout = ecirIndicatorLayout;
                    break;
                }
                case 2: {
                    initTimeScheduleLayout();
                    constraintLayout = timeScheduleLayout;
                    break;
                }
            }
            // The returned view is also the page key that isViewFromObject compares against.
            container.addView(constraintLayout);
            return constraintLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. The fragment field keeps it until the next instantiate
            // replaces it.
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page's view itself.
            return view == object;
        }
    }

    /**
     * The dialog has a fixed message and setCancelable(false), so only the cancel in the
     * home-style observer closes it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Lütfen bekleyiniz...");
        progressDialog.setCancelable(false);
    }
}
