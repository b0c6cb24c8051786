/*
 * Holds point records and a zeroed data buffer of the given length.
 */
package crypto;

class MetadataBlock
{
    PointRecords points;
    byte[] data;

    MetadataBlock(int length)
    {
        data = new byte[length];
    }
}
