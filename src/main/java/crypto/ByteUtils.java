/*
 * Splits an int into little-endian bytes.
 */
package crypto;

final class ByteUtils
{
    // n bytes, low byte first
    static byte[] toBytes(int value, int n)
    {
        // For 0x01020304 and n = 4 this gives 04 03 02 01.
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++)
        {
            bytes[i] = (byte)(value >> 8 * i);
        }
        return bytes;
    }

    static byte[] intToBytes(int value)
    {
        return toBytes(value, 4);
    }
}
