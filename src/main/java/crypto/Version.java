/*
 * Wraps one immutable version byte.
 */
package crypto;

class Version
{
    final byte value;

    Version(byte value)
    {
        this.value = value;
    }
}
