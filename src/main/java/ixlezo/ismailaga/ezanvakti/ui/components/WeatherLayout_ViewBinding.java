/*
 * Looks up the sixteen views of a WeatherLayout by id, checks each one's type and stores them in
 * its fields, and unbind sets the same sixteen fields to null. Each lookup quotes the field name,
 * so a missing or mistyped view is reported by field. updateUi and setWeatherCondution in
 * WeatherLayout read these fields, so they work only after binding and before unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class WeatherLayout_ViewBinding implements Unbinder {
  private WeatherLayout target;

  @UiThread
  public WeatherLayout_ViewBinding(WeatherLayout target) {
    // Searches the target's own children. ButterKnife.bind(this, view) in init reaches the
    // two-argument form with that same view as source.
    this(target, target);
  }

  @UiThread
  public WeatherLayout_ViewBinding(WeatherLayout target, View source) {
    this.target = target;

    // The lookups run in this order and the first failure throws, so the fields after a missing
    // view stay unset.
    target.tvWeatherCityName = Utils.findRequiredViewAsType(source, R.id.tv_weather_city_name, "field 'tvWeatherCityName'", TextView.class);
    target.imgWeatherToday = Utils.findRequiredViewAsType(source, R.id.img_weather_today, "field 'imgWeatherToday'", ImageView.class);
    target.tvWeatherTodayText = Utils.findRequiredViewAsType(source, R.id.tv_weather_today_text, "field 'tvWeatherTodayText'", TextView.class);
    target.tvWeatherCondution = Utils.findRequiredViewAsType(source, R.id.tv_weather_condution, "field 'tvWeatherCondution'", TextView.class);
    // The forecast slots come in groups of image, value text and day text, one group for each
    // forecast entry that updateUi shows.
    target.imgWeatherOne = Utils.findRequiredViewAsType(source, R.id.img_weather_one, "field 'imgWeatherOne'", ImageView.class);
    target.tvWeatherOne = Utils.findRequiredViewAsType(source, R.id.tv_weather_one, "field 'tvWeatherOne'", TextView.class);
    target.tvWeatherOneDay = Utils.findRequiredViewAsType(source, R.id.tv_weather_one_day, "field 'tvWeatherOneDay'", TextView.class);
    target.imgWeatherTwo = Utils.findRequiredViewAsType(source, R.id.img_weather_two, "field 'imgWeatherTwo'", ImageView.class);
    target.tvWeatherTwo = Utils.findRequiredViewAsType(source, R.id.tv_weather_two, "field 'tvWeatherTwo'", TextView.class);
    target.tvWeatherTwoDay = Utils.findRequiredViewAsType(source, R.id.tv_weather_two_day, "field 'tvWeatherTwoDay'", TextView.class);
    target.imgWeatherThree = Utils.findRequiredViewAsType(source, R.id.img_weather_three, "field 'imgWeatherThree'", ImageView.class);
    target.tvWeatherThree = Utils.findRequiredViewAsType(source, R.id.tv_weather_three, "field 'tvWeatherThree'", TextView.class);
    target.tvWeatherThreeDay = Utils.findRequiredViewAsType(source, R.id.tv_weather_three_day, "field 'tvWeatherThreeDay'", TextView.class);
    target.imgWeatherFour = Utils.findRequiredViewAsType(source, R.id.img_weather_four, "field 'imgWeatherFour'", ImageView.class);
    target.tvWeatherFour = Utils.findRequiredViewAsType(source, R.id.tv_weather_four, "field 'tvWeatherFour'", TextView.class);
    target.tvWeatherFourDay = Utils.findRequiredViewAsType(source, R.id.tv_weather_four_day, "field 'tvWeatherFourDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherLayout target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are cleared, so the layout no longer holds the view references set by
    // this binding.
    target.tvWeatherCityName = null;
    target.imgWeatherToday = null;
    target.tvWeatherTodayText = null;
    target.tvWeatherCondution = null;
    target.imgWeatherOne = null;
    target.tvWeatherOne = null;
    target.tvWeatherOneDay = null;
    target.imgWeatherTwo = null;
    target.tvWeatherTwo = null;
    target.tvWeatherTwoDay = null;
    target.imgWeatherThree = null;
    target.tvWeatherThree = null;
    target.tvWeatherThreeDay = null;
    target.imgWeatherFour = null;
    target.tvWeatherFour = null;
    target.tvWeatherFourDay = null;
  }
}
