/*
 * Runs the launcher activity under Robolectric and renders it to an image. The package manager
 * supplies the launch intent, and the intent's component names the activity class. Robolectric
 * drives that class through setup, and its decor view is drawn into an ARGB bitmap that is written
 * out as a PNG.
 */
package com.norraria.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start command (see README): starts the manifest's launcher activity with the real
 * HeheApplication under Robolectric, pointed at the stub server, and saves what it shows to
 * target/screen.png. Not part of the test suite (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends Harness {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // This is null when the manifest declares no launcher activity for the package, and the
        // next line then throws NullPointerException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norraria.android");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup's layout pass. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + cls.getSimpleName() + " saved to target/screen.png");
    }
}
