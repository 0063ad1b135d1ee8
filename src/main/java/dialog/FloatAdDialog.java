/*
 * A dialog fragment that shows one advert image and a close button. newInstance stores the
 * PopDataBean as a JSON string in the fragment's arguments, and onCreateView parses it back, so
 * the data survives when the fragment is recreated from its arguments. Tapping the image opens the
 * advert through NavigationUtils and closes the dialog; the close button only closes it.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;
import com.google.gson.Gson;

import navigation.NavigationUtils;

/** A channel's pop-up advert: its picture, which opens what it advertises, and a close button. */
public class FloatAdDialog extends DialogFragment {
    private static final String KEY_POP_DATA = "pop_data";

    public static FloatAdDialog newInstance(PopDataBean popData) {
        FloatAdDialog dialog = new FloatAdDialog();
        Bundle args = new Bundle();
        args.putString(KEY_POP_DATA, new Gson().toJson(popData));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newInstance, because it then
        // has no arguments.
        PopDataBean popData = new Gson().fromJson(requireArguments().getString(KEY_POP_DATA), PopDataBean.class);
        View view = inflater.inflate(R.layout.dialog_float_ad, container, false);
        ImageView image = view.findViewById(R.id.iv_img);
        ImageLoader.loadImage(1, requireContext(), image, popData.getFloatUrl(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        image.setOnClickListener(v -> {
            NavigationUtils.openPopAd(requireContext(), popData);
            dismiss();
        });
        view.findViewById(R.id.iv_news_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
