package com.norraria.android.activities;

import com.edmodo.rangebar.RangeBar;

import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.AppLog;

/**
 * Keeps the selected sound range at least 3000 ms long by snapping too short selections back.
 */
final class RangeChangeListener implements com.edmodo.rangebar.f {
    final CutSoundAct activity;
    final AtomicBoolean adjusting;

    RangeChangeListener(CutSoundAct activity, AtomicBoolean adjusting) {
        this.activity = activity;
        this.adjusting = adjusting;
    }

    @Override
    public final void a(RangeBar rangeBar, int left, int right) {
        // ranges shorter than 3 seconds snap back to the last valid thumbs
        if (CutSoundAct.access$3000(activity, right - left) < 3000) {
            // setThumbIndices fires this callback again, so only the first too-short event resets
            // the thumbs.
            if (!adjusting.get()) {
                AppLog.debug("选择范围太小，调回3秒");
                adjusting.set(true);
                rangeBar.setThumbIndices(
                        CutSoundAct.access$3400(activity, activity.startPosition),
                        Math.min(CutSoundAct.access$3400(activity, activity.endPosition),
                                activity.tickCount - 1));
            }
        } else {
            adjusting.set(false);
            // Only accepted ranges update the positions and the player, so they always hold the
            // last range of at least 3000 ms.
            activity.startPosition = CutSoundAct.access$3000(activity, left);
            activity.endPosition = CutSoundAct.access$3000(activity, right);
            activity.player.setPlayRange(activity.startPosition, activity.endPosition);
            AppLog.debug("bar滑动: tick %s-%s millis %s-%s", left, right,
                    activity.startPosition, activity.endPosition);
        }
    }
}
