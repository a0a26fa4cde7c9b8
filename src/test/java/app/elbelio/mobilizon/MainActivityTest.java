/*
 * Robolectric tests of MainActivity's two start paths and its drawer menu. startWith stores a host
 * before the activity is built, so onCreate takes the web view path. The other start test builds
 * the activity with nothing stored and expects a hand-off to the picker. Menu actions are fired
 * through performIdentifierAction, so the drawer never has to be opened.
 */
package app.elbelio.mobilizon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity startWith(String instance) {
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.APP_PREFS, Context.MODE_PRIVATE)
                .edit().putString(MainActivity.PREF_INSTANCE, instance).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheSavedInstanceSiteWithItsDrawer() {
        MainActivity activity = startWith("events.example.org");

        WebView webView = activity.findViewById(R.id.main_webview);
        assertEquals("https://events.example.org/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView does not load pages, so the test calls the installed client's
        // onPageFinished itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://events.example.org/");
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        NavigationView navView = activity.findViewById(R.id.nav_view);
        assertNotNull(navView.getHeaderView(0).findViewById(R.id.back_ground_image));
        // The two menu items are nav_about and nav_instances, the ids the drawer test fires.
        assertEquals(2, navView.getMenu().size());
    }

    @Test
    public void opensThePickerWithoutASavedInstance() {
        // Robolectric gives each test a fresh application, so no host is stored here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(InstancePickerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerMenuShowsTheAboutPopupAndOpensThePicker() {
        MainActivity activity = startWith("events.example.org");
        NavigationView navView = activity.findViewById(R.id.nav_view);

        navView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.about_the_app));
        assertNotNull(dialog.findViewById(R.id.terms));

        // This item is not nav_about, so it takes the else branch and starts the picker.
        navView.getMenu().performIdentifierAction(R.id.nav_instances, 0);
        assertEquals(InstancePickerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
