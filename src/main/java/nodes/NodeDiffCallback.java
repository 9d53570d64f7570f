package nodes;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The item comparison a NodeBindingAdapter hands to its list differ; each list brings its own
 * rules (ServerNodeViewFactory for the server list).
 */
public abstract class NodeDiffCallback<T> extends DiffUtil.ItemCallback<T> {
}
