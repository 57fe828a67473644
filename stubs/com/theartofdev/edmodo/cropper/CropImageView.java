/*
 * Stand-in for the image-cropper library (not served by the package registries): only the members
 * the app calls. See CropImage.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
