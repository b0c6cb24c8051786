/*
 * A ProcessableContent that also reports its content TypeTag.
 */
package crypto;

public interface Streamable
    extends ProcessableContent
{
    TypeTag getType();
}
