package app.binding;

/**
 * The views of a response row (ResponseListAdapter fills it, ResponseViewHolder reads it), held
 * under the field names of the shape builder this class was merged with. The builder's own
 * members are in ShapeAppearanceHolderInternals.
 */
public final class ShapeAppearanceHolder {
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

   /**
    * Leaves every field null; the row's inflater sets each view.
    */
   public ShapeAppearanceHolder(int i) {
   }
}
