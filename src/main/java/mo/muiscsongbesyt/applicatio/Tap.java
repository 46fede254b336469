package mo.muiscsongbesyt.applicatio;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import mo.muiscsongbesyt.misrmstfsrdii1.R;

public class Tap extends FragmentActivity {

    private ViewPager viewPager;
    private TapPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        viewPager = findViewById(R.id.pager);
        // TapPagerAdapter returns a single page, the story list fragment.
        pagerAdapter = new TapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // All three page change callbacks are empty, so changing pages triggers no extra work
        // here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {}
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }
}
