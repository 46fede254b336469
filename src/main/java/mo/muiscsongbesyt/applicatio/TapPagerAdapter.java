package mo.muiscsongbesyt.applicatio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TapPagerAdapter extends FragmentPagerAdapter {

    public TapPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 yields a fragment and every other position returns null, so getCount must not
        // return more than 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StoryListFragment();
                break;
        }
        return fragment;
    }
}
