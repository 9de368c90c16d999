// Stand-in for the ImageSlider library (com.denzcoskun.imageslider.constants.ScaleTypes): how a slide's image
// fills the slider.
package com.denzcoskun.imageslider.constants;

/**
 * Only FIT exists here; the library also offers CENTER_CROP and CENTER_INSIDE.
 */
public enum ScaleTypes {
    FIT
}
