// Stand-in for the rclayout library's RCImageView (the app's repackaged copy under com.dravator.xinhuasdk; no registry
// serves it): an ImageView; corners are rounded by the image loader instead.
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {
    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
