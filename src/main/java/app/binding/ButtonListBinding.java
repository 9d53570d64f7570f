package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a linear layout containing a button, a list and a title label.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #button} — ImageButton</li>
 *   <li>{@link #list} — RecyclerView</li>
 *   <li>{@link #title} — Text field</li>
 * </ul>
 */
public final class ButtonListBinding {

    public final ImageButton button;
    public final RecyclerView list;
    public final TextView title;

    /**
     * The rootView argument is not stored; only the button, list and title are kept as fields.
     */
    public ButtonListBinding(LinearLayout rootView,
                             ImageButton button,
                             RecyclerView list,
                             TextView title) {
        this.button = button;
        this.list = list;
        this.title = title;
    }
}
