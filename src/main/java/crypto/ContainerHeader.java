/*
 * Raw byte fields of a container header, all null until assigned.
 */
package crypto;

class ContainerHeader
{
    byte[] magic;
    byte[] version;
    byte[] size;
    byte[] count;
    byte flags;
}
