package nodes;

import android.view.View;

import app.binding.ServerItemBinding;

import model.ServerListItem;

/**
 * The row's radio button: hands the row's item to the adapter's click handler.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final ServerItemBinding binding;
    public final ServerNodeAdapter adapter;

    public SelectClickListener(ServerItemBinding binding, ServerNodeAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so a recycled row hands over the item it shows now. It is null
        // before the first bind.
        ServerListItem item = binding.item;
        // The click checked the radio by itself; it shows the item's own state until a switch is
        // confirmed, so a declined pick leaves no other row checked.
        binding.selectRadio.setChecked(item != null && item.getSelected());
        if (item != null) {
            // onItemClick comes from the adapter's constructor and is called with no null check.
            adapter.onItemClick.invoke(item);
        }
    }
}
