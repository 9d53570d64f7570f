package nodes;

import android.os.Handler;
import android.os.Looper;

import app.binding.ServerItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.ServerListItem;

/**
 * Puts a row's ping text ("42ms", or "" when the ping failed) into its item and shows it.
 */
public final class PingResultCallback implements Function1<String, Unit> {
    public final ServerListItem item;
    public final ServerItemBinding binding;

    public PingResultCallback(ServerListItem item, ServerItemBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public Unit invoke(String text) {
        // Pings answer on their own thread; items and views are touched on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> {
            item.setTimeout(text);
            // A recycled row shows another item by now; that item's own ping fills it.
            if (binding.item == item) {
                binding.setItem(item);
            }
        });
        // Returns at once; the item changes later, on the main thread.
        return Unit.INSTANCE;
    }
}
