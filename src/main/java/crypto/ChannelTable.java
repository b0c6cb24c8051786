/*
 * Pairs ChannelInfo entries with a header byte array, both unset until assigned.
 */
package crypto;

class ChannelTable
{
    ChannelInfo[] channels;
    byte[] header;
}
