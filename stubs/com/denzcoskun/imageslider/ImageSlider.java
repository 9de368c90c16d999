// Stand-in for the ImageSlider library (com.denzcoskun.imageslider.ImageSlider): shows the image of the current
// slide, starting with the first; a tap moves on to the next slide (after the last, back to the first).
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private List<SlideModel> slides = new ArrayList<>();
    private int current;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (!slides.isEmpty()) {
                show((current + 1) % slides.size());
            }
        });
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        slides = new ArrayList<>(imageList);
        // FIT, the one scale type there is, stretches the image over the slider.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!slides.isEmpty()) {
            show(0);
        }
    }

    private void show(int index) {
        current = index;
        imageView.setImageResource(slides.get(index).getImagePath());
    }
}
