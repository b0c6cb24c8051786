/*
 * Pairs a FileHeader with its MetadataBlock, both unset until assigned.
 */
package crypto;

class Record
{
    FileHeader header;
    MetadataBlock metadata;
}
