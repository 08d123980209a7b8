/*
 * Shows six prayer times (imsak, gunes, ogle, ikindi, aksam, yatsi) as PrayerTimeItem children of
 * one composite view and highlights the current one. Construction inflates a layout into this
 * view, binds the six items with Butter Knife and gives each its label from string resources.
 * Callers then push time strings through the six setters and call updatePrayerUi with the index of
 * the current prayer. That call restyles every item: the current one selected, earlier ones
 * dimmed, later ones at full opacity. Binding must finish before any setter or updatePrayerUi
 * call, since all of them go through the bound fields.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.UiUtils;

public class PrayerTimeGridLayout extends ConstraintLayout {

    private static final String TAG = "PrayerTimeLayout";

    @BindView(R.id.item_container)
    ConstraintLayout itemContainer;
    @BindView(R.id.imsakItem)
    PrayerTimeItem prayerTimeImsak;
    @BindView(R.id.gunesItem)
    PrayerTimeItem prayerTimeGunes;
    @BindView(R.id.ogleItem)
    PrayerTimeItem prayerTimeOgle;
    @BindView(R.id.ikindiItem)
    PrayerTimeItem prayerTimeIkindi;
    @BindView(R.id.aksamItem)
    PrayerTimeItem prayerTimeAksam;
    @BindView(R.id.yatsiItem)
    PrayerTimeItem prayerTimeYatsi;

    /**
     * Every constructor ends in init, so the view is ready whether it is created in code or
     * inflated from XML, with or without a default style attribute.
     */
    public PrayerTimeGridLayout(Context context) {
        super(context);
        init(context);
    }

    public PrayerTimeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrayerTimeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        // Passing attachToRoot true makes the inflated views children of this view, which is where
        // ButterKnife.bind(this) looks them up; binding any earlier would find none of the
        // required ids.
        LayoutInflater.from(context).inflate(R.layout.grid_prayer_time, this, true);
        ButterKnife.bind(this);
        // Labels are set only after binding, since the item fields stay null until bind has run.
        prayerTimeImsak.setTvPrayTime(getResources().getString(R.string.imsak));
        prayerTimeGunes.setTvPrayTime(getResources().getString(R.string.gunes));
        prayerTimeOgle.setTvPrayTime(getResources().getString(R.string.ogle));
        prayerTimeIkindi.setTvPrayTime(getResources().getString(R.string.ikindi));
        prayerTimeAksam.setTvPrayTime(getResources().getString(R.string.aksam));
        prayerTimeYatsi.setTvPrayTime(getResources().getString(R.string.yatsi));

    }

    /**
     * Applies weighted layout params with side margins and elevation to an item.
     *
     * @param prayerTimeItem: item to style
     */
    private void addPrayItem(PrayerTimeItem prayerTimeItem) {

        // These params take effect inside a LinearLayout parent: a width of 0 with weight 1 gives
        // each weighted item an equal share of the leftover width after margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        int margin = UiUtils.getMargin(getAppResources(), 3);
        params.setMargins(margin, 0, margin, 0);
        params.weight = 1;
        prayerTimeItem.setLayoutParams(params);
        // On lollipop and up, apply elevation to the item
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prayerTimeItem.setElevation(15);
        }

    }

    /**
     * Each of the six setters changes only the time value text of one item; the label set in init
     * and the styling from updatePrayerUi stay as they are.
     */
    public void setImsak(String imsakValue) {
        prayerTimeImsak.setText(imsakValue);
    }

    public void setGunes(String gunesValue) {
        prayerTimeGunes.setText(gunesValue);
    }

    public void setOgle(String ogleValue) {
        prayerTimeOgle.setText(ogleValue);
    }

    public void setIkindi(String ikindiValue) {
        prayerTimeIkindi.setText(ikindiValue);
    }

    public void setAksam(String aksamValue) {
        prayerTimeAksam.setText(aksamValue);
    }

    public void setYatsi(String yatsiValue) {
        prayerTimeYatsi.setText(yatsiValue);
    }

    /**
     * Expects index 0 to 5 in the order imsak, gunes, ogle, ikindi, aksam, yatsi. For example,
     * index 2 selects ogle, sets imsak and gunes to alpha 0.5, and sets ikindi, aksam and yatsi to
     * alpha 1. Any other index leaves every item unselected after the reset, but each item keeps
     * the alpha it had from the previous call.
     */
    public void updatePrayerUi(int index) {

        //reset all prays
        resetTextsAndStyles(prayerTimeImsak);
        resetTextsAndStyles(prayerTimeGunes);
        resetTextsAndStyles(prayerTimeOgle);
        resetTextsAndStyles(prayerTimeIkindi);
        resetTextsAndStyles(prayerTimeAksam);
        resetTextsAndStyles(prayerTimeYatsi);

        // Resetting clears selection, colors and icon only; each case below sets every alpha.
        switch (index) {
            // At index 0 nothing has passed yet, so every other item stays fully opaque.
            case 0: //imsak
                updateCurrentTextview(prayerTimeImsak);
                makeNextTime(prayerTimeGunes);
                makeNextTime(prayerTimeOgle);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 1: //gunes
                updateCurrentTextview(prayerTimeGunes);
                disablePassTime(prayerTimeImsak);
                makeNextTime(prayerTimeOgle);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 2: //ogle
                updateCurrentTextview(prayerTimeOgle);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 3: //ikindi
                updateCurrentTextview(prayerTimeIkindi);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 4: //aksam
                updateCurrentTextview(prayerTimeAksam);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                disablePassTime(prayerTimeIkindi);
                makeNextTime(prayerTimeYatsi);
                break;
            // At index 5 no later time remains, so all five other items are dimmed.
            case 5: //yatsi
                updateCurrentTextview(prayerTimeYatsi);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                disablePassTime(prayerTimeIkindi);
                disablePassTime(prayerTimeAksam);
                break;
            default:
                break;
        }
    }

    /**
     * Half opacity marks a time that has already passed; makeNextTime restores full opacity, so an
     * item dimmed by an earlier call does not stay dimmed.
     */
    private void disablePassTime(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setAlpha(0.5f);
    }

    private void makeNextTime(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setAlpha(1f);
    }

    /**
     * Passing false clears selection, turns both texts colorPrimaryDark and hides the icon while
     * keeping its space, so every item starts from the same plain look.
     */
    private void resetTextsAndStyles(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setStateForGridLayout(false);

    }

    /**
     * Full opacity is set here because the current item may have been dimmed as a past time by an
     * earlier call, for example imsak after yatsi at index 5 when the index returns to 0.
     */
    private void updateCurrentTextview(PrayerTimeItem prayerTimeItem) {

        prayerTimeItem.setStateForGridLayout(true);
        prayerTimeItem.setAlpha(1f);

    }
}
