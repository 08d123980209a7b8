/*
 * Shows the app icon, asks the view model whether setup has been completed, and plays a
 * grow-then-shrink animation on the icon once the answer arrives. SplashScreenViewModel supplies
 * the flag through LiveData, and it is copied into isConfigCompleted. When the shrink animation
 * ends, that flag opens MainActivity if true and WelcomeActivity otherwise. The splash then
 * finishes, so back navigation does not return to it.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.welcome.WelcomeActivity;
import ixlezo.ismailaga.ezanvakti.utility.AnimationUtils;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class SplashScreenActivity extends BaseAppCompatActivity {
    private static final String TAG = "SplashScreenActivity";
    /**
     * Each animation leg lasts 500 ms, so the grow plus shrink takes about one second after the
     * config answer arrives.
     */
    private static final long ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(500);

    @BindView(R.id.img_app_icon) ImageView imgAppIcon;

    private SplashScreenViewModel splashScreenViewModel;
    /**
     * Holds the last value received from the view model; it is read only when the shrink animation
     * ends.
     */
    private boolean isConfigCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class setup runs.
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Binding looks views up in the inflated layout, so it must follow setContentView;
        // img_app_icon is a required view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        splashScreenViewModel = new ViewModelProvider(this).get(SplashScreenViewModel.class);
        // The fetch starts before the observer is registered; the value is posted asynchronously,
        // and LiveData hands its latest value to a newly active observer, so the answer is not
        // lost.
        splashScreenViewModel.fetchConfiguration();
        observeViewModel();
    }

    private void observeViewModel() {
        splashScreenViewModel.isConfigCompleted.observe(this, isCompleted -> {
            // Null is skipped, so the animation starts only once a real true or false arrives;
            // every non-null emission starts a new animation chain.
            if (isCompleted != null) {
                isConfigCompleted = isCompleted;
                scaleUpAnimation();
            }
        });
    }

    private void scaleUpAnimation() {
        AnimationUtils.scaleAnimation(imgAppIcon, 2f, ANIMATION_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The shrink starts only after the grow has ended.
                scaleDownAnimation();
            }
        });
    }

    private void scaleDownAnimation() {
        AnimationUtils.scaleAnimation(imgAppIcon, 0f, ANIMATION_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Intent intent;
                // Example: a stored config whose isConfigCompleted is true leads to MainActivity;
                // a missing config row (posted as false) or a false flag leads to WelcomeActivity.
                if (isConfigCompleted) {
                    intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashScreenActivity.this, WelcomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack.
                finish();
            }
        });
    }
}
