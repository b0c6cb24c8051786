/*
 * An EncodableSet adding nothing; the parser builds it for tag 0x31.
 */
package crypto;

public class ElementSet
    extends EncodableSet
{
}
