package mo.muiscsongbesyt.applicatio;

import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.s;

public class TapPagerAdapter extends s {

    public TapPagerAdapter(o fm) {
        super(fm);
    }

    @Override
    public int b() {
        return 1;
    }

    @Override
    public j a(int position) {
        // Only position 0 yields a fragment and every other position returns null, so b must not
        // return more than 1.
        j fragment = null;
        switch (position) {
            case 0:
                fragment = new StoryListFragment();
                break;
        }
        return fragment;
    }
}
