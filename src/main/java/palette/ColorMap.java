package palette;

import java.util.LinkedHashMap;

/**
 * Colour name to RGB value, kept in the order the colours were put. columns is the number of
 * colours the palette is laid out for.
 */
public class ColorMap extends LinkedHashMap<String, Integer> {
    public final int columns;

    public ColorMap(int columns) {
        super(columns);
        this.columns = columns;
    }
}
