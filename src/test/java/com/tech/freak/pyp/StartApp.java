package com.tech.freak.pyp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app as the host does, from the manifest's launcher
 * activity, prints what its main screen shows and writes it to target/start-screen.png. Not a
 * test: the test command leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The app's backend is the replacement in stubs/, on this machine.
        startBackend();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        Spinner cities = (Spinner) activity.findViewById(R.id.city_spinner);
        Spinner licenses = (Spinner) activity.findViewById(R.id.license_spinner);
        TextView label = (TextView) activity.findViewById(R.id.pyp_label);
        // The city list arrives from a background thread; the spinners report their selection on
        // the next frames. Like a user on a first run, pick a plate.
        waitFor(() -> cities.getCount() > 0);
        // The first run's update: the host runs the service the app started.
        runStartedSyncManager();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Actualización: " + ShadowToast.getTextOfLatestToast());
        licenses.setSelection(Integer.getInteger("plate", 3));
        waitFor(() -> label.length() > 0);
        // one more frame, laid out with the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        System.out.println("== " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.slidingTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println((tabs.getSelectedTabPosition() == i ? "[*] " : "[ ] ") + tabs.getTabAt(i).getText());
        }
        StringBuilder cityList = new StringBuilder();
        for (int i = 0; i < cities.getCount(); i++) {
            cityList.append(i == 0 ? "" : ", ").append(cities.getItemAtPosition(i));
        }
        System.out.println("Ciudades: " + cityList + " -> " + cities.getSelectedItem());
        System.out.println("Placa: " + licenses.getSelectedItem());
        for (int id : new int[] {R.id.pyp_icon, R.id.pyp_label, R.id.text_view_extra_info, R.id.textViewPypChanged}) {
            TextView text = (TextView) activity.findViewById(id);
            if (text.getVisibility() == View.VISIBLE) {
                System.out.println(text.getText().toString().replace('\n', ' '));
            }
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pantalla: target/start-screen.png");
    }
}
