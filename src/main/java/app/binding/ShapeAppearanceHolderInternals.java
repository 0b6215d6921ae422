/*
 * Holds the twelve parts of a shape: a treatment and a size for each of the four corners, and a
 * treatment for each of the four edges. It starts them as DefaultCornerShape corners of size 0 and
 * EdgeShape(0) edges, and buildModel copies them into a new ShapeModel. The model takes the
 * references as they are at the call, so reassigning a field afterwards does not change a model
 * already built.
 */
package app.binding;

import shape.AlternateCornerShape;
import shape.CornerSizeSpec;
import shape.DefaultCornerShape;
import shape.EdgeShape;
import shape.FixedCornerSize;
import shape.ShapeModel;

/**
 * The part of ShapeAppearanceHolder that was Material's ShapeAppearanceModel.Builder inlined by R8
 * (default corners and edges, the model it builds, the corner size setter). Nothing in the app
 * calls these members; they stay out of the build (tools/left-out.txt).
 */
public final class ShapeAppearanceHolderInternals {
   /**
    * These are typed Object, so any value can be stored. buildModel casts corners to e_2, sizes to
    * CornerSizeSpec and edges to EdgeShape, so a value of another type fails there with
    * ClassCastException.
    */
   public Object topLeftCorner;
   public Object topRightCorner;
   public Object bottomRightCorner;
   public Object bottomLeftCorner;
   public Object topLeftCornerSize;
   public Object topRightCornerSize;
   public Object bottomRightCornerSize;
   public Object bottomLeftCornerSize;
   public Object topEdge;
   public Object rightEdge;
   public Object bottomEdge;
   public Object leftEdge;

   public ShapeAppearanceHolderInternals() {
      this.topLeftCorner = new DefaultCornerShape();
      this.topRightCorner = new DefaultCornerShape();
      this.bottomRightCorner = new DefaultCornerShape();
      this.bottomLeftCorner = new DefaultCornerShape();
      this.topLeftCornerSize = new FixedCornerSize(0.0F);
      this.topRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomLeftCornerSize = new FixedCornerSize(0.0F);
      this.topEdge = new EdgeShape(0);
      this.rightEdge = new EdgeShape(0);
      this.bottomEdge = new EdgeShape(0);
      this.leftEdge = new EdgeShape(0);
   }

   public static void resetTreatment(com.bumptech.glide.e_2 treatment) {
      if (treatment instanceof DefaultCornerShape) {
         ((DefaultCornerShape)treatment).getClass();
         return;
      }

      if (treatment instanceof AlternateCornerShape) {
         ((AlternateCornerShape)treatment).getClass();
      }
   }

   public ShapeModel buildModel() {
      // All twelve fields are assigned after construction, so whatever values the constructor
      // gives them are replaced by the holder's.
      ShapeModel model = new ShapeModel(0);
      model.topLeftCorner = (com.bumptech.glide.e_2)this.topLeftCorner;
      model.topRightCorner = (com.bumptech.glide.e_2)this.topRightCorner;
      model.bottomRightCorner = (com.bumptech.glide.e_2)this.bottomRightCorner;
      model.bottomLeftCorner = (com.bumptech.glide.e_2)this.bottomLeftCorner;
      model.topLeftCornerSize = (CornerSizeSpec)this.topLeftCornerSize;
      model.topRightCornerSize = (CornerSizeSpec)this.topRightCornerSize;
      model.bottomRightCornerSize = (CornerSizeSpec)this.bottomRightCornerSize;
      model.bottomLeftCornerSize = (CornerSizeSpec)this.bottomLeftCornerSize;
      model.topEdge = (EdgeShape)this.topEdge;
      model.rightEdge = (EdgeShape)this.rightEdge;
      model.bottomEdge = (EdgeShape)this.bottomEdge;
      model.leftEdge = (EdgeShape)this.leftEdge;
      return model;
   }

   /**
    * Puts a new FixedCornerSize of the same size in every corner; for example, 8f gives all four
    * corners size 8. Corner treatments and edges keep their values.
    */
   public void setAllCornerSizes(float size) {
      this.topLeftCornerSize = new FixedCornerSize(size);
      this.topRightCornerSize = new FixedCornerSize(size);
      this.bottomRightCornerSize = new FixedCornerSize(size);
      this.bottomLeftCornerSize = new FixedCornerSize(size);
   }
}
