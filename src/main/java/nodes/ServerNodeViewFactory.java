package nodes;

import model.ServerListItem;

/**
 * The server list's rows are the same row when they show the same server, and unchanged when
 * every value shown is equal.
 */
public final class ServerNodeViewFactory extends NodeDiffCallback<ServerListItem> {

    @Override
    public boolean areItemsTheSame(ServerListItem oldItem, ServerListItem newItem) {
        // Matched by id alone, so a renamed server keeps its row. A null old id throws here.
        return oldItem.getItem().getId().equals(newItem.getItem().getId());
    }

    @Override
    public boolean areContentsTheSame(ServerListItem oldItem, ServerListItem newItem) {
        return oldItem.equals(newItem);
    }
}
