package app.ui.adapter;

import n0.l.a.s_2;

/**
 * c() returns the page count, which is fixed at construction.
 */
final public class TabPagerAdapter extends s_2 {
    final public int pageCount;

    @Override
    public int c() {
        return pageCount;
    }

    public TabPagerAdapter(n0.l.a.j fm,
                           int pageCount) {
        super(fm);
        q0.l.c.h.d(fm, "fm");
        this.pageCount = pageCount;
    }
}
