package com.norraria.android.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import com.norraria.android.Harness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Date;

public class StorageUtilsTest extends Harness {

    @Test
    public void namesFilesUnderTheMountedStorageElseUnderTheAppsOwnFiles() throws Exception {
        // no storage mounted: the app's own files, and no camera folder to save to
        assertEquals(RuntimeEnvironment.getApplication().getFileStreamPath("Hehe").getAbsolutePath(),
                StorageUtils.getStorageDir());
        try {
            StorageUtils.getCameraVideoFile("mp4");
            fail();
        } catch (StorageUnavailableException expected) {
        }

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = new File(Environment.getExternalStorageDirectory(), "Hehe");
        assertEquals(root.getAbsolutePath(), StorageUtils.getStorageDir());
        assertEquals(new File(root, "app/.cache"), StorageUtils.getCacheDir());
        File music = StorageUtils.getMusicFile("m4a");
        assertEquals(new File(root, "Music"), music.getParentFile());
        assertTrue(music.getName(), music.getName().matches("BGM_\\d{8}_\\d{6}\\.m4a"));
        File temp = StorageUtils.createTempFile("mp4");
        assertEquals(new File(root, "app/.tmp"), temp.getParentFile());
        assertTrue(temp.getName(), temp.exists() && temp.getName().matches("tmp.*\\.mp4"));

        // two videos saved within one second get names of their own in the camera folder
        while (new Date().getTime() % 1000 > 500) {
            Thread.sleep(10);
        }
        File first = StorageUtils.getCameraVideoFile("mp4");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), first.getParentFile());
        assertTrue(first.getName(), first.getName().matches("MOV_\\d{8}_\\d{6}\\.mp4"));
        assertTrue(first.createNewFile());
        File second = StorageUtils.getCameraVideoFile("mp4");
        assertNotEquals(first, second);
        assertFalse(second.exists());
        assertEquals(first.getParentFile(), second.getParentFile());
        assertTrue(second.getName(), second.getName().startsWith("MOV_") && second.getName().endsWith(".mp4"));
    }
}
