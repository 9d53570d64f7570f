/*
 * Base RecyclerView list adapter for server rows. It inflates a ServerItemBinding for each row and
 * wires the row and radio-button clicks. On each bind it sets the row's item and starts a
 * background ping to its host, whose text result reaches the row through PingResultCallback. List
 * diffs run through an AsyncDifferConfig built from the given NodeDiffCallback. Although the class
 * is generic in T and V, binding and creation cast to ServerItemBinding, ServerListItem and
 * ServerNodeAdapter, so only those subclasses and items fit.
 */
package app.ads;

import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ServerItemBinding;
import app.locker.work.ActionClickListener;

import model.ServerListItem;

import nodes.NodeDiffCallback;
import nodes.PingResultCallback;
import nodes.SelectClickListener;
import nodes.ServerNodeAdapter;

import ping.PingTask;

import com.fennemex.vpnplus.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class NodeBindingAdapter<T, V extends ViewDataBinding> extends ListAdapter {

    public NodeBindingAdapter(NodeDiffCallback diffCallback) {
        super(createConfig(diffCallback).build());
    }
    // Sets up the differ config, sharing one background executor among all adapters
    private static AsyncDifferConfig.Builder createConfig(NodeDiffCallback diffCallback) {
        final AsyncDifferConfig.Builder config = new AsyncDifferConfig.Builder<>(diffCallback);
        // build() does that itself: the pool and its lock are private to AsyncDifferConfig.Builder.
        return config;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final NodeViewHolder<ServerItemBinding> holder = ((NodeViewHolder<ServerItemBinding>)viewHolder);
        final T item = (T) getCurrentList().get(i);
        final ServerItemBinding serverItemsBinding = (ServerItemBinding) holder.binding;
        final ServerListItem itemNode = (ServerListItem)item;
        serverItemsBinding.setItem(itemNode);

        final String host = itemNode.getHost();
        if (host != null) {
            // Lifts all StrictMode restrictions on the calling thread, and they stay lifted after
            // this bind returns.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // A new single-thread executor is made for each bind that has a host; it is shut down
            // once the ping is queued, so its thread ends when the ping is done.
            final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            final PingResultCallback callback = new PingResultCallback(itemNode, serverItemsBinding);
            try {
                // ProgressCallback turns the measured time into text such as 42ms, or an empty
                // string on error, before passing it to the row's callback.
                final PingTask taskP = new PingTask(host, new ProgressCallback(callback));
                taskP.count = 3;
                taskP.timeout = 500;
                taskP.interval = 500;
                executor.execute(taskP);
                executor.shutdown();
            } catch (Exception e) {
                callback.invoke("");
            }
        }
        final V binding = (V) holder.binding;
        if (binding.k0) {
            binding.n0();
        } else {
            boolean hasPendingBindings = binding.l0();
            if (hasPendingBindings) {
                binding.k0 = true;
                binding.k0();
                binding.k0 = false;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        final ServerNodeAdapter adapter = (ServerNodeAdapter)this;
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        final ServerItemBinding binding = (ServerItemBinding) androidx.databinding.c_2.a(from, R.layout.layout_item_node, recyclerView, adapter.attachToParent);
        // The row and the radio button get separate listeners, and only the radio listener is
        // given the adapter.
        final ActionClickListener listener = new ActionClickListener(binding,2);
        binding.rootView.setOnClickListener(listener);

        final SelectClickListener listener2 = new SelectClickListener(binding, adapter);
        binding.selectRadio.setOnClickListener(listener2);

        return new NodeViewHolder<>(binding);
    }
}
