package nodes;

import app.ads.NodeBindingAdapter;
import app.binding.ServerItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.ServerListItem;

/**
 * The server list's adapter: one data-bound row per server; a picked row goes to onItemClick.
 */
public final class ServerNodeAdapter extends NodeBindingAdapter<ServerListItem, ServerItemBinding> {
    // The RecyclerView adds each row itself, so inflation must not attach it.
    public final boolean attachToParent = false;
    public final Function1<ServerListItem, Unit> onItemClick;

    /**
     * diffCallback decides which rows count as the same or changed. onItemClick receives the
     * picked row's item.
     */
    public ServerNodeAdapter(ServerNodeViewFactory diffCallback, Function1<ServerListItem, Unit> onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }
}
