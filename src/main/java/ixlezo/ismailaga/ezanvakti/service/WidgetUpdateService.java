/*
 * Sends a widget refresh as a broadcast with action ezanvakti.action.WIDGET_UPDATE. nextPrayTime
 * and milis travel as plain extras, while the times, config and weather objects are serialized to
 * JSON strings by Convert.toJson. Receivers must read the same extra keys, and delivery goes
 * through Broadcaster.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.Intent;

import core.Convert;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.models.WeatherModel;
import ixlezo.ismailaga.ezanvakti.utility.Broadcaster;

public class WidgetUpdateService {
    public static void invalidateWidgets(Context context, int nextPrayTime, long milis, TimeEntity times, AppConfigEntity config, WeatherModel weather) {
        Intent intent = new Intent("ezanvakti.action.WIDGET_UPDATE");
        intent.putExtra("PARAM_PRAY_CURRENT_PRAY_TIME", nextPrayTime);
        intent.putExtra("PARAM_PRAY_CURRENT_PRAY_MILIS", milis);
        intent.putExtra("PARAM_PRAY_DATA", Convert.toJson(times));
        intent.putExtra("PARAM_CONFIG_DATA", Convert.toJson(config));
        intent.putExtra("PARAM_WEATHER_DATA", Convert.toJson(weather));

        Broadcaster.sendBroadcast(context, intent);
    }
}
