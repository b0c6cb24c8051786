/*
 * Writes an int as four big-endian bytes into a caller's array.
 */
package crypto;

public abstract class IntWriter
{
    public static int flag = 0;

    public static void writeInt(int value, byte[] dest, int offset)
    {
        boolean flag = IntWriter.flag != 0;

        // Needs offset + 3 inside dest; for 0x01020304 at offset 0, dest becomes 01 02 03 04.
        dest[offset++] = (byte)(value >>> 24);
        dest[offset++] = (byte)(value >>> 16);
        dest[offset++] = (byte)(value >>> 8);
        dest[offset] = (byte)value;

        if (flag)
        {
            DebugFlags.flag = !DebugFlags.flag;
        }
    }
}
