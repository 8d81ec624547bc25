/*
 * Holds a SpaceBar so that it can serve as a SpaceBarTag.
 */
package com.norraria.android.activities;

/**
 * Tag用于关联到SpaceBar
 */
final class SpaceBarRef implements SpaceBarTag {
    final SpaceBar bar;

    SpaceBarRef(SpaceBar spaceBar) {
        bar = spaceBar;
    }
}
