/*
 * A JSON leaf holding one final Boolean, Number or String, with conversions between these types
 * and number-aware equality. isIntegral separates whole-number types from the rest. equals and
 * hashCode use that split, so numbers equal in value compare equal across Java types. The getters
 * convert on each call rather than storing converted forms.
 */
package app.json.model;

import jsonutil.LazyNumber;
import jsonutil.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        // Each constructor rejects null, so value is never null.
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        boolean result;
        // Only BigInteger, Long, Integer, Short and Byte count as integral; Double, Float,
        // BigDecimal, LazyNumber and non-numbers do not.
        if (primitive.value instanceof Number number) {
            if (number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte
            ) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    public boolean getAsBoolean() {
        boolean result;
        if (this.value instanceof Boolean bool) {
            result = bool;
        } else {
            // Non-Boolean values go through their string form, where only "true" in any letter
            // case parses as true; the number 1 gives "1" and so false.
            result = Boolean.parseBoolean(this.getAsString());
        }
        return result;
    }

    public Number getAsNumber() {
        Number result;
        if (this.value instanceof Number number) {
            result = number;
        } else if (this.value instanceof String string) {
            // Strings are wrapped in a LazyNumber rather than parsed here.
            result = new LazyNumber(string);
        } else {
            // Only Boolean values reach this branch.
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
        return result;
    }

    public String getAsString() {
        String result;
        if (this.value instanceof String string) {
            result = string;
        } else if (this.value instanceof Number) {
            result = this.getAsNumber().toString();
        } else {
            if (!(this.value instanceof Boolean bool)) {
                throw new AssertionError("Unexpected value type: " + this.value.getClass());
            }

            result = bool.toString();
        }
        return result;
    }

    public double getAsDouble() {
        double result;
        if (this.value instanceof Number) {
            result = this.getAsNumber().doubleValue();
        } else {
            // Strings and Booleans are parsed as text, so "true" or "abc" throws
            // NumberFormatException.
            result = Double.parseDouble(this.getAsString());
        }
        return result;
    }

    public BigInteger getAsBigInteger() {
        BigInteger result;
        if (this.value instanceof BigInteger integer) {
            result = integer;
        } else if (isIntegral(this)) {
            // Integral values other than BigInteger are widened through long without loss.
            result = BigInteger.valueOf(this.getAsNumber().longValue());
        } else {
            String string = this.getAsString();
            // Other values go through their text. The length check runs before parsing, and a
            // fractional string such as "3.5" makes the BigInteger constructor throw.
            NumberUtils.checkNumberLength(string);
            result = new BigInteger(string);
        }

        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (JsonPrimitive.class != obj.getClass()) {
            return false;
        } else {
            JsonPrimitive other = (JsonPrimitive) obj;
            if (this.value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (isIntegral(this) && isIntegral(other)) {
                if (!(this.value instanceof BigInteger) && !(other.value instanceof BigInteger)) {
                    if (this.getAsNumber().longValue() != other.getAsNumber().longValue()) {
                        return false;
                    }
                } else if (!this.getAsBigInteger().equals(other.getAsBigInteger())) {
                    return false;
                }
            } else {
                if (this.value instanceof Number && other.value instanceof Number) {
                    // Two BigDecimals compare with compareTo, so scale is ignored: 1.0 and 1.00
                    // are equal.
                    if (this.value instanceof BigDecimal && other.value instanceof BigDecimal) {
                        BigDecimal a = this.value instanceof BigDecimal bd
                                ? bd
                                : NumberUtils.parseBigDecimal(this.getAsString());
                        BigDecimal b = other.value instanceof BigDecimal bd
                                ? bd
                                : NumberUtils.parseBigDecimal(other.getAsString());
                        return a.compareTo(b) == 0;
                    } else {
                        // Any other pair of numbers compares as doubles, so Integer 1 and Double
                        // 1.0 are equal, and NaN equals NaN here although == would say no.
                        double a = this.getAsDouble();
                        double b = other.getAsDouble();
                        return a == b
                                || Double.isNaN(a) && Double.isNaN(b);
                    }
                }
                // Non-numbers compare by value, so the string "1" never equals the number 1.
                if (!this.value.equals(other.value)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int result;
        if (this.value == null) {
            result = 31;
        } else {
            long value;
            // Numbers hash by their double value, as equals compares mixed numbers as doubles. Whole
            // values fold their long halves together, as Long.hashCode does. Example: 1 and 1.0 hash
            // to 1.
            if (this.value instanceof Number
                    && this.getAsNumber().doubleValue() == (long) this.getAsNumber().doubleValue()) {
                value = (long) this.getAsNumber().doubleValue();
                result = (int) (value ^ value >>> 32);
            } else if (this.value instanceof Number) {
                // Fractions such as 0.5 hash from the bits of their double value.
                value = Double.doubleToLongBits(this.getAsNumber().doubleValue());
                result = (int) (value ^ value >>> 32);
            } else {
                // Strings and Booleans use their own hash codes.
                result = this.value.hashCode();
            }
        }

        return result;
    }
}
