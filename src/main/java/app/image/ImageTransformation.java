package app.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The Glide transformation ViewBindings applies to loaded images (with either placeholder, round
 * or square): the image is cropped to fill its view.
 */
public class ImageTransformation extends CenterCrop {
}
