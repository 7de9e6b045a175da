/*
 * Bare holder; rows' bindings are fetched from itemView through DataBindingUtil.getBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(View v){
        super(v);
    }
}
