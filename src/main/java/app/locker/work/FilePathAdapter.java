/*
 * Shows a list of FileInfo entries as rows of names in a RecyclerView and reports which entry the
 * user tapped. Callers assign items and itemClickListener. Each row holder registers itself as its
 * own view's click listener and looks up the entry by its current adapter position when tapped.
 */
package app.locker.work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennemex.vpnplus.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import filelocker.FileInfo;

public final class FilePathAdapter extends RecyclerView.Adapter {
    public Function1<? super FileInfo, Unit> itemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    public List<FileInfo> items = Collections.emptyList();

    public final class FilePathViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameTextView;

        public FilePathViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.nameTextView);
            this.nameTextView = (TextView) findViewById;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) while a row is being removed; the
            // resulting index error is caught and printed rather than ending the app.
            try {
                Function1 originalClickListener = itemClickListener;
                if (originalClickListener != null) {
                    originalClickListener.invoke(items.get(getBindingAdapterPosition()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FilePathViewHolder) holder).nameTextView.setText(((FileInfo) this.items.get(position)).name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_path_recycler, parent, false);
        return new FilePathViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
