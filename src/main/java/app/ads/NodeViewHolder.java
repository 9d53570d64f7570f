/*
 * Holds the data binding of one server row and gives its root view to RecyclerView. The binding is
 * stored cast to the holder's type parameter.
 */
package app.ads;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServerItemBinding;

public final class NodeViewHolder<T extends ViewDataBinding>  extends RecyclerView.ViewHolder {

    public final T binding;
    public NodeViewHolder(ServerItemBinding itemBinding) {
        super(itemBinding.rootView);
        final ViewDataBinding viewDataBinding = itemBinding;
        this.binding = (T)viewDataBinding;
    }
}
