/*
 * Provides a ConstraintLayout that shows one slide made of a title and a body text. Each of the
 * three constructors calls init, which inflates the slide layout into this view and binds both
 * text fields, so setSlide works whichever way the view is created, from code or from XML.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class AuthSlideLayout extends ConstraintLayout {

    // region Variables
    // ----------------------------------------------------------------------------------------

    private static final String TAG = "AuthSlideLayout";
    /**
     * Both text fields stay null until init binds them, so they are usable only after a
     * constructor has returned.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    // endregion Variables

    // region Constructors
    // ----------------------------------------------------------------------------------------

    public AuthSlideLayout(Context context) {
        super(context);
        // Every constructor ends in init, so views built from code and from XML get the same
        // children.
        init(context);
    }

    public AuthSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion Constructors

    // region Getters
    // ----------------------------------------------------------------------------------------

    private Resources getAppResources() {
        // Resources come from the application context returned by BaseApplication, not from the
        // context this view was built with.
        return BaseApplication.getAppContext().getResources();
    }

    // endregion Getters

    // region Init elements
    // ----------------------------------------------------------------------------------------

    private void init(Context context) {
        LogUtil.info(TAG, "init");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's views are added as children and the returned view is
        // this layout itself, so binding searches this view.
        View view = inflater.inflate(R.layout.ror_item_slide, this, true);
        ButterKnife.bind(this, view);

    }

    // endregion Init elements

    // region Helpers
    // ----------------------------------------------------------------------------------------

    public void setSlide(String title, String content) {
        // Either argument may be an empty string, which leaves that text view blank.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    // endregion Helpers
}
