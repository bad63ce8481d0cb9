package com.belravik;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric as the manifest declares it (CoreApp, then
 * AppActivity), with the server stand-in on loopback, prints the texts of the screen it shows and
 * writes a PNG of it. Run: mvn -q test-compile exec:exec@show-screen
 */
public class ShowScreen {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Screen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Nested, so Surefire does not run it with the tests. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen extends AppTest {

        @Test
        public void show() throws Exception {
            startApp();
            waitFor(() -> destination() != 0);
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts, 0);
            System.out.print(texts);

            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            File out = new File(System.getProperty("screen.out", "target/screen.png"));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                assertTrue(b.compress(Bitmap.CompressFormat.PNG, 100, os));
            }
            System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
        }

        private static void collect(View v, StringBuilder sb, int depth) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(": ")
                        .append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb, depth + 1);
            }
        }
    }
}
