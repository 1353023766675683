package com.jalmenia.settlements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.jalmenia.settlements.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend replacement on 127.0.0.1, then the app as Android would
 * (App from the manifest, then the launcher activity MainActivity), writes a PNG of the window to
 * target/start.png and prints the navigation destination shown. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.ensureStarted();
        System.out.println("Backend replacement at " + System.getProperty("settlements.baseUrl"));
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NavController navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        NavDestination shown = navController.getCurrentDestination();
        System.out.println("Destination shown: " + activity.getResources().getResourceEntryName(shown.getId())
                + " (" + shown.getLabel() + "); screenshot: " + png.getAbsolutePath());
    }
}
