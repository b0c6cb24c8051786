/*
 * Raw header fields. The timestamp and reserved arrays start zeroed and the rest start null.
 */
package crypto;

class FileHeader
{
    byte[] size;
    byte[] timestamp = new byte[9];
    byte flags;
    byte[] reserved1 = new byte[2];
    byte[] reserved2 = new byte[2];
    Version version;
    ChannelTable channels;
    byte[] pointCount;
}
