/*
 * Shows today's weather and a four-slot forecast from a WeatherModel, plus a separate condition
 * text. init inflates the row layout into this view and binds the fields. updateUi then fills in
 * the city, today's icon and temperature, and one icon, maximum temperature and day label per
 * forecast slot. Icons load through Glide and temperature strings use one shared format resource,
 * and both go through the application context rather than the view's own.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.GlideApp;
import ixlezo.ismailaga.ezanvakti.models.ForecastModel;
import ixlezo.ismailaga.ezanvakti.models.WeatherModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class WeatherLayout extends ConstraintLayout {

    private static final String TAG = "WeatherComponent";


    @BindView(R.id.tv_weather_city_name)
    TextView tvWeatherCityName;

    @BindView(R.id.img_weather_today)
    ImageView imgWeatherToday;

    @BindView(R.id.tv_weather_today_text)
    TextView tvWeatherTodayText;

    @BindView(R.id.tv_weather_condution)
    TextView tvWeatherCondution;


    @BindView(R.id.img_weather_one)
    ImageView imgWeatherOne;

    @BindView(R.id.tv_weather_one)
    TextView tvWeatherOne;

    @BindView(R.id.tv_weather_one_day)
    TextView tvWeatherOneDay;


    @BindView(R.id.img_weather_two)
    ImageView imgWeatherTwo;

    @BindView(R.id.tv_weather_two)
    TextView tvWeatherTwo;

    @BindView(R.id.tv_weather_two_day)
    TextView tvWeatherTwoDay;


    @BindView(R.id.img_weather_three)
    ImageView imgWeatherThree;

    @BindView(R.id.tv_weather_three)
    TextView tvWeatherThree;

    @BindView(R.id.tv_weather_three_day)
    TextView tvWeatherThreeDay;


    @BindView(R.id.img_weather_four)
    ImageView imgWeatherFour;

    @BindView(R.id.tv_weather_four)
    TextView tvWeatherFour;

    @BindView(R.id.tv_weather_four_day)
    TextView tvWeatherFourDay;

    public WeatherLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeatherLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Glide requests started with the application context follow the application lifecycle, not an
     * Activity's, so they are not paused or cancelled when the hosting screen stops.
     */
    private Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * Strings are resolved against the application's resources, not those of the context passed to
     * the constructor.
     */
    private Resources getAppResources() {
        return getAppContext().getResources();
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_weather, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Forecast entries 0 to 3 go into slots one to four in that order, so the list must hold at
     * least four, and any later entries are not shown. This method does not touch the condition
     * text, which is set only through setWeatherCondution.
     */
    public void updateUi(WeatherModel weatherModel) {
        tvWeatherCityName.setText(weatherModel.getSelectedCityName());

        GlideApp.with(getAppContext()).load(weatherModel.getIcon()).into(imgWeatherToday);
        // weather_degree takes the value as its format argument. Today's slot uses getTemp, while
        // the forecast slots below use each day's getMax.
        tvWeatherTodayText.setText(getAppResources().getString(R.string.weather_degree, weatherModel.getTemp()));

        ForecastModel fmOne = weatherModel.getForecastList().get(0);
        GlideApp.with(getAppContext()).load(fmOne.getIcon()).into(imgWeatherOne);
        tvWeatherOne.setText(getAppResources().getString(R.string.weather_degree, fmOne.getMax()));
        tvWeatherOneDay.setText(fmOne.getDay());

        ForecastModel fmTwo = weatherModel.getForecastList().get(1);
        GlideApp.with(getAppContext()).load(fmTwo.getIcon()).into(imgWeatherTwo);
        tvWeatherTwo.setText(getAppResources().getString(R.string.weather_degree, fmTwo.getMax()));
        tvWeatherTwoDay.setText(fmTwo.getDay());


        ForecastModel fmThree = weatherModel.getForecastList().get(2);
        GlideApp.with(getAppContext()).load(fmThree.getIcon()).into(imgWeatherThree);
        tvWeatherThree.setText(getAppResources().getString(R.string.weather_degree, fmThree.getMax()));
        tvWeatherThreeDay.setText(fmThree.getDay());


        ForecastModel fmFour = weatherModel.getForecastList().get(3);
        GlideApp.with(getAppContext()).load(fmFour.getIcon()).into(imgWeatherFour);
        tvWeatherFour.setText(getAppResources().getString(R.string.weather_degree, fmFour.getMax()));
        tvWeatherFourDay.setText(fmFour.getDay());
    }

    /**
     * This is independent of updateUi, so the condition can be set before or after the rest of the
     * data.
     */
    public void setWeatherCondution(String condution) {
        tvWeatherCondution.setText(condution);
    }
}
