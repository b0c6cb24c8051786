/*
 * Holds one mutable byte for an entry of a ChannelTable.
 */
package crypto;

class ChannelInfo
{
    byte value;
}
