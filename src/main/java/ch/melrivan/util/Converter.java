/*
 * Defines a single-method conversion from one type to another.
 */
package ch.melrivan.util;

@FunctionalInterface
public interface Converter<F, T> {
    T convert(F from);
}
