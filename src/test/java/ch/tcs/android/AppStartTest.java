/*
 * Starts the real application the way a launcher does: the launcher activity is resolved from the
 * package manager, set up, and the intent it starts is followed to the next screen. That screen
 * must be MainActivity. Its visible texts and visible menu items are printed, and its decor view
 * is drawn into a PNG under target/. Native graphics mode makes the drawing produce real pixels,
 * and the tall screen qualifier gives the dashboard room to lay out.
 */
package ch.tcs.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ch.tcs.android.presentation.main.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.valneZa.tcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start: the real TCSApplication, the launcher activity that the manifest names, and the
 * dashboard it opens. Prints the texts of the visible views and saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TCSApplication.class, qualifiers = "w411dp-h2400dp")
public class AppStartTest {

    @Test
    public void launcherOpensTheDashboard() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals("ch.tcs.android.TCSApplication", app.getClass().getName());

        // the process lifecycle's provider, which a device creates at the process start (Robolectric: on demand)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first match is taken; if no activity answered the launcher intent, get(0) throws.
        String launcherName = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcherClass = Class.forName(launcherName).asSubclass(Activity.class);
        // setup() takes the launcher through resume; what it starts is only recorded, not run, so
        // the next screen is built by hand below.
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, next).setup().visible().get();
        // Runs the tasks the dashboard posted during setup, so the printed texts are the ones
        // after they ran.
        ShadowLooper.idleMainLooper();

        System.out.println("app start: " + launcherName + " -> " + mainClass.getName());
        assertEquals(MainActivity.class, mainClass);
        View root = main.getWindow().getDecorView();
        printTexts(root, 0);
        NavigationView menu = main.findViewById(R.id.amNavigationView);
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).isVisible()) System.out.println("menu: " + menu.getMenu().getItem(i).getTitle());
        }
        // The picture is taken after the texts are printed and, with them, shows the state after
        // idling.
        savePicture(root, new File("target/app-start.png"));
    }

    private static void printTexts(View view, int depth) {
        // A hidden or gone view is skipped together with all its children; depth sets the indent
        // at two spaces per level.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), depth + 1);
        }
    }

    private static void savePicture(View root, File file) throws Exception {
        // A view that was never laid out has a width or height of 0, which createBitmap rejects,
        // so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing; the result is not checked, because the stream below
        // fails if the folder cannot be made.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file.getPath());
    }
}
