/*
 * Holds a zeroed byte buffer sized by channel count, for example six bytes for three channels.
 */
package crypto;

class PointRecord
{
    byte[] data;

    // two bytes a channel
    PointRecord(int channels)
    {
        data = new byte[2 * channels];
    }
}
