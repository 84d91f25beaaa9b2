/*
 * Runs with Robolectric's native graphics mode so that drawing the window yields real pixels. The
 * test walks the launcher's consent dialog into the main screen and waits for the first wallpaper
 * row, then two seconds more. Only after that does it print the visible texts and write the decor
 * view into a bitmap.
 */
package cn.norterex.tinkframe.module.main;

import static org.junit.Assume.assumeNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.module.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app started as a user starts it, shown rather than checked: run with
 * -Dtest=StartScreen -Dtinkframe.screenshot=FILE.png, it goes from the launcher through the
 * consent into the main screen, prints the texts shown there and draws the screen into FILE.png.
 * Without that setting it does nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppTest {

    @Test
    public void showTheMainScreen() throws Exception {
        String png = System.getProperty("tinkframe.screenshot");
        // When the property is absent, the assumption marks the test as skipped instead of failed.
        assumeNotNull(png);
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> view(splash, R.id.dialog_privacy_policy_tv_yes) != null);
        view(splash, R.id.dialog_privacy_policy_tv_yes).performClick();
        MainActivity main = openStarted(MainActivity.class);
        RecyclerView wallpapers = main.findViewById(R.id.rv_wallpaper);
        waitFor(() -> wallpapers.getChildCount() > 0);
        long end = System.currentTimeMillis() + 2000;
        // The clock-based wait lets further loading and layout run for two seconds before the
        // screen is drawn.
        waitFor(() -> System.currentTimeMillis() > end);

        View screen = main.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size, so the view must already have been
        // measured, or its width and height would be zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth-first in child order, so texts print in the order of the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
