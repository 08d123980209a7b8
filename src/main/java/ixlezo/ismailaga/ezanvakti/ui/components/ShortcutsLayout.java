/*
 * Inflates a panel of three shortcut areas and turns each tap into a call on a listener with an
 * R.id value. init binds the three ConstraintLayouts and attaches a click listener to each.
 * setOnShortcutsItemClicked supplies the receiver, which decides what the id leads to.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class ShortcutsLayout extends ConstraintLayout {

    @BindView(R.id.cl_common_hattims)
    ConstraintLayout clCommonHattims;

    @BindView(R.id.cl_common_prays)
    ConstraintLayout clCommonPrays;

    @BindView(R.id.cl_zikirmatik)
    ConstraintLayout clZikirmatik;

    private final static String TAG = "ShortcutsLayout";

    /**
     * Set only through setOnShortcutsItemClicked. The click handlers call it without a null check,
     * so it must be set before the user can tap a shortcut.
     */
    private OnShortcutsItemClicked onShortcutsItemClicked;

    private Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    public ShortcutsLayout(Context context) {
        super(context);
        init(context);
    }

    public ShortcutsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShortcutsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_shortcuts, this, true);
        ButterKnife.bind(this, view);

        // Each shortcut area reports its own fixed id: commonHatimsFragment, commonPrayersFragment
        // or zikirmatikFragment.
        clCommonHattims.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortcutsItemClicked.onItemClicked(R.id.commonHatimsFragment);
            }
        });

        clCommonPrays.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortcutsItemClicked.onItemClicked(R.id.commonPrayersFragment);
            }
        });

        clZikirmatik.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortcutsItemClicked.onItemClicked(R.id.zikirmatikFragment);
            }
        });
    }

    /**
     * Replaces any earlier listener; the three click handlers read this field when the tap
     * happens, so a later call takes effect right away.
     */
    public void setOnShortcutsItemClicked(OnShortcutsItemClicked onShortcutsItemClicked) {
        this.onShortcutsItemClicked = onShortcutsItemClicked;
    }

    /**
     * Receives the R.id value of the tapped shortcut; nothing here limits which ids it may be
     * given.
     */
    public interface OnShortcutsItemClicked {
        public void onItemClicked(int itemId);
    }
}
