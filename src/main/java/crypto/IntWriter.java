package crypto;

public abstract class IntWriter
{
    public static int flag = 0;

    public static void writeInt(int int1, byte[] dest, int offset)
    {
        boolean f = IntWriter.flag != 0;

        dest[offset++] = (byte)(int1 >>> 24);
        dest[offset++] = (byte)(int1 >>> 16);
        dest[offset++] = (byte)(int1 >>> 8);
        dest[offset] = (byte)int1;

        if (f)
        {
            DebugFlags.flag = !DebugFlags.flag;
        }
    }
}
