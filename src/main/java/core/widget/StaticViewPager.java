/*
 * A ViewPager whose pages are its own XML children, with no separate adapter needed. When
 * inflation finishes, it installs an adapter that returns each existing child by position and
 * never removes one. It also keeps every page off screen so that none is destroyed. An optional
 * tabLayout attribute names a TabLayout, which is found from the root view on attach and linked in
 * both directions.
 */
package core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import core.android.R;

public class StaticViewPager extends ViewPager {
  int tabLayoutId;

  public StaticViewPager(Context context) {
    super(context);
  }

  public StaticViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttr(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    final int childrenCount = getChildCount();
    // The limit keeps all pages loaded, so 3 children give a limit of 2. ViewPager raises a limit
    // below 1 to 1.
    setOffscreenPageLimit(childrenCount-1);
    setAdapter(new PagerAdapter() {

      @Override
      public int getCount() {
        return childrenCount;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Pages are the existing children, so nothing is inflated or added here.
        return container.getChildAt(position);
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {

      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }
    });
  }

  private void initAttr(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticViewPager);
    if (a != null) {
      // tab layout
      if (a.hasValue(R.styleable.StaticViewPager_tabLayout)) {
        tabLayoutId = a.getResourceId(R.styleable.StaticViewPager_tabLayout, 0);
      }

      // complete
      a.recycle();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The context-only constructor never reads attributes, so tabLayoutId stays 0 and no TabLayout
    // is linked.
    if (tabLayoutId != 0) {

      // The TabLayout must exist in the same view hierarchy, because a null result would fail on
      // the next lines.
      TabLayout tabLayout = ((TabLayout) getRootView().findViewById(tabLayoutId));
      addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
      tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this));
    }
  }
}
