/*
 * Groups the file browser's root, banner slot, empty-folder view and file list into final fields,
 * set once by the constructor.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_file_browser: the banner slot, the empty-folder view and the list.
 */
public final class FragmentFileBrowserBinding {

    public final ConstraintLayout root;
    public final RelativeLayout banner;
    public final LinearLayout emptyFolderLayout;
    public final RecyclerView filesRecyclerView;

    /**
     * Does no lookup or null check, so callers must pass views they have already found.
     */
    public FragmentFileBrowserBinding(ConstraintLayout root, RelativeLayout banner, LinearLayout emptyFolderLayout,
                                      RecyclerView filesRecyclerView) {
        this.root = root;
        this.banner = banner;
        this.emptyFolderLayout = emptyFolderLayout;
        this.filesRecyclerView = filesRecyclerView;
    }
}
