/*
 * Runs the app under Robolectric as a start command. A local ApiServer seeded from
 * stubs/server/data.json is exposed through the mall.api.url system property, and the launcher
 * activity is built. nextOf then keeps advancing the main looper to follow each activity a screen
 * starts. The last screen's visible texts are printed by a recursive walk, and its decor view is
 * drawn into a PNG. The finally block clears the property and stops the server even if a step
 * throws.
 */
package com.altator.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start command (README), not a test: starts the API server stand-in on localhost, launches the
 * manifest's launcher activity (the Application the manifest names is already created), drives the
 * main looper through each screen that opens the next, then prints the visible texts of the screen
 * reached and writes a PNG of it to target/start-screen.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0).seed(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        // The property is set before any activity is created, so start-up requests see the local
        // address.
        System.setProperty("mall.api.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("API server stand-in at " + server.url());
            System.out.println("Application: " + app.getClass().getName());
            // The launch intent names the manifest's launcher component, which is an alias; its
            // targetActivity gives the real activity class to build.
            Activity screen = open(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity, intent);
            // Each screen that opens another within 3 s (the splash waits 1.5 s) is followed.
            for (Intent next = nextOf(screen); next != null; next = nextOf(screen)) {
                // open builds each next screen from the class name in the started intent; the loop
                // ends when nextOf finds no start.
                screen = open(next.getComponent().getClassName(), next);
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            if (printTexts(root) == 0) {
                System.out.println("  (no visible text)");
            }
            // setup() has laid out the decor view, so its size gives the bitmap size: 360x640 dp
            // at xhdpi (density 2) is 720x1280 pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png.getAbsolutePath());
        } finally {
            System.clearProperty("mall.api.url");
            server.stop();
        }
    }

    private static Activity open(String className, Intent intent) throws ClassNotFoundException {
        System.out.println("Opened: " + className);
        // setup() runs create, start, resume and makes the window visible, so views get sizes and
        // the screen can start its next activity.
        return Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent nextOf(Activity screen) {
        // 30 steps of 100 ms of looper time each; getNextStartedActivity removes the intent it
        // returns, so the same start is never followed twice.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static int printTexts(View view) {
        int count = 0;
        // Buttons count too, since they are TextViews; isShown also requires every ancestor to be
        // visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each child's count is added, so the total covers the whole tree.
                count += printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
