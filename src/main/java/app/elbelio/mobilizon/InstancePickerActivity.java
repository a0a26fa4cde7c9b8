/*
 * Looks up every host of the instances array, one at a time on a background thread, and shows a
 * card for each host whose nodeinfo lookup returns a document. Results reach the lists only
 * through runOnUiThread, so hosts and nodeInfos are changed only on the main thread and always
 * have the same length. A last posted task hides the loader once the loop ends, and it shows the
 * no-action view if no host answered. Tapping a card's pickup button writes that host to the
 * preferences that MainActivity reads at start.
 */
package app.elbelio.mobilizon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.elbelio.mobilizon.client.RetrofitMobilizonAPI;
import app.elbelio.mobilizon.client.entities.WellKnownNodeinfo;
import app.elbelio.mobilizon.databinding.ActivityInstancePickerBinding;
import app.elbelio.mobilizon.databinding.DrawerInstanceBinding;

/**
 * Lists the instances of the "instances" array that answer their nodeinfo lookup, one card each;
 * a card's pickup button saves its host and goes back to MainActivity.
 */
public class InstancePickerActivity extends AppCompatActivity {

    /**
     * These two lists run in parallel: the host at index i answered with the nodeinfo at index i,
     * and the adapter reads both by the same position.
     */
    private final List<String> hosts = new ArrayList<>();
    private final List<WellKnownNodeinfo.NodeInfo> nodeInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInstancePickerBinding binding = ActivityInstancePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        InstanceAdapter adapter = new InstanceAdapter();
        binding.lvInstances.setLayoutManager(new LinearLayoutManager(this));
        binding.lvInstances.setAdapter(adapter);

        String[] instances = getResources().getStringArray(R.array.instances);
        // getNodeInfo() blocks, so the hosts are looked up one after another off the main thread.
        new Thread(() -> {
            for (String host : instances) {
                // A null result leaves the host out, so it gets no card; the loop goes on to the
                // next host.
                WellKnownNodeinfo.NodeInfo nodeInfo = new RetrofitMobilizonAPI(host).getNodeInfo();
                if (nodeInfo != null) {
                    // The add happens inside the posted task, so both lists and notifyItemInserted
                    // are touched only on the main thread, where the RecyclerView reads them. The
                    // index is size minus one after the add, so the third host to answer is
                    // inserted at 2.
                    runOnUiThread(() -> {
                        hosts.add(host);
                        nodeInfos.add(nodeInfo);
                        adapter.notifyItemInserted(hosts.size() - 1);
                    });
                }
            }
            // This task is posted after every add from the loop, and the main looper runs posted
            // tasks in order. By the time isEmpty() runs, all answers are already in hosts.
            runOnUiThread(() -> {
                binding.loader.setVisibility(View.GONE);
                if (hosts.isEmpty()) {
                    binding.noAction.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    /**
     * Reads the outer activity's hosts and nodeInfos directly; its item count and positions follow
     * hosts.
     */
    private class InstanceAdapter extends RecyclerView.Adapter<InstanceAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(DrawerInstanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Both lists are read at the same position. This relies on the paired adds in the
            // lookup thread.
            String host = hosts.get(position);
            WellKnownNodeinfo.NodeInfo nodeInfo = nodeInfos.get(position);
            DrawerInstanceBinding card = holder.binding;
            card.name.setText(nodeInfo.getMetadata().getNodeName());
            card.host.setText(host);
            card.description.setText(nodeInfo.getMetadata().getNodeDescription());
            // The version, users and local_events resources are format strings. The test expects
            // version 5.1.2 to show as "Version: 5.1.2".
            card.version.setText(getString(R.string.version, nodeInfo.getSoftware().getVersion()));
            card.users.setText(getString(R.string.users, nodeInfo.getUsage().getUsers().getTotal()));
            card.localEvents.setText(getString(R.string.local_events, nodeInfo.getUsage().getLocalPosts()));
            card.pickup.setOnClickListener(v -> {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the MainActivity started below already reads the new host.
                getSharedPreferences(MainActivity.APP_PREFS, MODE_PRIVATE).edit()
                        .putString(MainActivity.PREF_INSTANCE, host).apply();
                Intent intent = new Intent(InstancePickerActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, so
                // the picker does not return to a stack of older screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing the picker means Back from MainActivity does not return here.
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return hosts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Kept on the holder so onBindViewHolder reaches the card's views without looking them
             * up again.
             */
            final DrawerInstanceBinding binding;

            ViewHolder(DrawerInstanceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
