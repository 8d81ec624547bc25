/*
 * Pager adapter whose pages are a given list of ImageViews. Each page object is the view itself,
 * so isViewFromObject is an identity check. A view is added to the pager when its page is
 * instantiated and removed when it is destroyed, and no state is saved or restored.
 */
package com.norraria.android.adapters;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public final void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(this.images.get(position));
    }

    @Override
    public final void finishUpdate(View view) {
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return this.images != null ? this.images.size() : 0;
    }

    /**
     * Adds the view at child index 0 of the pager, then returns that same view as the page key.
     */
    @Override
    public final Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(this.images.get(position), 0);
        // Returning the view itself is what makes the identity test in isViewFromObject match.
        return this.images.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View view) {
    }
}
