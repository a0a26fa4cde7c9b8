/*
 * Robolectric tests of the picker against InstanceServer. The server covers every host of the real
 * instances array over local HTTPS, so the activity's lookup thread makes real requests. Each test
 * gets a fresh server, and it is stopped afterwards so the proxy selector is restored. startPicker
 * waits for the thread's final posted task before the checks run. Hosts with no answered paths get
 * 404s, so they get no card.
 */
package app.elbelio.mobilizon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.elbelio.mobilizon.databinding.DrawerInstanceBinding;

@RunWith(RobolectricTestRunner.class)
public class InstancePickerActivityTest {

    private String[] hosts;
    private InstanceServer server;

    @Before
    public void setUp() throws Exception {
        // This is the same array the activity loops over, so the certificate covers every host it
        // will contact.
        hosts = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.instances);
        server = new InstanceServer(hosts);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Starts the picker and runs what its lookup thread posts until the loader is hidden. */
    private InstancePickerActivity startPicker() throws InterruptedException {
        // setup() drives create, start and resume, so the lookup thread is already running when
        // this returns.
        InstancePickerActivity activity = Robolectric.buildActivity(InstancePickerActivity.class).setup().get();
        View loader = activity.findViewById(R.id.loader);
        // Robolectric's main looper only runs posted tasks when idled. Each round waits 50 ms and
        // then runs whatever the thread posted, for at most 200 rounds, about 10 seconds.
        for (int i = 0; i < 200 && loader.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the final task has not hidden the loader within the wait, the test fails here instead
        // of checking a half-filled list.
        assertEquals(View.GONE, loader.getVisibility());
        return activity;
    }

    @Test
    public void showsACardPerAnsweringHostAndPicksIt() throws Exception {
        // Only hosts[0] gets answers. Its well-known document's last link points to /nodeinfo/2.1
        // on the same host, and that path is answered next.
        server.answer(hosts[0] + "/.well-known/nodeinfo", InstanceServer.wellKnown(hosts[0], "/nodeinfo/2.1"));
        server.answer(hosts[0] + "/nodeinfo/2.1", InstanceServer.nodeInfo("Example", "5.1.2", 12, 40));

        InstancePickerActivity activity = startPicker();
        RecyclerView list = activity.findViewById(R.id.lv_instances);
        // Every other host got a 404, so exactly one card is laid out.
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_action).getVisibility());
        DrawerInstanceBinding card = DrawerInstanceBinding.bind(list.getChildAt(0));
        assertEquals("Example", card.name.getText().toString());
        assertEquals(hosts[0], card.host.getText().toString());
        assertEquals("Version: 5.1.2", card.version.getText().toString());
        assertEquals("Users: 12", card.users.getText().toString());
        assertEquals("Local events: 40", card.localEvents.getText().toString());

        // The click runs the listener synchronously: it saves the host, starts MainActivity and
        // finishes the picker.
        card.pickup.performClick();
        assertEquals(hosts[0], activity.getSharedPreferences(MainActivity.APP_PREFS, Context.MODE_PRIVATE)
                .getString(MainActivity.PREF_INSTANCE, null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsNoActionWhenNoHostAnswers() throws Exception {
        // No answers are set, so every request gets a 404 and no host is added.
        InstancePickerActivity activity = startPicker();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_action).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.lv_instances)).getChildCount());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty LinearLayout has none of the card's views, so bind() throws. The message names
        // description, the first view bind() finds missing.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> DrawerInstanceBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication())));
        assertEquals("Missing required view with ID: app.elbelio.mobilizon:id/description", e.getMessage());
    }
}
