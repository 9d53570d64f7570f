/*
 * Turns a list of FileInfo into clickable rows of the file browser. onCreateViewHolder inflates a
 * row, and its holder registers itself for click and long click. onBindViewHolder fills the icon,
 * name and detail text from the item at that position. Both click handlers look the item up in
 * items again at the moment of the click and pass it to the matching callback.
 */
package lockerkit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennemex.vpnplus.R;

import java.util.Collections;
import java.util.List;

import filelocker.FileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the file browser: icon, name, and a folder's entry count or a file's size. The
 * fragment replaces items and calls notifyDataSetChanged.
 */
public final class FileRecyclerAdapter extends RecyclerView.Adapter<FileRecyclerAdapter.FileViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 and no row is bound before the first listing is set.
     */
    public List<FileInfo> items = Collections.emptyList();
    /**
     * Either callback may be null. A click is then ignored, and a long click returns false so the
     * press is not consumed.
     */
    public Function1<? super FileInfo, Unit> onItemClick;
    public Function1<? super FileInfo, Unit> onItemLongClick;

    public final class FileViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView iconImageView;
        public final TextView nameTextView;
        public final TextView detailsTextView;

        public FileViewHolder(View view) {
            super(view);
            iconImageView = view.findViewById(R.id.iconImageView);
            nameTextView = view.findViewById(R.id.nameTextView);
            detailsTextView = view.findViewById(R.id.detailsTextView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click that lands while the list is being replaced has no position; it is dropped.
            int position = getBindingAdapterPosition();
            if (onItemClick != null && position != RecyclerView.NO_POSITION) {
                onItemClick.invoke(items.get(position));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (onItemLongClick == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemLongClick.invoke(items.get(position));
            // Returning true marks the long press as consumed, so no plain click follows it.
            return true;
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_recycler, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileInfo item = items.get(position);
        holder.nameTextView.setText(item.name);
        // Any type other than TYPE_FOLDER, including TYPE_FILE, gets the file icon and the size
        // text.
        if (item.type == FileInfo.TYPE_FOLDER) {
            holder.iconImageView.setImageResource(R.drawable.ic_folder);
            // childCount both picks the plural form and fills it in, so a count of 1 and a count
            // of 5 can read differently. An unreadable folder shows 0.
            holder.detailsTextView.setText(holder.itemView.getResources().getQuantityString(R.plurals.folder_items, item.childCount, item.childCount));
        } else {
            holder.iconImageView.setImageResource(R.drawable.ic_file);
            // sizeMb is formatted by the file_size_mb string and is never shown for a folder.
            holder.detailsTextView.setText(holder.itemView.getContext().getString(R.string.file_size_mb, item.sizeMb));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
