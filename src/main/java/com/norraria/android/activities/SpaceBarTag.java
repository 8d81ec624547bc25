package com.norraria.android.activities;

/**
 * Tag用于关联到SpaceBar
 */
public interface SpaceBarTag {
}
