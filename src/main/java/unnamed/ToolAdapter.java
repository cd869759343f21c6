/*
 * RecyclerView adapter with one text item per EditorViewType in declaration order, labelled with
 * the constant's name; a tap reports that constant to listener. Count and position both come from
 * values(), so a new constant becomes a new item with no change here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's tool strip: one item a tool, with its word. A tap hands the tool to the listener.
 */
public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ToolAdapterListener {
        void onToolSelected(EditorViewType toolType);
    }

    public ToolAdapterListener listener;

    public ToolAdapter(ToolAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(32, 24, 32, 24);
        // Subclassed empty because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EditorViewType tool = EditorViewType.values()[position];
        ((TextView) holder.itemView).setText(tool.name());
        // Each bind replaces the click listener, so a recycled item reports the tool at its new
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToolSelected(tool);
            }
        });
    }

    @Override
    public int getItemCount() {
        return EditorViewType.values().length;
    }
}
