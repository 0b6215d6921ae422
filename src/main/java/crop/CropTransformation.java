package crop;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's CenterCrop: scales the image to fill the target and crops what overflows. */
public class CropTransformation extends CenterCrop {
}
