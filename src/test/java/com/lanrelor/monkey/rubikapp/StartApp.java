/*
 * Runs the app from the launcher to the user center, prints the shown texts and saves a
 * screenshot. HomeMainActivity only forwards, so its started intent builds UserCenterActivity. The
 * run waits until the server has seen the Z013001 call, then sleeps and drains pending work so
 * late results are drawn. Native graphics mode is needed for draw() to produce real pixels.
 */
package com.lanrelor.monkey.rubikapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.monkey.rubikapp.home.HomeMainActivity;
import com.lanrelor.monkey.rubikapp.user.activity.UserCenterActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.TestApi;

/** The README's start: the app against the stand-in server, its first screen printed and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestApi.server();
        System.out.println("api.url = " + System.getProperty("api.url"));
        HomeMainActivity home = Robolectric.setupActivity(HomeMainActivity.class);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        TestApi.await(() -> "Z013001".equals(TestApi.server().lastApi()));
        Thread.sleep(500);
        TestApi.await(() -> true);
        View root = center.getWindow().getDecorView();
        System.out.println("first screen: " + center.getTitle());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Walks the view tree depth first and prints only TextViews that are shown, so hidden rows and
     * non-text views are skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
