package functions;

import kotlin.jvm.functions.Function3;

/** A three-argument callback (a picked year, month and day, or a suspending block's arguments). */
public interface DatePickerListener extends Function3<Object, Object, Object, Object> {
}
