/*
 * Content hashing and comparison of byte arrays, delegated to java.util.Arrays.
 */
package crypto;

import java.util.Arrays;

final class ByteArrays
{
    static int hashOf(byte[] data)
    {
        return Arrays.hashCode(data);
    }

    static boolean areEqual(byte[] a, byte[] b)
    {
        return Arrays.equals(a, b);
    }
}
