/*
 * Draws a row of six PrayerTimeItem views and highlights one of them as the current one. init
 * inflates the row layout into this view, binds the item fields and gives each item its title from
 * string resources. Callers then pass each item's time text through the six setters and call
 * updatePrayerUi with an index. That method first shrinks every item, then makes the chosen item
 * taller and fully opaque, dims the items before it and keeps the items after it opaque. Each size
 * change is applied by cloning and rewriting the constraints of item_container.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.UiUtils;

public class PrayerTimeLayout extends ConstraintLayout {

    /**
     * The bound fields stay null until ButterKnife.bind runs in init, so no method here may be
     * called on them before construction finishes.
     */
    @BindView(R.id.aksamItem)
    PrayerTimeItem prayerTimeAksam;

    @BindView(R.id.gunesItem)
    PrayerTimeItem prayerTimeGunes;

    @BindView(R.id.ikindiItem)
    PrayerTimeItem prayerTimeIkindi;

    @BindView(R.id.imsakItem)
    PrayerTimeItem prayerTimeImsak;

    @BindView(R.id.ogleItem)
    PrayerTimeItem prayerTimeOgle;

    @BindView(R.id.yatsiItem)
    PrayerTimeItem prayerTimeYatsi;

    @BindView(R.id.item_container)
    ConstraintLayout itemContainer;

    @BindView(R.id.space_view)
    View spaceView;

    private final static String TAG = "PrayerTimeLayout";

    /**
     * Reads resources through the application context from BaseApplication, not through this
     * view's own context; it is used only for the margin in addPrayItem.
     */
    private Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    public PrayerTimeLayout(Context context) {
        super(context);
        init(context);
    }

    public PrayerTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrayerTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the row layout's views become children of this layout,
        // and the returned view is this layout itself, which bind then searches for the annotated
        // ids.
        View view = inflater.inflate(R.layout.row_prayer_time, this, true);
        ButterKnife.bind(this, view);

        // The titles can only be set after bind, because until then the item fields are null.
        prayerTimeImsak.setTvPrayTime(getResources().getString(R.string.imsak));
        prayerTimeGunes.setTvPrayTime(getResources().getString(R.string.gunes));
        prayerTimeOgle.setTvPrayTime(getResources().getString(R.string.ogle));
        prayerTimeIkindi.setTvPrayTime(getResources().getString(R.string.ikindi));
        prayerTimeAksam.setTvPrayTime(getResources().getString(R.string.aksam));
        prayerTimeYatsi.setTvPrayTime(getResources().getString(R.string.yatsi));
    }

    /**
     * Gives an item a width of 0 with weight 1, so that inside a LinearLayout parent the siblings
     * share the width equally, with a margin from UiUtils.getMargin on the left and right;
     * elevation is set only on API 21 and above, where View.setElevation exists.
     */
    private void addPrayItem(PrayerTimeItem prayerTimeItem) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = UiUtils.getMargin(getAppResources(), 3);
        layoutParams.setMargins(margin, 0, margin, 0);
        layoutParams.weight = 1;
        prayerTimeItem.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prayerTimeItem.setElevation(15);
        }
    }

    /**
     * Each setter passes the text unchanged to its item; the highlight from updatePrayerUi does
     * not change it.
     */
    public void setImsak(String text) {
        prayerTimeImsak.setText(text);
    }

    public void setGunes(String text) {
        prayerTimeGunes.setText(text);
    }

    public void setOgle(String text) {
        prayerTimeOgle.setText(text);
    }

    public void setIkindi(String text) {
        prayerTimeIkindi.setText(text);
    }

    public void setAksam(String text) {
        prayerTimeAksam.setText(text);
    }

    public void setYatsi(String text) {
        prayerTimeYatsi.setText(text);
    }

    /**
     * Expects 0..5 in the order imsak, gunes, ogle, ikindi, aksam, yatsi. Every item is first
     * reset to the small height, then the switch enlarges one item. Any other index leaves all
     * items small.
     */
    public void updatePrayerUi(int prayerIndex) {
        resetTextsAndStyles(prayerTimeImsak);
        resetTextsAndStyles(prayerTimeGunes);
        resetTextsAndStyles(prayerTimeOgle);
        resetTextsAndStyles(prayerTimeIkindi);
        resetTextsAndStyles(prayerTimeAksam);
        resetTextsAndStyles(prayerTimeYatsi);

        // Items before the index are dimmed to alpha 0.5 and items after it get alpha 1. For index
        // 2, imsak and gunes are dimmed, ogle is enlarged, and ikindi, aksam and yatsi stay
        // opaque. resetTextsAndStyles does not reset alpha, so an index outside 0..5 keeps
        // whatever alpha the previous call left.
        switch (prayerIndex) {
            case 0:
                updateCurrentTextview(prayerTimeImsak);
                makeNextTime(prayerTimeGunes);
                makeNextTime(prayerTimeOgle);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 1:
                updateCurrentTextview(prayerTimeGunes);
                disablePassTime(prayerTimeImsak);
                makeNextTime(prayerTimeOgle);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 2:
                updateCurrentTextview(prayerTimeOgle);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                makeNextTime(prayerTimeIkindi);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 3:
                updateCurrentTextview(prayerTimeIkindi);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                makeNextTime(prayerTimeAksam);
                makeNextTime(prayerTimeYatsi);
                break;
            case 4:
                updateCurrentTextview(prayerTimeAksam);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                disablePassTime(prayerTimeIkindi);
                makeNextTime(prayerTimeYatsi);
                break;
            case 5:
                updateCurrentTextview(prayerTimeYatsi);
                disablePassTime(prayerTimeImsak);
                disablePassTime(prayerTimeGunes);
                disablePassTime(prayerTimeOgle);
                disablePassTime(prayerTimeIkindi);
                disablePassTime(prayerTimeAksam);
                break;
        }
    }

    /**
     * Half transparency marks a time as already passed.
     */
    private void disablePassTime(PrayerTimeItem prayerTitem) {
        prayerTitem.setAlpha(.5f);
    }

    private void makeNextTime(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setAlpha(1f);
    }

    /**
     * Puts an item back in its small, unselected state: state false, a height of 50dp, and top and
     * bottom both anchored to space_view with a 10dp margin.
     */
    private void resetTextsAndStyles(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setState(false);
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest pixel: at density 2.0, 50 * 2 + 0.5 =
        // 100.5, which truncates to 100 px.
        int itemHeightDP = (int) (50 * scale + 0.5f);
        prayerTimeItem.getLayoutParams().height = itemHeightDP;

        // The height is written to the layout params before the clone, so the cloned set carries
        // the new height and applyTo does not restore the old one.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemContainer);
        int marginLeft = (int) (10 * scale + 0.5f);
        // Tying both the top and the bottom to space_view keeps the small item within space_view's
        // vertical span; the same 10dp value is used as the margin for both connections.
        constraintSet.connect(
                prayerTimeItem.getId(),
                ConstraintSet.BOTTOM,
                R.id.space_view,
                ConstraintSet.BOTTOM,
                marginLeft
        );
        constraintSet.connect(
                prayerTimeItem.getId(),
                ConstraintSet.TOP,
                R.id.space_view,
                ConstraintSet.TOP,
                marginLeft
        );
        // Each call clones and applies separately, so six resets in a row each start from the
        // constraints the previous call applied.
        constraintSet.applyTo(itemContainer);
    }

    /**
     * Makes an item the selected one: state true, alpha 1 and a height of 75dp, which is 150 px at
     * density 2.0.
     */
    private void updateCurrentTextview(PrayerTimeItem prayerTimeItem) {
        prayerTimeItem.setState(true);
        prayerTimeItem.setAlpha(1f);
        float scale = getContext().getResources().getDisplayMetrics().density;
        int itemHeightDP = (int) (75 * scale + 0.5f);
        prayerTimeItem.getLayoutParams().height = itemHeightDP;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemContainer);
        int marginLeft = (int) (10 * scale + 0.5f);
        constraintSet.connect(
                prayerTimeItem.getId(),
                ConstraintSet.BOTTOM,
                R.id.space_view,
                ConstraintSet.BOTTOM,
                marginLeft
        );
        // Anchoring the top to item_container instead of space_view lets the selected item stretch
        // up to the container's top edge, while its bottom stays level with the small items.
        constraintSet.connect(
                prayerTimeItem.getId(),
                ConstraintSet.TOP,
                R.id.item_container,
                ConstraintSet.TOP,
                marginLeft
        );
        constraintSet.applyTo(itemContainer);
    }
}
