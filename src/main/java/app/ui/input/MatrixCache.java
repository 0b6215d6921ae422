/*
 * Caches the transform produced by the source function. transform runs source to fill a reusable
 * Matrix, copies it into points and clears matrixDirty. markDirty sets both the forward and the
 * inverse flags. hasTransform is recomputed from ColorConverter.isIdentity after each rebuild.
 */
package app.ui.input;

import android.graphics.Matrix;

import app.compose.canvas.ColorConverter;
import app.di2.FunctionBase;
import kotlin.jvm.functions.Function2;

public final class MatrixCache {
    /**
     * Called with the owner and the Matrix to fill, so it writes its result into that matrix
     * rather than returning one.
     */
    public final FunctionBase source; // a Function2
    public final float[] points;
    public final float[] inversePoints;
    public boolean sourceValid;
    public boolean inverseDirty;
    public boolean matrixDirty;
    public Matrix matrix;
    public boolean hasTransform;

    public MatrixCache(Function2 source) {
        this.source = (FunctionBase) source;
        this.points = ColorConverter.create();
        this.inversePoints = ColorConverter.create();
        this.sourceValid = true;
        this.hasTransform = true;
        markDirty();
    }

    /**
     * The first call builds the points from the source; later calls rebuild them only after
     * markDirty.
     */
    public final float[] transform(Object owner) {
        if (!matrixDirty) {
            return points;
        }
        Matrix matrix = this.matrix;
        if (matrix == null) {
            // Created on the first rebuild and reused on every later rebuild.
            matrix = new Matrix();
            this.matrix = matrix;
        }
        ((Function2) source).invoke(owner, matrix);
        ColorConverter.setFrom(points, matrix);
        matrixDirty = false;
        // Holds the result of ColorConverter.isIdentity on the freshly copied points.
        hasTransform = ColorConverter.isIdentity(points);
        return points;
    }

    public final void markDirty() {
        // The inverse is marked stale together with the forward points; transform clears only
        // matrixDirty.
        this.matrixDirty = true;
        this.inverseDirty = true;
    }
}
