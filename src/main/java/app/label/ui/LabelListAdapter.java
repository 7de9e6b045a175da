/*
 * Shows EventLabel rows in a RecyclerView, using one of two layouts inside a single item view,
 * chosen by mode. Mode 1, set by the constructor, marks the label whose name equals filterName
 * with a check and the theme color. Mode 2 shows each label with an arrow; a click on the arrow
 * hands the row position to LabelSelectClickListener, which opens that row's swipe menu. The
 * adapter reads labels directly by position and never notifies on its own, so a caller that
 * changes the list must notify.
 */
package app.label.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.db.entity.EventLabel;

import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; onBindViewHolder reads it by position and getItemCount returns its size.
     */
    public List<EventLabel> labels = new ArrayList<>();
    /**
     * Must be a LabelListViewSelectDialog.ItemCallback when mode 2 arrows are clicked, because
     * LabelSelectClickListener casts it to reach the dialog's list. When it is null, arrow clicks
     * do nothing.
     */
    public LabelSelectCallback selectListener;

    public String filterName;
    /**
     * Only 1 and 2 are handled; any other value leaves both layouts as the recycled view last had
     * them.
     */
    public int mode;

    public LabelListAdapter(String filterName,LabelSelectCallback listener) {
        mode = 1;
        this.filterName = filterName;
        this.selectListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        EventLabel label = labels.get(position);

        // 选择 模式下的UI
        if (this.mode == 1) {
            // An exact name match: with filterName "Work", only the label named "Work" gets the
            // check and the theme color, and a null filterName selects no row.
            boolean selected = label.getName().equals(this.filterName);
            labelViewHolder.selectLayout.setVisibility(View.VISIBLE);
            labelViewHolder.allLayout.setVisibility(View.GONE);

            // Shows the name followed by the count, for example "Work(3)".
            labelViewHolder.nameText.setText(label.getName() + "(" + label.getCount() + ")");
            labelViewHolder.nameText.setTextColor(ColorUtils.getColor(selected ? R.color.theme_color : R.color.ltgray_9C9C9C));

            labelViewHolder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else if (this.mode == 2) {
            // 模式2：'全部'不显示箭头icon，其余标签点击箭头展开侧滑菜单。
            String labelText = label.getName();
            labelViewHolder.allLayout.setVisibility(View.VISIBLE);
            labelViewHolder.selectLayout.setVisibility(View.GONE);
            // The "全部" row has its arrow and icon hidden and its text in the theme color; every
            // other row shows both icons with gray text.
            boolean isAll = "全部".equals(labelText);
            labelViewHolder.arrowIcon.setVisibility(isAll ? View.GONE : View.VISIBLE);
            labelViewHolder.allIcon.setVisibility(isAll ? View.GONE : View.VISIBLE);
            labelViewHolder.allText.setTextColor(ColorUtils.getColor(isAll ? R.color.theme_color : R.color.ltgray_9C9C9C));
            labelViewHolder.allText.setText(labelText);
            // A new listener is set on every bind, so the arrow carries the position of this row
            // at bind time.
            labelViewHolder.arrowIcon.setOnClickListener(new LabelSelectClickListener(this,position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // One layout holds both the select and the all variants; onBindViewHolder hides the one
        // the mode does not use, and viewType is ignored.
        View itemView = inflater.inflate(R.layout.dialog_label_select_item, parent, false);
        return new LabelViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * EventLabel 标签列表，每一项的UI。
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout selectLayout;
        public final LinearLayout allLayout;

        public final TextView nameText;
        public final TextView allText;
        public final ImageView arrowIcon;
        public final ImageView checkIcon;
        public final ImageView allIcon;

        /**
         * Looks up every child view once, so each bind only sets values.
         */
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.select_layout);
            allLayout = itemView.findViewById(R.id.all_layout);

            nameText = itemView.findViewById(R.id.name_text);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            checkIcon = itemView.findViewById(R.id.check_icon);

            allText = itemView.findViewById(R.id.all_text);
            allIcon = itemView.findViewById(R.id.all_icon);
        }
    }

}
