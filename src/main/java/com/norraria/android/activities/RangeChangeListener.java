/*
 * Keeps CutSoundAct's selected clip at least 3000 long while the RangeBar moves. A valid range is
 * converted from ticks to positions, stored as the activity's start and end, and set as the
 * player's loop range. A range that is too short puts the thumbs back at the last stored
 * positions.
 */
package com.norraria.android.activities;

import com.edmodo.rangebar.RangeBar;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

final class RangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    final CutSoundAct activity;
    final AtomicBoolean adjusting;

    RangeChangeListener(CutSoundAct activity, AtomicBoolean adjusting) {
        this.activity = activity;
        this.adjusting = adjusting;
    }

    @Override
    public final void onIndexChangeListener(RangeBar rangeBar, int left, int right) {
        // ranges shorter than 3 seconds snap back to the last valid thumbs
        if (activity.tickToPosition(right - left) < 3000) {
            // The shared adjusting flag lets only the first too-short event reset the thumbs;
            // after that, only a valid range clears the flag.
            if (!adjusting.get()) {
                Timber.d("选择范围太小，调回3秒");
                adjusting.set(true);
                // The end tick is capped at tickCount - 1, the last valid thumb index.
                rangeBar.setThumbIndices(
                        activity.positionToTick(activity.startPosition),
                        Math.min(activity.positionToTick(activity.endPosition),
                                activity.tickCount - 1));
            }
        } else {
            adjusting.set(false);
            activity.startPosition = activity.tickToPosition(left);
            activity.endPosition = activity.tickToPosition(right);
            activity.player.setLoopRange(activity.startPosition, activity.endPosition);
            Timber.d("bar滑动: tick %s-%s millis %s-%s", left, right,
                    activity.startPosition, activity.endPosition);
        }
    }
}
