/*
 * A ViewHolder with an active flag that starts false. setActive stores the new value and then
 * calls the subclass's onActiveChanged, which runs even when the value has not changed.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ToggleViewHolder extends RecyclerView.ViewHolder {
    private boolean active = false;

    public ToggleViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onActiveChanged();

    public boolean getActive() {
        return active;
    }

    protected void setActive(boolean active) {
        this.active = active;
        onActiveChanged();
    }
}
