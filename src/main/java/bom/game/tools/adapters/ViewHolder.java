/*
 * Row holder that keeps a row's view binding, whose root becomes the row's item view.
 */
package bom.game.tools.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public ViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
