/*
 * Shows a swipeable row of slides built from two string arrays, one title and one body per slide,
 * with login and register buttons that open their own screens. Injection runs before
 * super.onCreate, and views are bound right after setContentView, so the fields are set before any
 * use. The pager adapter builds a slide view when the pager asks for a position and removes it
 * when the pager drops that page.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.AuthSlideLayout;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * The entry to the account screens while signed out: slides that tell what an account gives, then
 * login or register.
 */
public class AuthActivity extends BaseAppCompatActivity {
    private static final String TAG = "AuthActivity";

    @BindView(R.id.vp_slides)
    ViewPager vpSlides;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        // Both arrays are indexed by the same slide position, so contents needs at least as many
        // entries as titles.
        String[] titles = getResources().getStringArray(R.array.screens_auth_slide_titles);
        String[] contents = getResources().getStringArray(R.array.screens_auth_slide_contents);
        vpSlides.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the slide view itself as the page key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AuthSlideLayout slide = new AuthSlideLayout(AuthActivity.this);
                slide.setSlide(titles[position], contents[position]);
                container.addView(slide);
                return slide;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // This screen is not finished, so back from login or register returns to the slides.
        btnLogin.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        btnRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }
}
