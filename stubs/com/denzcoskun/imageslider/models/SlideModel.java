// Stand-in for the ImageSlider library (com.denzcoskun.imageslider.models.SlideModel): one slide, an image resource.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    private final int imagePath;

    public SlideModel(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getImagePath() {
        return imagePath;
    }
}
