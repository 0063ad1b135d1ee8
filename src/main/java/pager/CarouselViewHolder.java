package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page of a carousel. */
public class CarouselViewHolder extends RecyclerView.ViewHolder {

    public CarouselViewHolder(View itemView) {
        super(itemView);
    }
}
