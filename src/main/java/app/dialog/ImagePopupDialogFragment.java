/*
 * Shows one remote image full-screen through Glide. newInstance stores the URL and the
 * close-button flag in the arguments, and onViewCreated reads them back. It sets cancelability on
 * the instance before the dialog is shown. The image and the close button each get a listener
 * bound to this fragment, told apart by 0 and 1. onDismiss is a public slot that callers fill.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bumptech.glide.Glide;
import com.valteno.thaismile.R;

import app.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ImagePopupClickListener;

/**
 * Full-screen image popup of the start-up gates. A blocking popup (freeze) cannot be closed; a
 * closable one (splash) has a close button. Tapping the image runs onDismiss.
 */
public final class ImagePopupDialogFragment extends AppCompatDialogFragment {

    public Function0<Unit> onDismiss;

    public static ImagePopupDialogFragment newInstance(String imageUrl, boolean blocking, boolean closable) {
        ImagePopupDialogFragment fragment = new ImagePopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_url", imageUrl);
        bundle.putBoolean("closable", closable);
        fragment.setArguments(bundle);
        // blocking is not stored in the arguments. It only sets cancelability, so true keeps back
        // presses and outside touches from closing the popup.
        fragment.setCancelable(!blocking);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen, no-title theme makes the dialog fill the screen rather than a small
        // centred window.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_image_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView image = view.findViewById(ViewIds.popup_image);
        // requireArguments throws if the fragment was created without the arguments newInstance
        // sets.
        Glide.with(this).load(requireArguments().getString("image_url")).into(image);
        image.setOnClickListener(new ImagePopupClickListener(0, this));
        View close = view.findViewById(ViewIds.popup_close);
        // A false or missing closable key gives GONE, so the close button takes no space.
        close.setVisibility(requireArguments().getBoolean("closable") ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new ImagePopupClickListener(1, this));
    }
}
