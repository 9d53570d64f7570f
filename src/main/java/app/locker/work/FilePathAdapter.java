package app.locker.work;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennemex.vpnplus.R;

import java.util.List;

import ua.u_2;

import w3.FileInfo;

public final class FilePathAdapter extends RecyclerView.e {
    public hb.l_2<? super FileInfo, u_2> itemClickListener;
    /**
     * Starts as a non-null list so a() and onClick work before any items are assigned.
     */
    public List<FileInfo> items = va.r_2.a;

    public final class FilePathViewHolder extends RecyclerView.a0_2 implements View.OnClickListener {
        public final TextView nameTextView;

        public FilePathViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.nameTextView);
            this.nameTextView = (TextView) findViewById;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // An out-of-range adapter position makes items.get throw; that, and any listener
            // error, is printed and dropped so a click never crashes.
            try {
                hb.l_2 originalClickListener = itemClickListener;
                if (originalClickListener != null) {
                    originalClickListener.invoke(items.get(c()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        ((FilePathViewHolder) holder).nameTextView.setText(((FileInfo) this.items.get(position)).name);
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_path_recycler, parent, false);
        return new FilePathViewHolder(inflate);
    }

    @Override
    public int a() {
        return this.items.size();
    }
}
