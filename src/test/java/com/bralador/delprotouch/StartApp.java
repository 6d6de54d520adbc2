package com.bralador.delprotouch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bralador.delprotouch.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (DelProTouchApplication, then the launcher activity SplashActivity), with the
 * licence stand-in running in-process, follows the activities it starts and prints the screen that shows, its
 * texts and a picture of it. Not a test: run it by name (see README), with -Dstart.licensed=true to begin as a
 * licensed device (the preferences a licence answer leaves) and -Dstart.png=FILE for the picture's place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startGateway();
        try {
            if (Boolean.getBoolean("start.licensed")) {
                AppTestSupport.licensedDevice();
            }
            Activity shown = AppTestSupport.launch();
            System.out.println("Screen: " + shown.getClass().getSimpleName()
                    + (shown instanceof MainActivity ? " / " + AppTestSupport.currentFragment((MainActivity) shown).getClass().getSimpleName() : ""));
            System.out.println("Texts: " + AppTestSupport.texts(shown));
            View screen = shown.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File(System.getProperty("start.png", "target/start-app.png")).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file);
        } finally {
            AppTestSupport.stopGateway();
            AppTestSupport.releaseExit();
        }
    }
}
