/*
 * Reads the saved instance host first. Without one, it starts the picker and finishes before any
 * layout is inflated, so the rest of onCreate always has a host. Otherwise it sets up the toolbar
 * and drawer. The about item opens a dialog and any other menu item opens the picker, while this
 * activity stays underneath. The web view then loads the host's site over HTTPS and hides the
 * progress view once a page has finished loading.
 */
package app.elbelio.mobilizon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.elbelio.mobilizon.databinding.ActivityMainBinding;
import app.elbelio.mobilizon.databinding.ContentMainBinding;
import app.elbelio.mobilizon.databinding.NavHeaderMainBinding;
import app.elbelio.mobilizon.databinding.PopupAboutBinding;

/**
 * The launcher: shows the site of the chosen instance in a web view, with a drawer to choose
 * another instance or to read about the app. With no instance chosen yet it opens the picker.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * InstancePickerActivity writes PREF_INSTANCE into this same preferences file, and that is how
     * a picked host reaches this activity.
     */
    public static final String APP_PREFS = "app_prefs";
    public static final String PREF_INSTANCE = "instance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null default means that only an absent key sends the user to the picker.
        String instance = getSharedPreferences(APP_PREFS, MODE_PRIVATE).getString(PREF_INSTANCE, null);
        if (instance == null) {
            startActivity(new Intent(this, InstancePickerActivity.class));
            finish();
            // The return stops the finishing activity from inflating views and loading a page.
            return;
        }
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.open_drawer, R.string.close_drawer);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState() makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        binding.navView.addHeaderView(NavHeaderMainBinding.inflate(getLayoutInflater(), binding.navView, false).getRoot());
        binding.navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawers();
            if (item.getItemId() == R.id.nav_about) {
                new AlertDialog.Builder(this)
                        .setView(PopupAboutBinding.inflate(getLayoutInflater()).getRoot())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            } else {
                // The picker is started without finishing this activity. A pick comes back through
                // the picker's CLEAR_TOP intent.
                startActivity(new Intent(this, InstancePickerActivity.class));
            }
            return true;
        });

        // Passing true attaches the inflated content to mainLayout right away.
        ContentMainBinding content = ContentMainBinding.inflate(getLayoutInflater(), binding.mainLayout, true);
        content.mainWebview.getSettings().setJavaScriptEnabled(true);
        // The default WebViewClient keeps the pages that the site links to in this web view.
        content.mainWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress view is only ever hidden here, so after the first finished page it
                // stays hidden for later pages too.
                content.progress.setVisibility(View.GONE);
            }
        });
        content.mainWebview.loadUrl("https://" + instance + "/");
    }
}
