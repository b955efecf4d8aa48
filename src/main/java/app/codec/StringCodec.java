/*
 * Declares a two-way string transform with decode and encode.
 */
package app.codec;

public interface StringCodec {
    String decode(String input);

    String encode(String input);
}
